/*
 * Holds a list of Coach entries plus the strings d and h, with plain accessors on each level.
 * Coach is an inner class that is not static, so every Coach instance is bound to an enclosing
 * CoachBean. Each Coach carries text fields and two boolean flags that start as false.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class CoachBean {
	/**
	 * Stored by reference and null until setCoachs runs.
	 */
	private List<Coach> coachs;
	private String d;

	private String h;

	public List<Coach> getCoachs() {
		return coachs;
	}
	public String getD() {
		return d;
	}
	public String getH() {
		return h;
	}
	public void setCoachs(List<Coach> coachs) {
		this.coachs = coachs;
	}
	public void setD(String d) {
		this.d = d;
	}

	public void setH(String h) {
		this.h = h;
	}

	/**
	 * Because the class is not static, creating one from outside needs an existing CoachBean,
	 * written as bean.new Coach(); the plain form new Coach() compiles only inside CoachBean's
	 * instance code.
	 */
	public class Coach{
		private String className;

		private String coachId;

		private String coachName;
		private String price;

		/**
		 * Both flags default to false. With the is-prefixed getter and setSelected or setUsable,
		 * JavaBeans tools see the properties as selected and usable, not as isSelected and
		 * isUsable.
		 */
		private boolean isSelected;
		private boolean isUsable;
		public String getClassName() {
			return className;
		}
		public String getCoachId() {
			return coachId;
		}
		public String getCoachName() {
			return coachName;
		}
		public String getPrice() {
			return price;
		}
		public boolean isSelected() {
			return isSelected;
		}
		public boolean isUsable() {
			return isUsable;
		}
		public void setClassName(String className) {
			this.className = className;
		}
		public void setCoachId(String coachId) {
			this.coachId = coachId;
		}
		public void setCoachName(String coachName) {
			this.coachName = coachName;
		}
		public void setPrice(String price) {
			this.price = price;
		}

		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}

		public void setUsable(boolean isUsable) {
			this.isUsable = isUsable;
		}

	}

}
