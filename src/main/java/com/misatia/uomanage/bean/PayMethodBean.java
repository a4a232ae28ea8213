/*
 * Pairs an integer payment type code with its display name, either built empty for setters or
 * filled by the two-argument constructor.
 */
package com.misatia.uomanage.bean;

public class PayMethodBean {
    //0-被清算，1-考勤确认，2-现金，3-支付宝，4-会员卡，5-微信，6-预付金，7-月卡，8-当面教学
    private int payType;
    private String payName;

    public PayMethodBean() {
    }

    public String getPayName() {
        return payName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Stores the code and name as given, without checking the code against the listed values.
     */
    public PayMethodBean(int payType, String payName) {
        this.payType = payType;
        this.payName = payName;
    }
}
