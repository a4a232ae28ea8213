/*
 * Carries one address record for an order: two int ids and eight address strings. It also holds a
 * Data object under ProvinceItems. The fields are public and also have getters and setters, so
 * direct writes and setter calls reach the same storage. A ten-argument constructor fills
 * everything at once, and the no-argument one leaves the ints at 0 and the references null.
 */
package com.misatia.uomanage.bean;

public class AddressDtailsEntity {

	/**
	 * The fields are public, so code can write them directly and skip the setters; no setter here
	 * adds any logic, so both paths give the same result.
	 */
	public int SellerId;

	public int OrderId;

	public String RecipientName;

	public String Mobile;

	public String ZipCode;

	public String Province;

	public String City;

	public String Area;

	public String Address;

	/**
	 * The printed form of this field comes from its own toString during concatenation; a null
	 * value prints as the text null.
	 */
	public Data ProvinceItems;

	public String getAddress() {
		return Address;
	}

	public String getArea() {
		return Area;
	}

	public String getCity() {
		return City;
	}

	public String getMobile() {
		return Mobile;
	}

	public int getOrderId() {
		return OrderId;
	}

	public String getProvince() {
		return Province;
	}

	public Data getProvinceItems() {
		return ProvinceItems;
	}

	public String getRecipientName() {
		return RecipientName;
	}

	public int getSellerId() {
		return SellerId;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setArea(String area) {
		Area = area;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setOrderId(int orderId) {
		OrderId = orderId;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public void setProvinceItems(Data provinceItems) {
		ProvinceItems = provinceItems;
	}

	public void setRecipientName(String recipientName) {
		RecipientName = recipientName;
	}

	public void setSellerId(int sellerId) {
		SellerId = sellerId;
	}

	public void setZipCode(String zipCode) {
		ZipCode = zipCode;
	}

	/**
	 * Builds the text by string concatenation, so null strings appear as null, and the nested
	 * ProvinceItems text is inserted in place.
	 */
	@Override
	public String toString() {
		return "AddressDtailsEntity [SellerId=" + SellerId + ", OrderId="
				+ OrderId + ", RecipientName=" + RecipientName + ", Mobile="
				+ Mobile + ", ZipCode=" + ZipCode + ", Province=" + Province
				+ ", City=" + City + ", Area=" + Area + ", Address=" + Address
				+ ", ProvinceItems=" + ProvinceItems + "]";
	}

	/**
	 * Takes its arguments in field order: sellerId, orderId, then seven Strings, then the Data
	 * value. Swapping two adjacent String arguments still compiles, so check the order when
	 * calling.
	 */
	public AddressDtailsEntity(int sellerId, int orderId,
			String recipientName, String mobile, String zipCode,
			String province, String city, String area, String address,
			Data provinceItems) {
		super();
		SellerId = sellerId;
		OrderId = orderId;
		RecipientName = recipientName;
		Mobile = mobile;
		ZipCode = zipCode;
		Province = province;
		City = city;
		Area = area;
		Address = address;
		ProvinceItems = provinceItems;
	}

	/**
	 * Leaves SellerId and OrderId at 0 and every reference null until set.
	 */
	public AddressDtailsEntity() {

	}

}
