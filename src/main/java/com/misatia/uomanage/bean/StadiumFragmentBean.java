/*
 * Describes one field for display: its name, locked and unused markers as strings, and the
 * reservations on it as a list of the nested Reserve class. Each Reserve carries a name, type,
 * time, pay status, phone and order id.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 场地ui适配用的bean
 */

public class StadiumFragmentBean {
    /**
     * These fields are public and also reachable through getters and setters, so both paths read
     * and write the same values.
     */
    public String locked;
    public String unused;
    public String fieldName;
    public List<Reserve> reserves;

    public String getFieldName() {
        return fieldName;
    }

    public String getLocked() {
        return locked;
    }

    public List<Reserve> getReserves() {
        return reserves;
    }

    public String getUnused() {
        return unused;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setReserves(List<Reserve> reserves) {
        this.reserves = reserves;
    }

    public void setUnused(String unused) {
        this.unused = unused;
    }

    /**
     * A non-static inner class, so each Reserve holds a reference to an enclosing
     * StadiumFragmentBean and must be created from one. All six of its fields are strings with no
     * checks when set.
     */
    public class Reserve{
        private String name;
        private String reserveType;
        private String time;
        private String payStatus;
        private String phone;
        private String omId;

        public String getName() {
            return name;
        }

        public String getOmId() {
            return omId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPhone() {
            return phone;
        }

        public String getReserveType() {
            return reserveType;
        }

        public String getTime() {
            return time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOmId(String omId) {
            this.omId = omId;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReserveType(String reserveType) {
            this.reserveType = reserveType;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
