/*
 * Pairs a group name with its list of apply items. setGdata stores the given list reference and
 * getGdata returns that same reference, so changes made through either are shared.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class TierlIVApplyListBean {

    private String gname;
    private List<TierlIVApplyItemBean> gdata;

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public List<TierlIVApplyItemBean> getGdata() {
        return gdata;
    }

    public void setGdata(List<TierlIVApplyItemBean> gdata) {
        this.gdata = gdata;
    }

}
