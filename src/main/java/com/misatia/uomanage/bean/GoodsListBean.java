/*
 * Wraps one GoodsSubmitOrderBean in the public data field, null until assigned.
 */
package com.misatia.uomanage.bean;

public class GoodsListBean {
	public  GoodsSubmitOrderBean data;
}
