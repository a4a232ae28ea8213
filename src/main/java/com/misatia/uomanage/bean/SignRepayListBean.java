/*
 * Holds one repayment row in private strings: create time, amount, update time and main order
 * number, each with one getter and setter. The amount is text, so totals across rows need parsing
 * first, and nothing checks the order of the two times.
 */
package com.misatia.uomanage.bean;

public class SignRepayListBean {
    private String createTime;

    private String amount;

    private String updateTime;

    private String orderMainNo;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderMainNo() {
        return orderMainNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderMainNo(String orderMainNo) {
        this.orderMainNo = orderMainNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
