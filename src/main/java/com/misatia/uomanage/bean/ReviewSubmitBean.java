/*
 * Gathers what a review submission carries: image strings, one review text and a list of student
 * entries. The getters return the same objects the setters were given.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class ReviewSubmitBean {
    private List<String> images;
    private String review;
    private List<StudentBean> reviews;

    public List<String> getImages() {
        return images;
    }

    public String getReview() {
        return review;
    }

    public List<StudentBean> getReviews() {
        return reviews;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setReviews(List<StudentBean> reviews) {
        this.reviews = reviews;
    }
}
