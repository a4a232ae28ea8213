/*
 * One signing record: the order number, the amount and the creation time, all strings.
 */
package com.misatia.uomanage.bean;

/**
 * 签单记录
 */
public class SignRecordBean {
    private String orderMainNo;

    /**
     * amount is text, so it must be parsed for totals or numeric sorting.
     */
    private String amount;

    private String createTime;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderMainNo() {
        return orderMainNo;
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
}
