/*
 * Holds one past session record: course, date, status, count, user and contact data, plus two
 * review blocks, one from the coach and one from the user. Both review blocks have the same shape:
 * a list of images, a list of named ratings and a review text. Each uses its own nested types, so
 * coach and user rating lists cannot be swapped without copying. All nested types are static, and
 * all accessors simply store and return values.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class PreviousBean {

    /**
     * Null until set, so callers must check it before reading its ratings.
     */
    private CoachReviewBeanX coachReview;
    private String courseName;
    private String createTime;
    private int id;
    private String phone;
    /**
     * recordId is kept apart from id, and nothing here links the two.
     */
    private int recordId;
    private String remark;
    private String reserveDate;
    /**
     * An int code with no constants defined in this bean.
     */
    private int status;
    /**
     * An int count that reads 0 when never set, which cannot be told apart from a real zero.
     */
    private int times;
    private int userId;
    private UserReviewBeanX userReview;
    private String username;

    public CoachReviewBeanX getCoachReview() {
        return coachReview;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public int getStatus() {
        return status;
    }

    public int getTimes() {
        return times;
    }

    public int getUserId() {
        return userId;
    }

    public UserReviewBeanX getUserReview() {
        return userReview;
    }

    public String getUsername() {
        return username;
    }

    public void setCoachReview(CoachReviewBeanX coachReview) {
        this.coachReview = coachReview;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserReview(UserReviewBeanX userReview) {
        this.userReview = userReview;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * As a static nested type it can be created without a PreviousBean instance. Its sample shows
     * images as an empty list and review as an empty string.
     */
    public static class CoachReviewBeanX {
        /**
         * images : []
         * ratings : [{"name":"专业性","rating":5},{"name":"耐心教导","rating":5}]
         * review :
         */

        private List<?> images;
        private List<RatingsBeanXXX> ratings;
        private String review;

        /**
         * With the wildcard type List<?>, elements can be read as Object, but nothing except null
         * can be added without a cast.
         */
        public List<?> getImages() {
            return images;
        }

        /**
         * Returns the list itself, so edits through it change this review; it is null if never
         * set.
         */
        public List<RatingsBeanXXX> getRatings() {
            return ratings;
        }

        public String getReview() {
            return review;
        }

        public void setImages(List<?> images) {
            this.images = images;
        }

        public void setRatings(List<RatingsBeanXXX> ratings) {
            this.ratings = ratings;
        }

        public void setReview(String review) {
            this.review = review;
        }

        /**
         * Holds one named score; rating is an int, 5 in the sample, and no range check is made
         * here.
         */
        public static class RatingsBeanXXX {
            /**
             * name : 专业性
             * rating : 5
             */

            private String name;
            private int rating;

            public String getName() {
                return name;
            }

            public int getRating() {
                return rating;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRating(int rating) {
                this.rating = rating;
            }
        }
    }

    /**
     * Has the same three fields as CoachReviewBeanX but its own rating type RatingsBeanXX, so one
     * review's rating list cannot be passed to the other's setter.
     */
    public static class UserReviewBeanX {
        /**
         * images : []
         * ratings : [{"name":"专业性","rating":5},{"name":"耐心教导","rating":5}]
         * review :
         */

        private List<?> images;
        private List<RatingsBeanXX> ratings;
        private String review;

        /**
         * Unset images read as null, not as an empty list.
         */
        public List<?> getImages() {
            return images;
        }

        public List<RatingsBeanXX> getRatings() {
            return ratings;
        }

        public String getReview() {
            return review;
        }

        public void setImages(List<?> images) {
            this.images = images;
        }

        public void setRatings(List<RatingsBeanXX> ratings) {
            this.ratings = ratings;
        }

        public void setReview(String review) {
            this.review = review;
        }

        /**
         * Holds the same name and int rating as RatingsBeanXXX, but the two types are unrelated,
         * so copying between them must go field by field.
         */
        public static class RatingsBeanXX {
            /**
             * name : 专业性
             * rating : 5
             */

            private String name;
            private int rating;

            public String getName() {
                return name;
            }

            public int getRating() {
                return rating;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRating(int rating) {
                // Accepts any int, including 0 or negatives; the sample shows 5, but nothing here
                // bounds the value.
                this.rating = rating;
            }
        }
    }
}
