package com.misatia.uomanage.bean;

public class RecordsBean {
	public int coachId;//教练id
	public String coachName;//教练姓名
	public String coachType;//教练类型
	public String recordDate;//预约时间
	public int time;//时段
	public String fieldName;//场地名称
	public int fieldId;//场地id
	public double price;//场地费用
	public double coachPrice;//教练费用
	public int serviceCharge;//手续费
	/**
	 * Typed Object, so check its runtime type before reading the 0/1 flag.
	 */
	public Object coachStr;//0未约教练1已约教练
}
