/*
 * Carries one field booking for submission: field id and name, price and vipPrice strings, period,
 * record date, time, item, space_time_price_id and coach data. Every field is public, and each
 * getter and setter passes its value through unchanged.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class SubmitStadiumBean {
	/**
	 * Here the accessor name coachStr matches the field. In SubmitStadium2Bean, getCoachStr maps
	 * to coachList instead, which matters when a serializer moves data between the two classes.
	 */
	public List<SubmitCoachBean> getCoachStr() {
		return coachStr;
	}
	public void setCoachStr(List<SubmitCoachBean> coachStr) {
		this.coachStr = coachStr;
	}
	// 场地ID
	public String fieldId;
	// 非会员价格
	public String price;
	// 执行时间段
	public String period;
	// 会员价格
	public String vipPrice;
	// 预定时间
	public String recordDate;
	public String item;
	public String space_time_price_id;
	
	
	/**
	 * isCoach and needCoach are stored independently, and nothing here updates one when the other
	 * changes, so a caller must set both to agree.
	 */
	public String isCoach;
	public boolean needCoach;
	// 教练列表
	public List<SubmitCoachBean> coachStr;
	public String fieldName;
	public String time;
	public String getFieldId() {
		return fieldId;
	}
	public String getFieldName() {
		return fieldName;
	}
	public String getIsCoach() {
		return isCoach;
	}
	public String getItem() {
		return item;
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
	public String getSpace_time_price_id() {
		return space_time_price_id;
	}
	public String getTime() {
		return time;
	}
	public String getVipPrice() {
		return vipPrice;
	}
	public boolean isNeedCoach() {
		return needCoach;
	}
	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public void setIsCoach(String isCoach) {
		this.isCoach = isCoach;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public void setNeedCoach(boolean needCoach) {
		this.needCoach = needCoach;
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
	public void setSpace_time_price_id(String space_time_price_id) {
		this.space_time_price_id = space_time_price_id;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}
	
	

}
