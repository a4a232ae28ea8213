/*
 * Describes one monthly booking order: its ids, order number, pay status, price, creation time and
 * the list of reserved dates with their names. All scalar values, price included, are Strings. The
 * bean only stores and returns what its setters receive.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class MonthlyScheduledBean {
    private String createTime;
    private String id;
    private String omId;
    private String orderNo;
    private String payStatus;
    private String price;
    private List<Reserve> reserveDetails;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOmId() {
        return omId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the held list itself, or null if it was never set, so callers must check for null
     * before iterating.
     */
    public List<Reserve> getReserveDetails() {
        return reserveDetails;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOmId(String omId) {
        this.omId = omId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReserveDetails(List<Reserve> reserveDetails) {
        this.reserveDetails = reserveDetails;
    }

    public class Reserve{
        private String reserveDate;
        private String reserveName;

        /**
         * Reserve is a non-static inner class, so creating one with new requires an enclosing
         * MonthlyScheduledBean instance.
         */
        public String getReserveDate() {
            return reserveDate;
        }

        public String getReserveName() {
            return reserveName;
        }

        public void setReserveDate(String reserveDate) {
            this.reserveDate = reserveDate;
        }

        public void setReserveName(String reserveName) {
            this.reserveName = reserveName;
        }
    }
}
