/*
 * Holds one order row for review: identity, order number and type, buyer name and phone, payment
 * method and status, total, creation time, plus check status, reject reason and process time. All
 * values are Strings behind private fields with getters and setters, and nothing is validated or
 * converted.
 */
package com.misatia.uomanage.bean;

public class OrderBean {
    private String createTime;
    /**
     * id and orderMainId are separate fields, and nothing here copies one into the other.
     */
    private String id;
    private String orderMainNo;
    private String payStatus;
    /**
     * The amount is text, so parse it before summing and guard against null or empty values.
     */
    private String totalAmount;
    private String userName;
    private String phone;
    private String orderType;
    private String is_back;
    private String orderMainId;
    private String payMethod;
    /**
     * checkStatus, rejectReason and processTime are independent fields, so changing checkStatus
     * does not clear or update the other two.
     */
    private String checkStatus;
    private String rejectReason;
    private String processTime;

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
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

    public String getProcessTime() {
        return processTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Writes the same orderMainId field as setOrderMainId, so a value supplied under either
     * spelling lands in one place and the later call wins.
     */
    public void setOrderMainid(String orderMainid) {
        this.orderMainId = orderMainid;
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

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
