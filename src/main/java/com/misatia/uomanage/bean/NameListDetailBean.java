/*
 * One person on a name list, with name, phone, orderId and registerTime, all strings.
 */
package com.misatia.uomanage.bean;

/**
 * 名单里的报名人
 */
public class NameListDetailBean {
    private String name;

    private String phone;

    /**
     * orderId is a string, so matching it against an order needs equals.
     */
    private String orderId;

    /**
     * registerTime is stored as received, with no date parsing.
     */
    private String registerTime;

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
