/*
 * Describes one coupon activity: title, course type, city, pricing rule, prices, images, address,
 * participant limit and four time bounds. It also carries a selected flag, and every field is read
 * and written through a plain getter and setter.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can be written to and read from Java object streams; every
 * field is a String or a boolean, and both types are serializable themselves.
 */
public class RelevanceBean implements Serializable{

	private String id;  //爱动券id

	private String title;  //爱动券标题

	private String typeDesc;  //课程类型名称

	private String typeId;  //课程类型Id

	private String cityId;  //活动城市Id

	/**
	 * The rule code is text, "1" or "2" per the note; nothing here checks the value or applies any
	 * discount.
	 */
	private String payRule;  //打折规则(1全折2区间折)

	private String imgs;  //活动宣传照片

	/**
	 * Per the note, several addresses arrive joined by commas in this one string, and splitting
	 * them is left to callers.
	 */
	private String address;  //活动地点(英文逗号分隔，完整地址)

	private String detailAdderss;  //活动地址（单独输入）

	private String price;  //价格

	private String femalPrice;  //女士价格

	/**
	 * Per the note, "0" means no limit, so callers must check for it before comparing a head count
	 * against the value.
	 */
	private String num;  //活动限制参加人数（0为不限制)

	/**
	 * All four times are plain strings with no parsing or order check, so a start that falls after
	 * its end is stored as given.
	 */
	private String startTime;  //活动开始时间

	private String endTime;  //活动结束时间

	private String registStartTime;  //报名起始时间

	private String registEndTime;  //报名结束时间

	private String explains;  //爱动券描述
	/**
	 * The only boolean field and the only one without a note; it starts false and is read through
	 * isSelected rather than a get-prefixed method.
	 */
	private boolean selected;

	public String getAddress() {
		return this.address;
	}

	public String getCityId() {
		return this.cityId;
	}

	public String getDetailAdderss() {
		return this.detailAdderss;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public String getExplains() {
		return this.explains;
	}

	public String getFemalPrice() {
		return this.femalPrice;
	}

	public String getId() {
		return this.id;
	}

	public String getImgs() {
		return this.imgs;
	}

	public String getNum() {
		return this.num;
	}

	public String getPayRule() {
		return this.payRule;
	}

	public String getPrice() {
		return this.price;
	}

	public String getRegistEndTime() {
		return this.registEndTime;
	}

	public String getRegistStartTime() {
		return this.registStartTime;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public String getTitle() {
		return this.title;
	}

	public String getTypeDesc() {
		return this.typeDesc;
	}

	public String getTypeId() {
		return this.typeId;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setDetailAdderss(String detailAdderss) {
		this.detailAdderss = detailAdderss;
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

	public void setImgs(String imgs) {
		this.imgs = imgs;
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

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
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
