/*
 * Carries one field booking to submit: field id and name, the price, vipPrice, fprice and
 * lightPrice strings, record date, start time and period, plus a coach price and a list of
 * SubmitCoachBean. Values pass through getters and setters unchanged.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class SubmitStadium2Bean {
	public String getCoachPrice() {
		return coachPrice;
	}

	public void setCoachPrice(String coachPrice) {
		this.coachPrice = coachPrice;
	}

	/**
	 * These accessors use the name coachStr but read and write the field coachList, so
	 * getter-based and field-based serializers emit different keys for the same list.
	 */
	public List<SubmitCoachBean> getCoachStr() {
		return coachList;
	}

	public void setCoachStr(List<SubmitCoachBean> coachList) {
		this.coachList = coachList;
	}

	public List<SubmitCoachBean> coachList;
	
	public String coachPrice;
	// 场地ID
	public String fieldId;

	// 非会员价格
	public String price;

	// 执行时间段
	private String period;

	// 会员价格
	public String vipPrice;

	// 预定时间
	public String recordDate;
	public String startTime;
	public String fieldName;
	public String fprice;
	public String lightPrice;
	public String getFieldId() {
		return fieldId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getFprice() {
		return fprice;
	}

	public String getLightPrice() {
		return lightPrice;
	}

	/**
	 * period is the only private field here, so it is reachable only through getPeriod and
	 * setPeriod, while every other field is also public.
	 */
	public String getPeriod() {
		return period;
	}

	public String getPrice() {
		return price;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setFprice(String fprice) {
		this.fprice = fprice;
	}

	public void setLightPrice(String lightPrice) {
		this.lightPrice = lightPrice;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	
}
