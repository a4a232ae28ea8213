/*
 * Holds five string values, sign, type, regNum, sumNum and promo, each behind one getter and
 * setter. Because regNum and sumNum are text, any arithmetic on them needs parsing first, and no
 * field is checked when it is set.
 */
package com.misatia.uomanage.bean;

public class RowToSignBean {
	private String sign;

	private String type;

	private String regNum;

	private String sumNum;

	private String promo;

	public String getPromo() {
		return this.promo;
	}

	public String getRegNum() {
		return this.regNum;
	}

	public String getSign() {
		return this.sign;
	}

	public String getSumNum() {
		return this.sumNum;
	}

	public String getType() {
		return this.type;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSumNum(String sumNum) {
		this.sumNum = sumNum;
	}

	public void setType(String type) {
		this.type = type;
	}

}
