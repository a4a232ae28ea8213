/*
 * A coach chosen for a booked slot: coachId, coachName, coachPrice and className, all strings.
 */
package com.misatia.uomanage.bean;

/**
 * 预订时段所带的教练
 */
public class SubmitCoachBean {
    private String coachId;

    private String coachName;

    /**
     * The price is a string, so adding it to a slot total needs parsing first.
     */
    private String coachPrice;

    private String className;

    public String getClassName() {
        return className;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getCoachPrice() {
        return coachPrice;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setCoachPrice(String coachPrice) {
        this.coachPrice = coachPrice;
    }
}
