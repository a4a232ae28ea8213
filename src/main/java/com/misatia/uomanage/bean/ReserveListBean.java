/*
 * Public fields for one order: two status codes, its record list, an id, a phone, a time and an
 * untyped detail object.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class ReserveListBean {
	public int orderStatus;//订单状态
	public int orderMainStatus;//大订单状态
	public List<RecordsBean> records;//记录list
	public int omId;
	public String phone;
	public String time;
	public Object reserveDetail;
}
