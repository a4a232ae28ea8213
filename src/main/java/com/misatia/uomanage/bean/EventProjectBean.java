/*
 * Describes one event category with its list of projects, each project an inner Project object
 * giving age range, format, team sizes and price. Every project value is a String, so callers must
 * parse numbers or compare codes as text, and nothing checks that ranges are ordered.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 赛事项目
 */
public class EventProjectBean {
	public String mcClassId; //	赛事专项分类id，
	public String mcClassName; //	赛事专项分类名称
	public String mcName; //	赛事专项名称
	/**
	 * Primitive int, so an unset value reads 0.
	 */
	public int mcType; //	赛事专项类型id，
	public List<Project> projects; //	赛事项目数组，

	public String getMcClassId() {
		return mcClassId;
	}
	public String getMcClassName() {
		return mcClassName;
	}
	public String getMcName() {
		return mcName;
	}
	public int getMcType() {
		return mcType;
	}
	public List<Project> getProjects() {
		return projects;
	}
	public void setMcClassId(String mcClassId) {
		this.mcClassId = mcClassId;
	}
	public void setMcClassName(String mcClassName) {
		this.mcClassName = mcClassName;
	}
	public void setMcName(String mcName) {
		this.mcName = mcName;
	}
	public void setMcType(int mcType) {
		this.mcType = mcType;
	}
	public void setProjects(List<Project> projects) {
		this.projects = projects;
	}

	/**
	 * Non-static inner class: instances hold a reference to an enclosing EventProjectBean and are
	 * created as bean.new Project().
	 */
	public class Project {
		/**
		 * age1 and age2 form the age range; no check keeps age1 at or below age2.
		 */
		public String age1; //	最小年龄，
		public String age2; //	最大年龄，
		public String mdMold; //	赛事项目类型  1：单打，2：双打，3：混双，
		public String mdName; //	赛事项目名称，小学男子单打
		public String num; //	人数，
		/**
		 * people1 and people2 bound team size as text, with no ordering check.
		 */
		public String people1; //	最少人数(团队)
		public String people2; //	最多人数(团队)
		public String price; //		赛事项目价格, 单位：元，
		/**
		 * Code held as text: "1" is a team, "2" is not.
		 */
		public String team; //	是否是团队 1：是团队  2：不是团队，

		public String getAge1() {
			return age1;
		}

		public String getAge2() {
			return age2;
		}

		public String getMdMold() {
			return mdMold;
		}

		public String getMdName() {
			return mdName;
		}

		public String getNum() {
			return num;
		}

		public String getPeople1() {
			return people1;
		}

		public String getPeople2() {
			return people2;
		}

		public String getPrice() {
			return price;
		}

		public String getTeam() {
			return team;
		}

		public void setAge1(String age1) {
			this.age1 = age1;
		}

		public void setAge2(String age2) {
			this.age2 = age2;
		}

		public void setMdMold(String mdMold) {
			this.mdMold = mdMold;
		}

		public void setMdName(String mdName) {
			this.mdName = mdName;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public void setPeople1(String people1) {
			this.people1 = people1;
		}

		public void setPeople2(String people2) {
			this.people2 = people2;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setTeam(String team) {
			this.team = team;
		}
	}

}
