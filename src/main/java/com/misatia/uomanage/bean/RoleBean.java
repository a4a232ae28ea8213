/*
 * A role application's type, pass flag and reason, all strings.
 */
package com.misatia.uomanage.bean;

/**
 * 角色申请状态：pass 0-未通过 1-通过
 */
public class RoleBean {
    private String type;

    /**
     * pass is a string, so check it with "1".equals(pass) rather than parsing it as a boolean.
     */
    private String pass;

    private String reason;

    public String getPass() {
        return pass;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }
}
