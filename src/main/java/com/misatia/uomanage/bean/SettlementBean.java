/*
 * Describes one settlement with four strings: merge id, order count, total amount and update time.
 * The fields are public and also have getters and setters, so direct writes and setter calls
 * change the same values.
 */
package com.misatia.uomanage.bean;

public class SettlementBean {
    public String mergeId;
    public String orderCount;
    public String totalAmount;
    public String updateTime;

    public String getMergeId() {
        return mergeId;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setMergeId(String mergeId) {
        this.mergeId = mergeId;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
