/*
 * A venue member's name, phone and role list.
 */
package com.misatia.uomanage.bean;

/**
 * 场馆管理员
 */
public class StadiumInfoMemberBean {
    private String name;

    private String phone;

    /**
     * getRoles returns this same array, so changing an element through the getter changes the
     * bean. The array may also be null.
     */
    private String[] roles;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String[] getRoles() {
        return roles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoles(String[] roles) {
        this.roles = roles;
    }
}
