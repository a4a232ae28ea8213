/*
 * One page of course-punch results: the RegistsBean entries plus a hasNext flag.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 课程打卡分页列表
 */
public class CoursePunchBean {
    private List<RegistsBean> list;

    /**
     * Loading more pages should stop when this is false; as a primitive it is also false if it is
     * never set.
     */
    private boolean hasNext;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<RegistsBean> getList() {
        return list;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<RegistsBean> list) {
        this.list = list;
    }
}
