/*
 * Carries one card's details as strings: name and number, balance, four discount rates, VIP ids
 * and class name, an expiry flag and a card type. Each field has one getter and one setter, and
 * the class holds no logic of its own.
 */
package com.misatia.uomanage.bean;

public class QRCardsBean {

	private String name;  //卡名称

	private String cardNo;  //卡id

	private String balance;  //卡余额

	/**
	 * All four discount fields are strings, so callers must parse them before any arithmetic; a
	 * null or non-numeric value is stored and returned untouched.
	 */
	private String goodDis;  //产品折扣

	private String courseDis;  //课程折扣

	private String coachDis;  //教练折扣

	private String fieldDis;  //场地折扣

	private String vipId;  //贵宾id

	private String vipClassId;  //贵宾分类id

	private String vipClassName;  //贵宾分类name

	/**
	 * Stored as text, so callers compare against "0" or "1" rather than a boolean, and any other
	 * value is kept as given.
	 */
	private String isOverdue;  //是否过期(0否1是)

	/**
	 * Type codes are also text, "0", "1" or "2" per the field note; nothing here checks that the
	 * value is one of them.
	 */
	private String cardType;  //卡类型(0余额卡1计次卡2套餐)

	public String getBalance() {
		return this.balance;
	}

	public String getCardNo() {
		return this.cardNo;
	}

	public String getCardType() {
		return this.cardType;
	}

	public String getCoachDis() {
		return this.coachDis;
	}

	public String getCourseDis() {
		return this.courseDis;
	}

	public String getFieldDis() {
		return this.fieldDis;
	}

	public String getGoodDis() {
		return this.goodDis;
	}

	public String getIsOverdue() {
		return this.isOverdue;
	}

	public String getName() {
		return this.name;
	}

	public String getVipClassId() {
		return this.vipClassId;
	}

	public String getVipClassName() {
		return this.vipClassName;
	}

	public String getVipId() {
		return this.vipId;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCoachDis(String coachDis) {
		this.coachDis = coachDis;
	}

	public void setCourseDis(String courseDis) {
		this.courseDis = courseDis;
	}

	public void setFieldDis(String fieldDis) {
		this.fieldDis = fieldDis;
	}

	public void setGoodDis(String goodDis) {
		this.goodDis = goodDis;
	}

	public void setIsOverdue(String isOverdue) {
		this.isOverdue = isOverdue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVipClassId(String vipClassId) {
		this.vipClassId = vipClassId;
	}

	public void setVipClassName(String vipClassName) {
		this.vipClassName = vipClassName;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

}
