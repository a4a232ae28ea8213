/*
 * One audit entry: a date, a status and a reason, all strings.
 */
package com.misatia.uomanage.bean;

/**
 * 审核记录
 */
public class VerifyDetailBean {
    private String date;

    /**
     * status is text, so compare it with equals; reason may be empty when the audit passed.
     */
    private String status;

    private String reason;

    public String getDate() {
        return date;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
