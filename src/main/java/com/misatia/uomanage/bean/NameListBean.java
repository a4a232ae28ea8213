/*
 * Groups a team name with its list of NameListDetailBean entries, filled either by setters or by
 * the two-argument constructor.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class NameListBean {

    private List<NameListDetailBean> groupList;
    private String teamName;

    public NameListBean() {
    }

    public List<NameListDetailBean> getGroupList() {
        return groupList;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setGroupList(List<NameListDetailBean> groupList) {
        this.groupList = groupList;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Stores both references as given; the no-argument constructor instead leaves both null for
     * setter-based filling.
     */
    public NameListBean(List<NameListDetailBean> groupList, String teamName) {
        this.groupList = groupList;
        this.teamName = teamName;
    }
}
