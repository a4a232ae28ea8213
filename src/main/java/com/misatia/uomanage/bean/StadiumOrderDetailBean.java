/*
 * Describes an order for display: header values such as order number, creation time, payment and
 * service-charge strings, user details and a list of FieldTime entries, one per booked slot. Each
 * FieldTime carries its own day and week alongside the field and coach prices. StadiumOrderDetail2
 * instead stores day and week once for a group of entries, while its price fields are otherwise
 * the same set. Fields are public and also wrapped by getters and setters that pass values through
 * unchanged.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class StadiumOrderDetailBean {
	/**
	 * is_back keeps its underscore in the field and in getIs_back and setIs_back, so mapping by
	 * field name or by bean property both yield the key is_back.
	 */
	public String is_back;
	public String createTime;
	public String disMethod;
	public List<FieldTime> fieldTime;
	public String orderMainNo;
	public String payAmount;
	public String payMethod;
	public String payStatus;
	public String phone;
	public String remarks;
	public String serviceCharge;
	public String serviceRule;
	public String totalAmount;
	public String userName;
	/**
	 * QREndStr starts with two capitals, so JavaBeans introspection keeps the property name
	 * QREndStr unchanged. The setter parameter is qREndStr, and its assignment without this works
	 * only because the case differs from the field.
	 */
	public String QREndStr;
	public String reason;
	public String title;
	public String foId;
	public String getCreateTime() {
		return createTime;
	}
	public String getDisMethod() {
		return disMethod;
	}
	public List<FieldTime> getFieldTime() {
		return fieldTime;
	}
	public String getFoId() {
		return foId;
	}
	public String getIs_back() {
		return is_back;
	}
	public String getOrderMainNo() {
		return orderMainNo;
	}
	public String getPayAmount() {
		return payAmount;
	}
	public String getPayMethod() {
		return payMethod;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public String getPhone() {
		return phone;
	}
	public String getQREndStr() {
		return QREndStr;
	}
	public String getReason() {
		return reason;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getServiceCharge() {
		return serviceCharge;
	}
	public String getServiceRule() {
		return serviceRule;
	}
	public String getTitle() {
		return title;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public String getUserName() {
		return userName;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDisMethod(String disMethod) {
		this.disMethod = disMethod;
	}
	public void setFieldTime(List<FieldTime> fieldTime) {
		this.fieldTime = fieldTime;
	}
	public void setFoId(String foId) {
		this.foId = foId;
	}
	public void setIs_back(String is_back) {
		this.is_back = is_back;
	}
	public void setOrderMainNo(String orderMainNo) {
		this.orderMainNo = orderMainNo;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setQREndStr(String qREndStr) {
		QREndStr = qREndStr;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	public void setServiceRule(String serviceRule) {
		this.serviceRule = serviceRule;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * FieldTime is a non-static inner class, so each instance needs an enclosing
	 * StadiumOrderDetailBean, created as outer.new FieldTime(), and keeps a hidden reference to
	 * it. Its implicit constructor takes that outer object as a parameter, so reflective creation
	 * through a no-argument constructor fails.
	 */
	public class FieldTime{
		public String coach;
		
		/**
		 * coachList holds CoachInfo entries while coach is a separate string; nothing here keeps
		 * the two in agreement.
		 */
		public List<CoachInfo> coachList;
		public String coachDis;
		public String coachDisPrice;
		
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
		public String coachPrice;
		
		/**
		 * day and week are stored per entry, so two entries in fieldTime may fall on different
		 * days.
		 */
		public String day;
		public String fieldDis;
		public String fieldDisPrice;
		public String fieldName;
		public String fieldPrice;
		public String time;
		public String week;
		public String getCoachDis() {
			return coachDis;
		}
		public String getCoachDisPrice() {
			return coachDisPrice;
		}
		public String getCoachPrice() {
			return coachPrice;
		}
		public String getDay() {
			return day;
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
		public String getWeek() {
			return week;
		}
		public void setCoachDis(String coachDis) {
			this.coachDis = coachDis;
		}
		public void setCoachDisPrice(String coachDisPrice) {
			this.coachDisPrice = coachDisPrice;
		}
		public void setCoachPrice(String coachPrice) {
			this.coachPrice = coachPrice;
		}
		public void setDay(String day) {
			this.day = day;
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
		public void setWeek(String week) {
			this.week = week;
		}
		
	}
	
	
	
	
}
