/*
 * Groups three report tables and a total amount for one sheet, each table an inner class holding a
 * list of OnpListBean rows. The charge-back and order tables share one shape (a nummber string, a
 * row list and a total string), while the stadium VIP table has only its list. Nothing here
 * computes totals or counts from the rows, so each stored value is whatever was set.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class DailySheetBean {

	private ChargeBackTableBean chargeBackTable;
	private OrderTableBean orderTable;
	private StadiumVipTableBean stadiumVipTable;
	/**
	 * Held as text and not derived here from the tables' totals.
	 */
	private String totalMoney;

	public ChargeBackTableBean getChargeBackTable() {
		return chargeBackTable;
	}

	public OrderTableBean getOrderTable() {
		return orderTable;
	}

	public StadiumVipTableBean getStadiumVipTable() {
		return stadiumVipTable;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setChargeBackTable(ChargeBackTableBean chargeBackTable) {
		this.chargeBackTable = chargeBackTable;
	}

	public void setOrderTable(OrderTableBean orderTable) {
		this.orderTable = orderTable;
	}

	public void setStadiumVipTable(StadiumVipTableBean stadiumVipTable) {
		this.stadiumVipTable = stadiumVipTable;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}


	/**
	 * Non-static inner class, so instances must be created through an enclosing DailySheetBean, as
	 * sheet.new ChargeBackTableBean().
	 */
	public class ChargeBackTableBean {

		private String nummber;
		private List<OnpListBean> onpList;
		private String total;

		public String getNummber() {
			return nummber;
		}

		public List<OnpListBean> getOnpList() {
			return onpList;
		}

		public String getTotal() {
			return total;
		}

		public void setNummber(String nummber) {
			this.nummber = nummber;
		}

		public void setOnpList(List<OnpListBean> onpList) {
			this.onpList = onpList;
		}

		public void setTotal(String total) {
			this.total = total;
		}

	}


	/**
	 * Same members as ChargeBackTableBean but a separate type, so one cannot stand in for the
	 * other.
	 */
	public class OrderTableBean {

		private String nummber;
		private List<OnpListBean> onpList;
		private String total;

		public String getNummber() {
			return nummber;
		}

		public List<OnpListBean> getOnpList() {
			return onpList;
		}

		public String getTotal() {
			return total;
		}

		public void setNummber(String nummber) {
			this.nummber = nummber;
		}

		public void setOnpList(List<OnpListBean> onpList) {
			this.onpList = onpList;
		}

		public void setTotal(String total) {
			this.total = total;
		}
	}


	public class StadiumVipTableBean {
		private List<OnpListBean> onpList;

		public List<OnpListBean> getOnpList() {
			return onpList;
		}

		public void setOnpList(List<OnpListBean> onpList) {
			this.onpList = onpList;
		}

	}
}
