/*
 * Holds one item on sale with its price, count and category; the nested GoodsClassBean is also
 * Serializable, which lets goodsClass travel with the item through Java serialization.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

public class GoodsSellBean implements Serializable{

    public int id;
    public String name;
    public GoodsClassBean goodsClass;
    public double price; //商品单价
    public  String amout;
    public int num; //商品数量
    public int useVipCard; //是否使用vip卡
    public String className;

    public String imageUrl;
    public boolean flag = false;

    public static class GoodsClassBean implements Serializable{

        public int id;
        public String name;
        public int disable;
        public int pgId;
        public String updateTime;
        public String createTime;
        public int counter;
    }
}
