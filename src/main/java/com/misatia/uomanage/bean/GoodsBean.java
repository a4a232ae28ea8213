/*
 * Holds one goods line whose six public, non-final fields are all set by the only constructor, so
 * every instance needs all six values up front.
 */
package com.misatia.uomanage.bean;

public class GoodsBean {
    public int id;
    public String name;
    public String className;
    public String count;
    public double price; //商品单价
    public int useVipCard; //是否使用vip卡

    public GoodsBean(int id,String name,String className,String count,double price,int useVipCard){
        this.id = id;
        this.name = name;
        this.className = className;
        this.count = count;
        this.price = price;
        this.useVipCard = useVipCard;
    }
}
