/*
 * Holds the detail of one activity as a mutable record of 34 private fields, each with a getter
 * that returns the field and a setter that replaces it, with no checks or conversion in between.
 * Thirty-one fields are Strings, including those whose names suggest counts, prices, times and
 * yes/no flags, so any arithmetic, comparison or boolean test is left to the code that reads them.
 * The other three are lists of image strings, RegisterBean entries and RelevanceBean entries. Each
 * list is held by reference. Every field is null until its setter runs.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, serializing an instance also writes the three lists and their
 * elements, which only succeeds when those objects are serializable as well. No serialVersionUID
 * is declared, so the JVM derives one from the class shape, and adding, removing or retyping a
 * field changes that value.
 */
public class ActivityDetailBean implements Serializable{
	private String address;
	private String auditReason; 
	private String bannerImgSrc;
	private String collectionNum;
	private String detailAddress;
	private String endTime;
	private String explains; 
	/**
	 * Kept as a separate string beside price and startPrice; nothing here relates the three or
	 * checks that they parse as numbers.
	 */
	private String femalPrice; 
	private String id; 
	/**
	 * getImgs hands back this same list object, so anything a caller adds or removes through it
	 * shows up in the bean.
	 */
	private List<String> imgs; 
	/**
	 * These three flag-like fields are plain strings with no fixed format; callers decide which
	 * values mean yes.
	 */
	private String isCollection; 
	private String isPublisher; 
	private String isRegistered; 
	/**
	 * Counts such as limitNum, num, registerNum and collectionNum are strings, so comparing, for
	 * example, "10" and "9" as strings gives the wrong order unless they are parsed first.
	 */
	private String limitNum;
	private String mainType; 
	private String num;
	private String payRule; 
	private String price; 
	/**
	 * The registration start and end times are stored independently, and no check here keeps the
	 * start before the end.
	 */
	private String registEndTime;
	private String registStartTime;
	private String registerNum; 
	/**
	 * Populated only through setRegisters; left null rather than empty when never set.
	 */
	private List<RegisterBean> registers; 
	private List<RelevanceBean> relation; 
	/**
	 * Set on its own, so nothing keeps this count equal to the size of the relation list.
	 */
	private String relationCount; 
	private String shareContent; 
	private String shareLink; 
	private String shareTitle; 
	private String startPrice; 
	private String startTime; 
	private String status; 
	private String subType; 
	private String title; 
	private String typeDesc; 
	private String typeId; 
	public String getAddress() {
		return address;
	}
	public String getAuditReason() {
		return auditReason;
	}
	public String getBannerImgSrc() {
		return bannerImgSrc;
	}
	public String getCollectionNum() {
		return collectionNum;
	}
	public String getDetailAddress() {
		return detailAddress;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getExplains() {
		return explains;
	}
	public String getFemalPrice() {
		return femalPrice;
	}
	public String getId() {
		return id;
	}
	public List<String> getImgs() {
		return imgs;
	}
	public String getIsCollection() {
		return isCollection;
	}
	public String getIsPublisher() {
		return isPublisher;
	}
	public String getIsRegistered() {
		return isRegistered;
	}
	public String getLimitNum() {
		return limitNum;
	}
	public String getMainType() {
		return mainType;
	}
	public String getNum() {
		return num;
	}
	public String getPayRule() {
		return payRule;
	}
	public String getPrice() {
		return price;
	}
	public String getRegistEndTime() {
		return registEndTime;
	}
	public String getRegistStartTime() {
		return registStartTime;
	}
	public String getRegisterNum() {
		return registerNum;
	}
	/**
	 * Returns the stored list itself, which may be null; callers should guard before iterating.
	 */
	public List<RegisterBean> getRegisters() {
		return registers;
	}
	public List<RelevanceBean> getRelation() {
		return relation;
	}
	public String getRelationCount() {
		return relationCount;
	}
	public String getShareContent() {
		return shareContent;
	}
	public String getShareLink() {
		return shareLink;
	}
	public String getShareTitle() {
		return shareTitle;
	}
	public String getStartPrice() {
		return startPrice;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getStatus() {
		return status;
	}
	public String getSubType() {
		return subType;
	}
	public String getTitle() {
		return title;
	}
	public String getTypeDesc() {
		return typeDesc;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}
	public void setBannerImgSrc(String bannerImgSrc) {
		this.bannerImgSrc = bannerImgSrc;
	}
	public void setCollectionNum(String collectionNum) {
		this.collectionNum = collectionNum;
	}
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setExplains(String explains) {
		this.explains = explains;
	}
	public void setFemalPrice(String femalPrice) {
		this.femalPrice = femalPrice;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}
	public void setIsPublisher(String isPublisher) {
		this.isPublisher = isPublisher;
	}
	public void setIsRegistered(String isRegistered) {
		this.isRegistered = isRegistered;
	}
	public void setLimitNum(String limitNum) {
		this.limitNum = limitNum;
	}
	public void setMainType(String mainType) {
		this.mainType = mainType;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setPayRule(String payRule) {
		this.payRule = payRule;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRegistEndTime(String registEndTime) {
		this.registEndTime = registEndTime;
	}
	public void setRegistStartTime(String registStartTime) {
		this.registStartTime = registStartTime;
	}
	public void setRegisterNum(String registerNum) {
		this.registerNum = registerNum;
	}
	/**
	 * Stores the caller's list reference as given, so later changes to that list are visible
	 * through getRegisters.
	 */
	public void setRegisters(List<RegisterBean> registers) {
		this.registers = registers;
	}
	public void setRelation(List<RelevanceBean> relation) {
		this.relation = relation;
	}
	public void setRelationCount(String relationCount) {
		this.relationCount = relationCount;
	}
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public void setStartPrice(String startPrice) {
		this.startPrice = startPrice;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSubType(String subType) {
		this.subType = subType;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
}
