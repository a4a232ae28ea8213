/*
 * Holds one summary record: a double complete value, a list of ListBean course entries, and twelve
 * more figures as Strings, all behind plain accessors. ListBean is an inner class that is not
 * static, so each entry must be created through an enclosing CoachIndexBean. The pf_ and pg_
 * fields each come as gap, hour and rank trios. Nothing computes or cross-checks one value from
 * another; each is stored exactly as given.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class CoachIndexBean {

	/**
	 * The only numeric field here; it reads 0.0 until setComplete runs, so an unset value cannot
	 * be told apart from a real zero.
	 */
	private double complete;
	/**
	 * Held by reference and null until setCourses runs; the elements are inner ListBean objects
	 * tied to a CoachIndexBean.
	 */
	private List<ListBean> courses;
	private String hour;
	
	/**
	 * The gap, hour and rank strings for each prefix are separate values; no code here derives a
	 * gap from the hours.
	 */
	private String pf_gap;
	private String pf_hour;
	
	private String pf_rank;
	private String pg_gap;
	private String pg_hour;
	private String pg_rank;
	/**
	 * Actual and target amounts and hours are kept side by side as text; any completion ratio must
	 * be computed elsewhere after parsing, since none is derived here.
	 */
	private String realityAmount;
	private String realityHour;
	private String targetAmount;
	private String targetHour;
	private String type;

	public double getComplete() {
		return complete;
	}

	public List<ListBean> getCourses() {
		return courses;
	}

	public String getHour() {
		return hour;
	}

	public String getPf_gap() {
		return pf_gap;
	}

	public String getPf_hour() {
		return pf_hour;
	}

	public String getPf_rank() {
		return pf_rank;
	}

	public String getPg_gap() {
		return pg_gap;
	}

	public String getPg_hour() {
		return pg_hour;
	}

	public String getPg_rank() {
		return pg_rank;
	}

	public String getRealityAmount() {
		return realityAmount;
	}

	public String getRealityHour() {
		return realityHour;
	}

	public String getTargetAmount() {
		return targetAmount;
	}

	public String getTargetHour() {
		return targetHour;
	}

	public String getType() {
		return type;
	}

	public void setComplete(double complete) {
		this.complete = complete;
	}

	public void setCourses(List<ListBean> courses) {
		this.courses = courses;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public void setPf_gap(String pf_gap) {
		this.pf_gap = pf_gap;
	}

	public void setPf_hour(String pf_hour) {
		this.pf_hour = pf_hour;
	}

	public void setPf_rank(String pf_rank) {
		this.pf_rank = pf_rank;
	}

	public void setPg_gap(String pg_gap) {
		this.pg_gap = pg_gap;
	}

	public void setPg_hour(String pg_hour) {
		this.pg_hour = pg_hour;
	}

	public void setPg_rank(String pg_rank) {
		this.pg_rank = pg_rank;
	}

	public void setRealityAmount(String realityAmount) {
		this.realityAmount = realityAmount;
	}

	public void setRealityHour(String realityHour) {
		this.realityHour = realityHour;
	}

	public void setTargetAmount(String targetAmount) {
		this.targetAmount = targetAmount;
	}

	public void setTargetHour(String targetHour) {
		this.targetHour = targetHour;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Not static, so each instance holds a reference to its enclosing CoachIndexBean and is
	 * created from outside as bean.new ListBean().
	 */
	public class ListBean {
		private String time;
		private String title;
		public String getTime() {
			return time;
		}
		public String getTitle() {
			return title;
		}
		public void setTime(String time) {
			this.time = time;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		

	}

}
