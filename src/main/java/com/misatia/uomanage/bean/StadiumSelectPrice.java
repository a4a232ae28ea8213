/*
 * Holds one selectable price slot for a stadium field: price strings, item and descId, coach
 * flags, date and time values, field and stadium names, a reservation type and a list of
 * FiledOderBean orders for that slot. State is kept in plain public fields, and most of them are
 * also reachable through getters and setters that pass values through unchanged.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class StadiumSelectPrice {

	public String price;
	public String vipPrice;
	public String lightPrice;
	public String item;
	public String descId;
	/**
	 * isCoach (a string) and needCoach (a boolean) are set independently; no code here derives one
	 * from the other. isCoach has a setter but no getter, so getter-based readers do not see it,
	 * though the public field can still be read directly.
	 */
	public String isCoach;
	public boolean needCoach;

	/**
	 * These accessors are named getCoachStr and setCoachStr but read and write the field
	 * coachList. Getter-based mapping therefore uses the key coachStr, while field-based mapping
	 * uses coachList.
	 */
	public List<SubmitCoachBean> getCoachStr() {
		return coachList;
	}

	public void setCoachStr(List<SubmitCoachBean> coachList) {
		this.coachList = coachList;
	}

	public List<SubmitCoachBean> coachList;

	public String getDescId() {
		return descId;
	}

	public void setDescId(String descId) {
		this.descId = descId;
	}

	public String getIsPay() {
		return isPay;
	}

	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}

	public String isPay;

	public String time;

	public String period;

	public String date;

	/**
	 * Underscore names such as space_time_price_id and stadium_name are kept verbatim in their
	 * accessors, so the bean property name equals the field name.
	 */
	public String space_time_price_id;

	public List<FiledOderBean> fieldOrders;

	public String fieldId;

	public String fieldName;

	public String stadium_name;

	public String reserveType;

	public String getReserveType() {
		return reserveType;
	}

	public void setReserveType(String reserveType) {
		this.reserveType = reserveType;
	}

	public List<FiledOderBean> getFieldOrders() {
		return fieldOrders;
	}

	public void setFieldOrders(List<FiledOderBean> fieldOrders) {
		this.fieldOrders = fieldOrders;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSpace_time_price_id() {
		return space_time_price_id;
	}

	public void setSpace_time_price_id(String space_time_price_id) {
		this.space_time_price_id = space_time_price_id;
	}

	public String getStadium_name() {
		return stadium_name;
	}

	public boolean isNeedCoach() {
		return needCoach;
	}

	public void setNeedCoach(boolean needCoach) {
		this.needCoach = needCoach;
	}

	public void setStadium_name(String stadium_name) {
		this.stadium_name = stadium_name;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getLightPrice() {
		return lightPrice;
	}

	public void setLightPrice(String lightPrice) {
		this.lightPrice = lightPrice;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String today;
	public String coach;

	public String getToday() {
		return today;
	}

	public void setToday(String today) {
		this.today = today;
	}

	public String getCoach() {
		return coach;
	}

	public void setCoach(String coach) {
		this.coach = coach;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public void setIsCoach(String isCoach) {
		this.isCoach = isCoach;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
