/*
 * Holds a period, a service flag, a list of operation-time strings and a list of StadiumSelectBean
 * entries, each behind a getter and setter. The lists are stored by reference, so edits through a
 * getter's result change this bean, and each list is null until set.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 获取时段bean
 */

public class StadiumBean {
    private String period;
    private String hasService;
    private List<String> operationTimes;
    private List<StadiumSelectBean> array;

    public List<StadiumSelectBean> getArray() {
        return array;
    }

    public String getHasService() {
        return hasService;
    }

    public List<String> getOperationTimes() {
        return operationTimes;
    }

    public String getPeriod() {
        return period;
    }

    public void setArray(List<StadiumSelectBean> array) {
        this.array = array;
    }

    public void setHasService(String hasService) {
        this.hasService = hasService;
    }

    public void setOperationTimes(List<String> operationTimes) {
        this.operationTimes = operationTimes;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
