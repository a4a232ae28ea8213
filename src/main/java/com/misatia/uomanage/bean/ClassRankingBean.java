/*
 * Holds one ranking result: a ChartsBean list plus twelve String figures, all set and read through
 * plain accessors. Several fields come in pf_ and pg_ pairs, for hours and for ranks, and pg_name
 * exists only on the pg_ side. Every value is stored as given, so sums, percentages and rank
 * comparisons, if needed, must parse the strings first. ClassRankingYearBean repeats much of this
 * shape as a separate class with no shared parent, so a change to one does not carry over to the
 * other.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class ClassRankingBean {

	/**
	 * Kept by reference, and null until setCharts runs.
	 */
	private List<ChartsBean> charts;
	/**
	 * A String here, while CoachIndexBean declares its complete field as a double, so moving the
	 * value between the two classes needs an explicit conversion.
	 */
	private String complete;
	private String courseCon;
	private String hour;
	private String incomeCon;
	/**
	 * The pf_ and pg_ fields form parallel hour and rank pairs; nothing in this class keeps a rank
	 * consistent with its hours.
	 */
	private String pf_hour;
	private String pf_rank;
	private String pg_hour;
	private String pg_name;
	private String pg_rank;
	/**
	 * Actual and target figures are separate strings; no ratio between them is computed or kept in
	 * step here.
	 */
	private String realityAmount;
	private String realityHour;
	private String targetHour;

	public List<ChartsBean> getCharts() {
		return charts;
	}

	public String getComplete() {
		return complete;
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

	public String getPf_hour() {
		return pf_hour;
	}

	public String getPf_rank() {
		return pf_rank;
	}

	public String getPg_hour() {
		return pg_hour;
	}

	public String getPg_name() {
		return pg_name;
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

	public String getTargetHour() {
		return targetHour;
	}

	public void setCharts(List<ChartsBean> charts) {
		this.charts = charts;
	}

	public void setComplete(String complete) {
		this.complete = complete;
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

	public void setPf_hour(String pf_hour) {
		this.pf_hour = pf_hour;
	}

	public void setPf_rank(String pf_rank) {
		this.pf_rank = pf_rank;
	}

	public void setPg_hour(String pg_hour) {
		this.pg_hour = pg_hour;
	}

	public void setPg_name(String pg_name) {
		this.pg_name = pg_name;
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

	public void setTargetHour(String targetHour) {
		this.targetHour = targetHour;
	}

}
