/*
 * Holds a captcha key string and a captcha data string as private fields, with plain accessors and
 * no constructor beyond the default.
 */
package com.misatia.uomanage.bean;

public class CaptchaBean{

	/**
	 * The key and data are set separately; nothing here ensures both are present together.
	 */
	private String captchaKey;
	private String captchaData;

	public String getCaptchaData() {
		return captchaData;
	}
	public String getCaptchaKey() {
		return captchaKey;
	}
	public void setCaptchaData(String captchaData) {
		this.captchaData = captchaData;
	}
	public void setCaptchaKey(String captchaKey) {
		this.captchaKey = captchaKey;
	}
}
