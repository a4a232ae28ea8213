/*
 * A final result row with the same four string fields as MatchResultGroupBean, plus a nested group
 * list of those entries.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 赛事最终成绩
 */
public class MatchResultListBean {
    private String name;

    private String photo;

    private String rank;

    private String score;

    /**
     * This may be null when no group breakdown is set; callers should treat null the same as an
     * empty list.
     */
    private List<MatchResultGroupBean> group;

    public List<MatchResultGroupBean> getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public void setGroup(List<MatchResultGroupBean> group) {
        this.group = group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
