package com.misatia.uomanage.bean;

public class OrderDetail {
    public int id,count,useVipCard;
    /**
     * price is a double; the sample gives 150 with count 1.
     */
    public double price;
    public String name,className;

    //        "name": "课室6",
    //        "id": 45,
    //        "className": "体验课",
    //        "price": 150,
    //        "count": 1,
    //        "useVipCard": 0
}
