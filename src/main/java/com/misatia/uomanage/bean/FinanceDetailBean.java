/*
 * Holds one transaction record's order, payer and payment details as public String fields with
 * matching accessors; values are stored as given, with no parsing or checks.
 */
package com.misatia.uomanage.bean;

/**
 * 交易详情
 */
public class FinanceDetailBean {
	public String createTime; //		创建时间
	/**
	 * Refund state as text: "0" none, "100" requested, "200" approved, "300" refused; compare as
	 * strings, and note the accessors are getIs_back and setIs_back.
	 */
	public String is_back; //		订单标识  0未退款100申请退款200同意退款300拒绝退款
	/**
	 * orderMainId and orderMainNo are set independently; nothing here derives one from the other.
	 */
	public String orderMainId;  //		订单id
	public String orderMainNo;  //		订单编号
	public String orderType;  //		订单类型
	public String payMethod;  //		支付方式
	public String payStatus;  //		支付状态
	public String phone;  //		手机号
	/**
	 * Amount as text; parse before arithmetic or sorting.
	 */
	public String totalAmount;  //		金额
	public String userName;  //		姓名

	public String getCreateTime() {
		return createTime;
	}

	public String getIs_back() {
		return is_back;
	}

	public String getOrderMainId() {
		return orderMainId;
	}

	public String getOrderMainNo() {
		return orderMainNo;
	}

	public String getOrderType() {
		return orderType;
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

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getUserName() {
		return userName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setIs_back(String is_back) {
		this.is_back = is_back;
	}

	public void setOrderMainId(String orderMainId) {
		this.orderMainId = orderMainId;
	}

	public void setOrderMainNo(String orderMainNo) {
		this.orderMainNo = orderMainNo;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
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

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}


}
