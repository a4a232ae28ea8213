/*
 * Holds one day's booking detail: a day and week string plus a list of OrderInfo entries, each
 * describing one booked slot with its field and coach prices as strings. Both classes implement
 * Serializable and expose public fields alongside their getters and setters. Callers may therefore
 * read or write either way, and no check runs in between.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;
import java.util.List;

public class StadiumOrderDetail2 implements Serializable{
	/**
	 * Changing this value makes streams written with the old value fail to deserialize with
	 * InvalidClassException; being public rather than private does not change how serialization
	 * uses it.
	 */
	public static final long serialVersionUID = 1L;
	public String day;
	public String week;
	public List<OrderInfo> orderInfos;
	public String getDay() {
		return day;
	}
	public List<OrderInfo> getOrderInfos() {
		return orderInfos;
	}
	public String getWeek() {
		return week;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setOrderInfos(List<OrderInfo> orderInfos) {
		this.orderInfos = orderInfos;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	/**
	 * OrderInfo is a non-static inner class, so each instance keeps a hidden reference to its
	 * enclosing StadiumOrderDetail2 and is created with outer.new OrderInfo(). Serializing an
	 * OrderInfo therefore also serializes that enclosing object, including its whole orderInfos
	 * list.
	 */
	public class OrderInfo implements Serializable{
		
		public static final long serialVersionUID = 2L;
		public String coach;
		public List<CoachInfo> coachList;
		public String coachDis;
		public String coachDisPrice;
		
		public String coachPrice;
		
		public String getCoachPrice() {
			return coachPrice;
		}
		public void setCoachPrice(String coachPrice) {
			this.coachPrice = coachPrice;
		}
		public String getCoach() {
			return coach;
		}
		public void setCoach(String coach) {
			this.coach = coach;
		}
		public List<CoachInfo> getCoachList() {
			return coachList;
		}
		public void setCoachList(List<CoachInfo> coachList) {
			this.coachList = coachList;
		}
		public String fieldDis;
		
		public String fieldName;
		/**
		 * Prices, discount values and time are all plain strings, so any arithmetic needs parsing
		 * by the caller, and nothing here rejects a malformed or empty value.
		 */
		public String fieldPrice;
		public String fieldDisPrice;
		public String time;
		public String getCoachDis() {
			return coachDis;
		}
		public String getCoachDisPrice() {
			return coachDisPrice;
		}
		public String getFieldDis() {
			return fieldDis;
		}
		
		public String getFieldDisPrice() {
			return fieldDisPrice;
		}
		public String getFieldName() {
			return fieldName;
		}
		public String getFieldPrice() {
			return fieldPrice;
		}
		public String getTime() {
			return time;
		}
		public void setCoachDis(String coachDis) {
			this.coachDis = coachDis;
		}
		public void setCoachDisPrice(String coachDisPrice) {
			this.coachDisPrice = coachDisPrice;
		}
		public void setFieldDis(String fieldDis) {
			this.fieldDis = fieldDis;
		}
		
		public void setFieldDisPrice(String fieldDisPrice) {
			this.fieldDisPrice = fieldDisPrice;
		}
		public void setFieldName(String fieldName) {
			this.fieldName = fieldName;
		}
		public void setFieldPrice(String fieldPrice) {
			this.fieldPrice = fieldPrice;
		}
		public void setTime(String time) {
			this.time = time;
		}
		
		
	}
}
