/*
 * Holds one match list entry as fifteen String fields, set either one at a time through setters
 * after the empty constructor or all at once through the fifteen-argument constructor. Getters and
 * setters just read and assign, and toString renders the fields as a bracketed name=value list.
 */
package com.misatia.uomanage.bean;

public class MatchListBean {
	private String ballType;
	private String bannerImgSrc;
	private String commentCount;
	private String createTime;
	private String likeCount;
	private String matchId;
	private String matchType;
	/**
	 * The privoder spelling is shared by the fields, getters, setters and toString labels, so a
	 * rename must touch all of them together.
	 */
	private String privoderHeadImg;
	private String privoderName;
	private String status;
	private String subTitle;
	private String title;
	private String funderName;
	private String city;
	private String joinNum;

	/**
	 * Leaves every field null, for code that fills the bean through its setters afterwards.
	 */
	public MatchListBean() {
	}

	public String getFunderName() {
		return funderName;
	}
	
	public void setFunderName(String funderName) {
		this.funderName = funderName;
	}

	public String getBallType() {
		return ballType;
	}

	public String getBannerImgSrc() {
		return bannerImgSrc;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getMatchType() {
		return matchType;
	}

	public String getPrivoderHeadImg() {
		return privoderHeadImg;
	}

	public String getPrivoderName() {
		return privoderName;
	}

	public String getStatus() {
		return status;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setBallType(String ballType) {
		this.ballType = ballType;
	}

	public void setBannerImgSrc(String bannerImgSrc) {
		this.bannerImgSrc = bannerImgSrc;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	public void setPrivoderHeadImg(String privoderHeadImg) {
		this.privoderHeadImg = privoderHeadImg;
	}

	public void setPrivoderName(String privoderName) {
		this.privoderName = privoderName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}



	/**
	 * Concatenates fields without quotes, so a null field shows as the bare word null; for
	 * example, title "T" with everything else null yields text containing title=T and
	 * ballType=null.
	 */
	@Override
	public String toString() {
		return "TennisCircleModel [ballType=" + ballType + ", bannerImgSrc="+ bannerImgSrc + ", commentCount=" + commentCount+ ", createTime=" + createTime + ", likeCount=" + likeCount+ ", matchId=" + matchId + ", matchType=" + matchType+ ", privoderHeadImg=" + privoderHeadImg + ", privoderName="+ privoderName + ", status=" + status + ", subTitle=" + subTitle+ ", title=" + title + ", funderName=" + funderName+"]";
	}

	/**
	 * All fifteen parameters are Strings taken by position, so swapping two arguments still
	 * compiles and silently fills the wrong fields; the parameter order matches the assignments
	 * below.
	 */
	public MatchListBean(String ballType, String bannerImgSrc,	String commentCount, String createTime, String likeCount,String matchId, String matchType, String privoderHeadImg,String privoderName, String status, String subTitle, String title,String funderName, String city,String joinNum) {
		// Calls Object's no-arg constructor, which would happen implicitly anyway, so removing it
		// changes nothing.
		super();
		this.ballType = ballType;
		this.bannerImgSrc = bannerImgSrc;
		this.commentCount = commentCount;
		this.createTime = createTime;
		this.likeCount = likeCount;
		this.matchId = matchId;
		this.matchType = matchType;
		this.privoderHeadImg = privoderHeadImg;
		this.privoderName = privoderName;
		this.status = status;
		this.subTitle = subTitle;
		this.title = title;
		this.funderName = funderName;
		// city and joinNum come last in the parameter list and also have their own accessors
		// below.
		this.city = city;
		this.joinNum = joinNum;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getJoinNum() {
		return joinNum;
	}

	public void setJoinNum(String joinNum) {
		this.joinNum = joinNum;
	}

}
