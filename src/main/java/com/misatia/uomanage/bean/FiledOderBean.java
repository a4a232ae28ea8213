/*
 * Carries a time and period as text plus an int field order id.
 */
package com.misatia.uomanage.bean;

public class FiledOderBean {

	public String time;

	public String period;

	public int fieldOrderId;

}
