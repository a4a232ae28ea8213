/*
 * Plain category record with public mutable fields; int fields default to 0 and Strings to null.
 */
package com.misatia.uomanage.bean;

public class GoodsCategoryBean {
    public int id;
    public String name;
    public int disable;
    public int pgId;
    public String updateTime;
    public String createTime;
    public int counter;
}
