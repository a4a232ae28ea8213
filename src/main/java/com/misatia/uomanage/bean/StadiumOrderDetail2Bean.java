/*
 * Carries the summary of one stadium order: ids and order number, creation time, separate fee
 * strings (coachFee, fieldFee, lightFee, serviceFee, goodsTotal), discount-card and benefit
 * amounts, payment state, member name and phone, plus a list of FieldRecordBean rows. Every field
 * is private and reached only through its getter and setter, which store and return the value as
 * given without conversion or validation. Because all amounts are strings, totalAmount and
 * payAmount are not derived here from the separate fees; whoever fills the bean must keep them
 * consistent.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * Unlike StadiumOrderDetail2, this class does not implement Serializable, so an ObjectOutputStream
 * cannot write it as it stands.
 */
public class StadiumOrderDetail2Bean {
	/**
	 * The list is kept by reference: setFieldRecord stores the caller's list and getFieldRecord
	 * returns that same object, so changes made through either side are seen by both. A null list
	 * is accepted and handed back as null.
	 */
	private List<FieldRecordBean> fieldRecord;
	private String coachFee;
	private String createTime;
	private String fieldFee;
	private String benefitsMoney;
	/**
	 * isPay and payStatus are separate strings; no code here ties one to the other, so a caller
	 * that updates one must update the other itself.
	 */
	private String isPay;
	private String discountCardAmount;
	private String orderMainId;
	private String payType;
	private String lightFee;
	private String orderMainNo;
	private String memoContent;
	private String payAmount;
	private String payStatus;
	private String phone;
	private String vipName;
	private String discountCardName;
	private String source;
	private String serviceFee;
	private String totalAmount;
	private String memoId;
	private String goodsTotal;
	private String payName;
	private String userType;
	public String getBenefitsMoney() {
		return benefitsMoney;
	}
	public String getCoachFee() {
		return coachFee;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDiscountCardAmount() {
		return discountCardAmount;
	}
	public String getDiscountCardName() {
		return discountCardName;
	}
	public String getFieldFee() {
		return fieldFee;
	}

	public List<FieldRecordBean> getFieldRecord() {
		return fieldRecord;
	}
	public String getGoodsTotal() {
		return goodsTotal;
	}
	public String getIsPay() {
		return isPay;
	}
	public String getLightFee() {
		return lightFee;
	}
	public String getMemoContent() {
		return memoContent;
	}
	public String getMemoId() {
		return memoId;
	}
	public String getOrderMainId() {
		return orderMainId;
	}
	public String getOrderMainNo() {
		return orderMainNo;
	}
	public String getPayAmount() {
		return payAmount;
	}
	public String getPayName() {
		return payName;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public String getPayType() {
		return payType;
	}
	public String getPhone() {
		return phone;
	}

	public String getServiceFee() {
		return serviceFee;
	}
	public String getSource() {
		return source;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public String getUserType() {
		return userType;
	}
	public String getVipName() {
		return vipName;
	}
	public void setBenefitsMoney(String benefitsMoney) {
		this.benefitsMoney = benefitsMoney;
	}
	public void setCoachFee(String coachFee) {
		this.coachFee = coachFee;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDiscountCardAmount(String discountCardAmount) {
		this.discountCardAmount = discountCardAmount;
	}
	public void setDiscountCardName(String discountCardName) {
		this.discountCardName = discountCardName;
	}
	public void setFieldFee(String fieldFee) {
		this.fieldFee = fieldFee;
	}

	public void setFieldRecord(List<FieldRecordBean> fieldRecord) {
		this.fieldRecord = fieldRecord;
	}
	public void setGoodsTotal(String goodsTotal) {
		this.goodsTotal = goodsTotal;
	}

	/**
	 * Because the getter is named getIsPay, bean-introspection tools see a property called isPay,
	 * matching the field name.
	 */
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public void setLightFee(String lightFee) {
		this.lightFee = lightFee;
	}
	public void setMemoContent(String memoContent) {
		this.memoContent = memoContent;
	}
	public void setMemoId(String memoId) {
		this.memoId = memoId;
	}
	public void setOrderMainId(String orderMainId) {
		this.orderMainId = orderMainId;
	}
	public void setOrderMainNo(String orderMainNo) {
		this.orderMainNo = orderMainNo;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public void setPayName(String payName) {
		this.payName = payName;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public void setVipName(String vipName) {
		this.vipName = vipName;
	}
	
}
