/*
 * Holds one card's values as nine private String fields with plain getters and setters. Amounts
 * such as balance, discount and needPay, and flag-like fields such as disable and isOverdue, stay
 * as strings, so parsing and any yes/no rule belong to the caller. Serialization writes only these
 * strings.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

public class CardBean implements Serializable {
	/**
	 * A numeric-looking value kept as text; parse it before comparing, since string order puts
	 * "100" before "20".
	 */
	private String balance;
	private String cardName;
	
	private String discount;
	/**
	 * Both disable and isOverdue are free-form strings, so the code that reads them chooses which
	 * values count as true.
	 */
	private String disable;
	private String isOverdue;
	private String needPay;
	private String vipId;
	private String vipName;
	private String vipType;
	public String getBalance() {
		return balance;
	}
	public String getCardName() {
		return cardName;
	}
	/**
	 * The getters are listed in a different order from the field declarations; the order has no
	 * effect on behavior.
	 */
	public String getDisable() {
		return disable;
	}
	public String getDiscount() {
		return discount;
	}
	public String getIsOverdue() {
		return isOverdue;
	}
	public String getNeedPay() {
		return needPay;
	}
	public String getVipId() {
		return vipId;
	}
	public String getVipName() {
		return vipName;
	}
	public String getVipType() {
		return vipType;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	public void setDisable(String disable) {
		this.disable = disable;
	}
	
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setIsOverdue(String isOverdue) {
		this.isOverdue = isOverdue;
	}
	public void setNeedPay(String needPay) {
		this.needPay = needPay;
	}
	public void setVipId(String vipId) {
		this.vipId = vipId;
	}
	public void setVipName(String vipName) {
		this.vipName = vipName;
	}
	public void setVipType(String vipType) {
		this.vipType = vipType;
	}

}
