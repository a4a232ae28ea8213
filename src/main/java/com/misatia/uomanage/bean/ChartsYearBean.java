/*
 * Holds a single total string per chart point; the point's position comes from its order in the
 * list.
 */
package com.misatia.uomanage.bean;

/**
 * 年度排名折线图的一个点
 */
public class ChartsYearBean {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
