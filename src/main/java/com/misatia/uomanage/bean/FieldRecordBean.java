/*
 * Holds one booked field session with its coach, times and prices, every value but the coach list
 * kept as a String in private fields. Prices are text in yuan and period is text in minutes, so
 * callers parse before arithmetic; nothing here ties startTime, endTime and period together or
 * adds price, light and service charge into a total.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class FieldRecordBean{
	private String coachId; //	教练Id
	private String coachName; //	教练名称
	private String coachPrice; //	教练价格，单位：元
	/**
	 * Reached through getCoachStr and setCoachStr, so tools that read accessors see a property
	 * named coachStr while those that read fields see coachList.
	 */
	private List<CoachStrBean> coachList; 
	private String coachType; //	教练类型
	private String endTime; //	结束时间
	private String fieldId; //	场地Id
	private String fieldName; //	场地名称
	/**
	 * lightNeedPrice is the light charge still to pay, kept apart from lightPrice, the amount
	 * payable with points; neither is derived from the other here.
	 */
	private String lightNeedPrice; //	场地灯光需付价格，单位：元
	private String lightPrice; //	场地灯光价格（可用积分数），单位：元
	private String period; //	时长（分钟）
	private String price; //	场地价格，单位：元
	private String recordDate; //	活动日期
	private String serviceCharge; //	手续费，单位：元
	private String startTime; //	开始时间
	/**
	 * A combined time text set on its own; nothing builds it from startTime and endTime.
	 */
	private String time; //	组合的时间

	public String getCoachId() {
		return coachId;
	}

	public String getCoachName() {
		return coachName;
	}

	public String getCoachPrice() {
		return coachPrice;
	}

	public List<CoachStrBean> getCoachStr() {
		return coachList;
	}

	public String getCoachType() {
		return coachType;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFieldId() {
		return fieldId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getLightNeedPrice() {
		return lightNeedPrice;
	}

	public String getLightPrice() {
		return lightPrice;
	}

	public String getPeriod() {
		return period;
	}

	public String getPrice() {
		return price;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public String getServiceCharge() {
		return serviceCharge;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getTime() {
		return time;
	}

	public void setCoachId(String coachId) {
		this.coachId = coachId;
	}

	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}

	public void setCoachPrice(String coachPrice) {
		this.coachPrice = coachPrice;
	}

	public void setCoachStr(List<CoachStrBean> coachList) {
		this.coachList = coachList;
	}

	public void setCoachType(String coachType) {
		this.coachType = coachType;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setLightNeedPrice(String lightNeedPrice) {
		this.lightNeedPrice = lightNeedPrice;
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

	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
