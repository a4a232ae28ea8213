/*
 * One monthly ranking item, made of a title, a total and a rate, all stored as strings.
 */
package com.misatia.uomanage.bean;

/**
 * 月度班级排名图表的一项：班级名、总数、占比
 */
public class ChartsBean {
    private String title;

    /**
     * total and rate must be parsed before any arithmetic or chart scaling.
     */
    private String total;

    private String rate;

    public String getRate() {
        return rate;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
