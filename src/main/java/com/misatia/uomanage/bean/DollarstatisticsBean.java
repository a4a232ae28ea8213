/*
 * Carries three figures as text (the month's hours, the month's reward and the total reward);
 * nothing here computes them or checks that the total covers the month.
 */
package com.misatia.uomanage.bean;

public class DollarstatisticsBean {

	private String monthHour;
	private String monthReward;
	private String totalReward;

	public String getMonthHour() {
		return monthHour;
	}

	public String getMonthReward() {
		return monthReward;
	}

	public String getTotalReward() {
		return totalReward;
	}

	public void setMonthHour(String monthHour) {
		this.monthHour = monthHour;
	}

	public void setMonthReward(String monthReward) {
		this.monthReward = monthReward;
	}

	public void setTotalReward(String totalReward) {
		this.totalReward = totalReward;
	}

}
