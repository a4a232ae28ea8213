/*
 * Public fields holding one record's id, name, price, count, VIP-card flag and class name.
 */
package com.misatia.uomanage.bean;

public class RecordInfoBean {
    public int id;
    public String name;
    public double price;
    public String count;
    public int useVipCard;//使用vip卡标志
    public String className;//课程名称
}
