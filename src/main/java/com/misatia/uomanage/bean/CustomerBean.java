/*
 * A customer's nickName and phone, both plain strings with no validation.
 */
package com.misatia.uomanage.bean;

/**
 * 场馆客户
 */
public class CustomerBean {
    private String nickName;

    private String phone;

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
