/*
 * One group entry's name, photo, rank and score, kept as strings.
 */
package com.misatia.uomanage.bean;

/**
 * 小组成绩里的一名选手/队伍
 */
public class MatchResultGroupBean {
    private String name;

    private String photo;

    /**
     * rank and score are strings, so sorting them directly is lexical: "10" sorts before "9".
     * Parse them first for numeric order.
     */
    private String rank;

    private String score;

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
