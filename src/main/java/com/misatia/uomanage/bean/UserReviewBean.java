/*
 * Holds one review: its text, a list of images and a list of named ratings. The nested RatingsBean
 * pairs each rating name with an int score, as in the sample entries scored 5 and 4. The class
 * only stores and returns values.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class UserReviewBean {

    /**
     * images : []
     * ratings : [{"name":"容貌","rating":5},{"name":"气质","rating":4},{"name":"辩才","rating":5}]
     * review : 很帅的人
     */

    private String review;
    /**
     * Element type left open and empty in the sample, so image entries must be cast by whoever
     * reads them.
     */
    private List<?> images;
    private List<RatingsBean> ratings;

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public List<?> getImages() {
        return images;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public List<RatingsBean> getRatings() {
        return ratings;
    }

    public void setRatings(List<RatingsBean> ratings) {
        this.ratings = ratings;
    }

    /**
     * One named score. Each entry in ratings is a separate instance, and the same name can appear
     * more than once.
     */
    public static class RatingsBean {
        /**
         * name : 容貌
         * rating : 5
         */

        private String name;
        /**
         * An int, so a missing score reads as 0 rather than null.
         */
        private int rating;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }
    }
}
