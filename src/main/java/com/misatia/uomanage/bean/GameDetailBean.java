/*
 * Holds the details of one entry as a mutable bean: 24 String fields, one int managerId and two
 * lists, each reached through a matching getter and setter pair. No method here validates,
 * converts or copies anything, so a setter stores exactly what it is given and a getter hands back
 * that same value or reference. Every String and List field is null until its setter runs, so
 * readers must be ready for null in any of them.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class GameDetailBean {

    private String address;
    private String city;
    private String comCount;
    private String explains;
    private String likeCount;
    private String liked;
    /**
     * The only primitive field, so an instance whose setter never ran reports 0 rather than null,
     * and that 0 cannot be told apart from a real value of 0.
     */
    private int managerId;
    /**
     * The time fields are plain Strings with no format check, and nothing here compares start and
     * end values, so a caller that needs their order must parse both first.
     */
    private String mcEndTime;
    private String mcStartTime;
    private String mcStatus;
    private String mcTitle;
    private String mcType;
    private String mcdId;
    private String notice;
    private String phone;
    private String psImg;
    /**
     * Kept as a String like comCount and likeCount, so arithmetic on any of them needs a parse
     * step that copes with null or non-numeric text.
     */
    private String regAmount;
    private String regEndTime;
    private String regStartTime;
    private String rule;
    private String shareDetailLink;
    private String shareDetailTitle;
    /**
     * The field, getter and setter all carry the spelling shareDetaile, so renaming one of them
     * alone breaks the getter and setter pairing for this property.
     */
    private String shareDetaileContent;
    /**
     * teamMax and teamMin are independent Strings; nothing here makes sure teamMin does not exceed
     * teamMax.
     */
    private String teamMax;
    private String teamMin;
    private List<MdInfoBean> mdInfo;
    /**
     * Holds plain Strings and stays null, not empty, when its setter is never called.
     */
    private List<String> regMsg;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getComCount() {
        return comCount;
    }

    public String getExplains() {
        return explains;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLiked() {
        return liked;
    }

    public int getManagerId() {
        return managerId;
    }

    public String getMcEndTime() {
        return mcEndTime;
    }

    public String getMcStartTime() {
        return mcStartTime;
    }

    public String getMcStatus() {
        return mcStatus;
    }

    public String getMcTitle() {
        return mcTitle;
    }

    public String getMcType() {
        return mcType;
    }

    public String getMcdId() {
        return mcdId;
    }

    public String getNotice() {
        return notice;
    }

    public String getPhone() {
        return phone;
    }

    public String getPsImg() {
        return psImg;
    }

    public String getRegAmount() {
        return regAmount;
    }

    public String getRegEndTime() {
        return regEndTime;
    }

    public String getRegStartTime() {
        return regStartTime;
    }

    public String getRule() {
        return rule;
    }

    public String getShareDetailLink() {
        return shareDetailLink;
    }

    public String getShareDetailTitle() {
        return shareDetailTitle;
    }

    public String getShareDetaileContent() {
        return shareDetaileContent;
    }

    public String getTeamMax() {
        return teamMax;
    }

    public String getTeamMin() {
        return teamMin;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean's list.
     */
    public List<MdInfoBean> getMdInfo() {
        return mdInfo;
    }

    public List<String> getRegMsg() {
        return regMsg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComCount(String comCount) {
        this.comCount = comCount;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    /**
     * Accepts any int, including negatives; no range is checked.
     */
    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public void setMcEndTime(String mcEndTime) {
        this.mcEndTime = mcEndTime;
    }

    public void setMcStartTime(String mcStartTime) {
        this.mcStartTime = mcStartTime;
    }

    public void setMcStatus(String mcStatus) {
        this.mcStatus = mcStatus;
    }

    public void setMcTitle(String mcTitle) {
        this.mcTitle = mcTitle;
    }

    public void setMcType(String mcType) {
        this.mcType = mcType;
    }

    public void setMcdId(String mcdId) {
        this.mcdId = mcdId;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPsImg(String psImg) {
        this.psImg = psImg;
    }

    public void setRegAmount(String regAmount) {
        this.regAmount = regAmount;
    }

    public void setRegEndTime(String regEndTime) {
        this.regEndTime = regEndTime;
    }

    public void setRegStartTime(String regStartTime) {
        this.regStartTime = regStartTime;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setShareDetailLink(String shareDetailLink) {
        this.shareDetailLink = shareDetailLink;
    }

    public void setShareDetailTitle(String shareDetailTitle) {
        this.shareDetailTitle = shareDetailTitle;
    }

    public void setShareDetaileContent(String shareDetaileContent) {
        this.shareDetaileContent = shareDetaileContent;
    }

    public void setTeamMax(String teamMax) {
        this.teamMax = teamMax;
    }

    public void setTeamMin(String teamMin) {
        this.teamMin = teamMin;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getMdInfo.
     */
    public void setMdInfo(List<MdInfoBean> mdInfo) {
        this.mdInfo = mdInfo;
    }

    public void setRegMsg(List<String> regMsg) {
        this.regMsg = regMsg;
    }

}
