/*
 * Holds one registration entry in private fields: ids, user name and phone, reserve date, times,
 * status, remark, course name and a train-data marker. Each field is read and written only through
 * its own getter and setter.
 */
package com.misatia.uomanage.bean;

public class RegistsBean {

    /**
     * The numeric fields are primitives, so a bean that was never filled reports 0 for id, userId,
     * recordId, times and status rather than null, and callers cannot tell a missing value from a
     * real zero.
     */
    private int id;
    private int userId;
    private String username;
    private int recordId;
    private String phone;
    private String reserveDate;
    private int times;
    private int status;
    private String remark;
    private String courseName;
    /**
     * Kept as a string rather than a boolean, so whatever text it is set to comes back unchanged
     * from the getter.
     */
    private String hasTrainData;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getPhone() {
        return phone;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public int getTimes() {
        return times;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getHasTrainData() {
        return hasTrainData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setHasTrainData(String hasTrainData) {
        this.hasTrainData = hasTrainData;
    }
}
