/*
 * One pie-chart slice: a name label and a string value.
 */
package com.misatia.uomanage.bean;

/**
 * 经营统计饼图的一块
 */
public class Oper_PieChartBean {
    private String name;

    /**
     * value must be parsed to a number before slices can be sized.
     */
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
