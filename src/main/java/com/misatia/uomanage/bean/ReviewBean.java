/*
 * Holds one review entry: course and class names, hour and total counts, the user, and the user's
 * and coach's review objects. It also keeps the creation and reserve dates, remark, record id,
 * times and status, each behind a plain getter and setter.
 */
package com.misatia.uomanage.bean;

public class ReviewBean {

    private int id;
    private String courseName;
    private String courseClassName;
    /**
     * Both counts are primitive ints, so an unset value reads as 0; nothing here relates
     * courseHourNum to courseTotalNum or checks that one stays within the other.
     */
    private int courseHourNum;
    private int courseTotalNum;
    private int userId;
    /**
     * The two nested review objects are held by reference, so the getters return the same
     * instances the setters received. A change made through any holder of such an object is seen
     * by every other holder, and each field stays null until it is set.
     */
    private UserReviewBean userReview;
    private CoachReviewBean coachReview;
    private String createTime;
    private String username;
    private String reserveDate;
    private String remark;
    private int recordId;
    private int times;
    /**
     * Status and times are bare ints with no range check, so any value, negatives included, is
     * stored as given.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseClassName() {
        return courseClassName;
    }

    public int getCourseHourNum() {
        return courseHourNum;
    }

    public int getCourseTotalNum() {
        return courseTotalNum;
    }

    public int getUserId() {
        return userId;
    }

    public UserReviewBean getUserReview() {
        return userReview;
    }

    public CoachReviewBean getCoachReview() {
        return coachReview;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUsername() {
        return username;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public String getRemark() {
        return remark;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getTimes() {
        return times;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseClassName(String courseClassName) {
        this.courseClassName = courseClassName;
    }

    public void setCourseHourNum(int courseHourNum) {
        this.courseHourNum = courseHourNum;
    }

    public void setCourseTotalNum(int courseTotalNum) {
        this.courseTotalNum = courseTotalNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserReview(UserReviewBean userReview) {
        this.userReview = userReview;
    }

    public void setCoachReview(CoachReviewBean coachReview) {
        this.coachReview = coachReview;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
