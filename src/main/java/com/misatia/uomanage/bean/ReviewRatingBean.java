/*
 * One named rating line in a coach review. Serializable so it can travel in an Intent extra.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * 教练评价的一个评分项
 */
public class ReviewRatingBean implements Serializable {
    private String name;

    /**
     * A primitive float, so an unset rating reads as 0.0 and cannot be told apart from an explicit
     * zero.
     */
    private float rating;

    public String getName() {
        return name;
    }

    public float getRating() {
        return rating;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
