/*
 * Holds a ranking result built on a ChartsYearBean list, shaped like ClassRankingBean but without
 * complete, pg_name, realityAmount or targetHour. It adds maxNum. All nine other values are
 * Strings with plain accessors. The two classes share no parent, so an edit to one must be
 * repeated by hand if both should change.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class ClassRankingYearBean {

	/**
	 * The element type here is ChartsYearBean, not ChartsBean, so a list built for
	 * ClassRankingBean cannot be passed to setCharts.
	 */
	private List<ChartsYearBean> charts;
	private String courseCon;
	private String hour;
	private String incomeCon;
	/**
	 * Present only in this class; it is a string, so any use as a bound needs parsing first.
	 */
	private String maxNum;
	private String pf_hour;
	/**
	 * Hour and rank pairs on the pf_ and pg_ sides are set independently, with no consistency
	 * check.
	 */
	private String pf_rank;
	private String pg_hour;
	private String pg_rank;
	private String realityHour;

	public List<ChartsYearBean> getCharts() {
		return charts;
	}

	public String getCourseCon() {
		return courseCon;
	}

	public String getHour() {
		return hour;
	}

	public String getIncomeCon() {
		return incomeCon;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public String getPf_hour() {
		return pf_hour;
	}

	public String getPf_rank() {
		return pf_rank;
	}

	public String getPg_hour() {
		return pg_hour;
	}

	public String getPg_rank() {
		return pg_rank;
	}

	public String getRealityHour() {
		return realityHour;
	}

	public void setCharts(List<ChartsYearBean> charts) {
		this.charts = charts;
	}

	public void setCourseCon(String courseCon) {
		this.courseCon = courseCon;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public void setIncomeCon(String incomeCon) {
		this.incomeCon = incomeCon;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public void setPf_hour(String pf_hour) {
		this.pf_hour = pf_hour;
	}

	public void setPf_rank(String pf_rank) {
		this.pf_rank = pf_rank;
	}

	public void setPg_hour(String pg_hour) {
		this.pg_hour = pg_hour;
	}

	public void setPg_rank(String pg_rank) {
		this.pg_rank = pg_rank;
	}

	public void setRealityHour(String realityHour) {
		this.realityHour = realityHour;
	}

}
