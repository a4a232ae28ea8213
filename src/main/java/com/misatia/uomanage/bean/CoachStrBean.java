/*
 * Carries only the coach's name as a string.
 */
package com.misatia.uomanage.bean;

/**
 * 场地记录里预约的教练
 */
public class CoachStrBean {
    private String coachName;

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }
}
