/*
 * Gathers one user's training summary: overall level, best bat count, top speed, total sessions
 * and longest training time. It also carries one TrainRankBean for each of five practice modes and
 * an optional list of past sessions as TrainHistoryBean. It only stores and returns values, with a
 * getter and setter per field. Every scalar here is a string, so numeric use needs parsing by the
 * caller.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class TrainDetailBean {

    /**
     * hitball : {"pgrank":"1","allrank":"2","mode":"击球练习","maxBat":"111","level":"高级","maxSpeed":"311","integral":"11"}
     * clips : []
     * straight : {"pgrank":"4","allrank":"5","mode":"直线练习","maxBat":"111","level":"高级","maxSpeed":"111","integral":"31"}
     * sendball : {"pgrank":"3","allrank":"4","mode":"发球练习","maxBat":"111","level":"高级","maxSpeed":"111","integral":"21"}
     * playgame : {"pgrank":"2","allrank":"3","mode":"短打拉球练习","maxBat":"111","level":"高级","maxSpeed":"111","integral":"21"}
     * level : 初级
     * maxBat : 4
     * maxSpeed : 146.0
     * total : 4
     * maxTrainTime : 3小时57分钟
     * oblique : {"pgrank":"5","allrank":"1","mode":"斜线练习","maxBat":"141","level":"高级","maxSpeed":"131","integral":"31"}
     */

    private TrainRankBean hitball;
    /**
     * The five mode slots (hitball, straight, sendball, playgame, oblique) each take a separate
     * TrainRankBean. The sample shows each one's mode name, ranks, level, best bat and speed, so
     * supporting another mode means adding another field and accessor pair.
     */
    private TrainRankBean straight;
    private TrainRankBean sendball;
    private TrainRankBean playgame;
    /**
     * Not in the sample above, so it stays null when a record leaves it out.
     */
    private String userhead;
    private String level;
    /**
     * Numbers held as text: the sample shows maxBat as 4 and maxSpeed as 146.0, so the decimal
     * form has to be parsed, not just compared as a string.
     */
    private String maxBat;
    private String maxSpeed;
    private String total;
    /**
     * Already rendered as hours-and-minutes text, as the sample shows, so it cannot be summed or
     * compared without parsing.
     */
    private String maxTrainTime;
    private TrainRankBean oblique;
    /**
     * The element type is left open and the sample list is empty, so anything read from it must be
     * cast by the caller.
     */
    private List<?> clips;
    /**
     * Not in the sample; each element is a TrainHistoryBean, and the list stays null when a record
     * has no histories.
     */
    private List<TrainHistoryBean> histories;

    public TrainRankBean getHitball() {
        return hitball;
    }

    public void setHitball(TrainRankBean hitball) {
        this.hitball = hitball;
    }

    public TrainRankBean getStraight() {
        return straight;
    }

    public void setStraight(TrainRankBean straight) {
        this.straight = straight;
    }

    public TrainRankBean getSendball() {
        return sendball;
    }

    public void setSendball(TrainRankBean sendball) {
        this.sendball = sendball;
    }

    public TrainRankBean getPlaygame() {
        return playgame;
    }

    public void setPlaygame(TrainRankBean playgame) {
        this.playgame = playgame;
    }

    public String getUserhead() {
        return userhead;
    }

    public void setUserhead(String userhead) {
        this.userhead = userhead;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMaxBat() {
        return maxBat;
    }

    public void setMaxBat(String maxBat) {
        this.maxBat = maxBat;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMaxTrainTime() {
        return maxTrainTime;
    }

    public void setMaxTrainTime(String maxTrainTime) {
        this.maxTrainTime = maxTrainTime;
    }

    public TrainRankBean getOblique() {
        return oblique;
    }

    public void setOblique(TrainRankBean oblique) {
        this.oblique = oblique;
    }

    public List<?> getClips() {
        return clips;
    }

    public void setClips(List<?> clips) {
        this.clips = clips;
    }

    public List<TrainHistoryBean> getHistories() {
        return histories;
    }

    public void setHistories(List<TrainHistoryBean> histories) {
        this.histories = histories;
    }

}
