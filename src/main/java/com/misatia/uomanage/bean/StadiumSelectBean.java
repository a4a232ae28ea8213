/*
 * One column of the booking grid, for a single field: its id, name and type, plus daySource with
 * one StadiumSelectPrice entry per slot.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 场地预订表的一列（一个场地）
 */
public class StadiumSelectBean {
    private String fieldId;

    private String fieldName;

    private String fieldType;

    /**
     * The order of daySource decides the row order in the column; it may be null if it is never
     * set.
     */
    private List<StadiumSelectPrice> daySource;

    public List<StadiumSelectPrice> getDaySource() {
        return daySource;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setDaySource(List<StadiumSelectPrice> daySource) {
        this.daySource = daySource;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }
}
