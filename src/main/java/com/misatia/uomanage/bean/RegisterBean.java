/*
 * An event registrant with nine string fields, including both nickName and name, and both sex and
 * rgSex. Being Serializable lets a registrant be passed whole through an Intent or Bundle. Nothing
 * here validates or converts any field.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * 活动报名人
 */
public class RegisterBean implements Serializable {
    /**
     * nickName and name are independent fields; neither is derived from or falls back to the
     * other.
     */
    private String nickName;

    private String name;

    private String header;

    private String phone;

    /**
     * sex and rgSex are separate strings and nothing keeps them in step.
     */
    private String sex;

    private String rgSex;

    private String remark;

    private String createTime;

    /**
     * prodTotalNum is a string and must be parsed before any counting or summing.
     */
    private String prodTotalNum;

    public String getCreateTime() {
        return createTime;
    }

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProdTotalNum() {
        return prodTotalNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getRgSex() {
        return rgSex;
    }

    public String getSex() {
        return sex;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProdTotalNum(String prodTotalNum) {
        this.prodTotalNum = prodTotalNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRgSex(String rgSex) {
        this.rgSex = rgSex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
