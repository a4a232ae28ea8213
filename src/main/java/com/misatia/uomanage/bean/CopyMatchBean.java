/*
 * Holds one match's details (dates, place, rules, contacts, poster and type) in private fields
 * reached only through getters and setters, plus a list of per-group entry rules of the inner
 * MatchesDetailBean type. Almost all values are Strings, so dates, ages, counts and amounts must
 * be parsed by callers; only matchTypeId, an int, and selected, a boolean, are primitives. No
 * accessor validates, copies or links fields, so a start after an end or a minimum above a maximum
 * is stored just as given.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class CopyMatchBean {

	private String address;
	private String createTime;
	private String explains;
	private String funders;
	private String isIdNum;
	private String matchClassId;
	private String matchClassName;
	/**
	 * Stored as free text; nothing here checks that matchStartTime comes before matchEndTime or
	 * what format either uses.
	 */
	private String matchEndTime;
	private String matchId;
	private String matchStartTime;
	private String matchType;
	/**
	 * Primitive int, so an unset bean reads 0 rather than null, which callers cannot tell apart
	 * from a real 0.
	 */
	private int matchTypeId;
	/**
	 * Null until set; the getter returns this same list, not a copy.
	 */
	private List<MatchesDetailBean> matchesDetail;
	private String posterImg;
	/**
	 * Registration window as text, kept apart from the match window; no ordering between the two
	 * is enforced.
	 */
	private String regEndTime;
	private String regStartTime;
	private String region;
	private String rule;
	/**
	 * Defaults to false and is read through isSelected, the boolean accessor form, not
	 * getSelected.
	 */
	private boolean selected;
	private String subTitle;
	private String telephone;
	private String title;

	public String getAddress() {
		return address;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getExplains() {
		return explains;
	}

	public String getFunders() {
		return funders;
	}

	public String getIsIdNum() {
		return isIdNum;
	}

	public String getMatchClassId() {
		return matchClassId;
	}

	public String getMatchClassName() {
		return matchClassName;
	}

	public String getMatchEndTime() {
		return matchEndTime;
	}

	public String getMatchId() {
		return matchId;
	}

	public String getMatchStartTime() {
		return matchStartTime;
	}

	public String getMatchType() {
		return matchType;
	}

	public int getMatchTypeId() {
		return matchTypeId;
	}

	public List<MatchesDetailBean> getMatchesDetail() {
		return matchesDetail;
	}

	public String getPosterImg() {
		return posterImg;
	}

	public String getRegEndTime() {
		return regEndTime;
	}

	public String getRegStartTime() {
		return regStartTime;
	}

	public String getRegion() {
		return region;
	}

	public String getRule() {
		return rule;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setExplains(String explains) {
		this.explains = explains;
	}

	public void setFunders(String funders) {
		this.funders = funders;
	}

	public void setIsIdNum(String isIdNum) {
		this.isIdNum = isIdNum;
	}

	public void setMatchClassId(String matchClassId) {
		this.matchClassId = matchClassId;
	}

	public void setMatchClassName(String matchClassName) {
		this.matchClassName = matchClassName;
	}

	public void setMatchEndTime(String matchEndTime) {
		this.matchEndTime = matchEndTime;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setMatchStartTime(String matchStartTime) {
		this.matchStartTime = matchStartTime;
	}

	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	public void setMatchTypeId(int matchTypeId) {
		this.matchTypeId = matchTypeId;
	}

	public void setMatchesDetail(List<MatchesDetailBean> matchesDetail) {
		this.matchesDetail = matchesDetail;
	}

	public void setPosterImg(String posterImg) {
		this.posterImg = posterImg;
	}

	public void setRegEndTime(String regEndTime) {
		this.regEndTime = regEndTime;
	}

	public void setRegStartTime(String regStartTime) {
		this.regStartTime = regStartTime;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * Non-static inner class: each instance keeps a reference to an enclosing CopyMatchBean, so
	 * code outside must create it as match.new MatchesDetailBean().
	 */
	public class MatchesDetailBean {

		private String groupName;
		/**
		 * Age bounds as text; nothing checks that minAge is not above maxAge.
		 */
		private String maxAge;
		private String minAge;
		private String mold;
		private String numType;
		/**
		 * Amount held as text; parse it before arithmetic.
		 */
		private String regAmount;
		private String sumNum;
		/**
		 * Team size bounds as text, with no check that teamMinNum is not above teamMaxNum.
		 */
		private String teamMaxNum;
		private String teamMinNum;
		private String typeName;

		public String getGroupName() {
			return groupName;
		}

		public String getMaxAge() {
			return maxAge;
		}

		public String getMinAge() {
			return minAge;
		}

		public String getMold() {
			return mold;
		}

		public String getNumType() {
			return numType;
		}

		public String getRegAmount() {
			return regAmount;
		}

		public String getSumNum() {
			return sumNum;
		}

		public String getTeamMaxNum() {
			return teamMaxNum;
		}

		public String getTeamMinNum() {
			return teamMinNum;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public void setMaxAge(String maxAge) {
			this.maxAge = maxAge;
		}

		public void setMinAge(String minAge) {
			this.minAge = minAge;
		}

		public void setMold(String mold) {
			this.mold = mold;
		}

		public void setNumType(String numType) {
			this.numType = numType;
		}

		public void setRegAmount(String regAmount) {
			this.regAmount = regAmount;
		}

		public void setSumNum(String sumNum) {
			this.sumNum = sumNum;
		}

		public void setTeamMaxNum(String teamMaxNum) {
			this.teamMaxNum = teamMaxNum;
		}

		public void setTeamMinNum(String teamMinNum) {
			this.teamMinNum = teamMinNum;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
	}


}
