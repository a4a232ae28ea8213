/*
 * Holds one order awaiting settlement: ids, order number and type, pay method and status, phone,
 * buyer name, total and creation time, all as Strings. Fields are public and mirrored by getters
 * and setters, so both routes touch the same value.
 */
package com.misatia.uomanage.bean;

public class NoSettlementBean {

    public String createTime;
    public String is_back;
    /**
     * Kept apart from orderMainNo; the two are separate values, and neither is derived from the
     * other here.
     */
    public String orderMainId;
    public String orderMainNo;
    public String orderType;
    public String payMethod;
    /**
     * Status, pay method and is_back are String codes, so tests must use equals on string
     * literals, not ==.
     */
    public String payStatus;
    public String phone;
    /**
     * The total is text, so any sum or comparison must parse it first and handle null or empty
     * values.
     */
    public String totalAmount;
    public String userName;

    public String getCreateTime() {
        return createTime;
    }

    public String getIs_back() {
        return is_back;
    }

    public String getOrderMainId() {
        return orderMainId;
    }

    public String getOrderMainNo() {
        return orderMainNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIs_back(String is_back) {
        this.is_back = is_back;
    }

    public void setOrderMainId(String orderMainId) {
        this.orderMainId = orderMainId;
    }

    public void setOrderMainNo(String orderMainNo) {
        this.orderMainNo = orderMainNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
