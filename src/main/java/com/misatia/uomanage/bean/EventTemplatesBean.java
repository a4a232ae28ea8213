/*
 * Describes one event template: its name and int type, the categories it offers as McClass entries
 * and the project templates it contains as Mcd entries. Both inner classes are non-static, so each
 * instance needs an enclosing EventTemplatesBean to be created, as template.new Mcd().
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 赛事模板列表B
 */
public class EventTemplatesBean {

	public List<McClass> mcClass; // 赛事项目分类，
	public String mcName; // 赛事模板名称，
	/**
	 * Primitive int, so an unset template reads 0.
	 */
	public int mcType; // 赛事模板类型，
	public List<Mcd> mcd; // 赛事项目模板集合

	public List<McClass> getMcClass() {
		return mcClass;
	}

	public String getMcName() {
		return mcName;
	}

	public int getMcType() {
		return mcType;
	}

	public List<Mcd> getMcd() {
		return mcd;
	}

	public void setMcClass(List<McClass> mcClass) {
		this.mcClass = mcClass;
	}

	public void setMcName(String mcName) {
		this.mcName = mcName;
	}

	public void setMcType(int mcType) {
		this.mcType = mcType;
	}

	public void setMcd(List<Mcd> mcd) {
		this.mcd = mcd;
	}

	public class Mcd {

		/**
		 * Format code kept as text, so compare "1", "2" or "3" as strings.
		 */
		public String mdMold; // 赛事项目类型，1 单打，2 双打，3 团队，
		public String mdName; // 赛事项目名称，

		public String getMdMold() {
			return mdMold;
		}

		public String getMdName() {
			return mdName;
		}

		public void setMdMold(String mdMold) {
			this.mdMold = mdMold;
		}

		public void setMdName(String mdName) {
			this.mdName = mdName;
		}
	}

	public class McClass {

		public String exp; // 描述，
		public String id; // 赛事项目分类id，
		public String name; // 赛事项目分类名称!

		public String getExp() {
			return exp;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public void setExp(String exp) {
			this.exp = exp;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

}
