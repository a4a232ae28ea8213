/*
 * A pair of plain string fields, d and h, with getters and setters and no parsing.
 */
package com.misatia.uomanage.bean;

/**
 * 教练预约的时段：d 日期，h 时段
 */
public class Coach2Bean {
    private String d;

    private String h;

    public String getD() {
        return d;
    }

    public String getH() {
        return h;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setH(String h) {
        this.h = h;
    }
}
