/*
 * Holds the full detail of one order as public fields: text for people, match, course and activity
 * data, doubles for amounts, int codes, and the order's record list.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class OrderDetailBean {
    public String orderMainNo,userName,phone,createTime,sex,player,matchName,matchLevel,
            matchItem,matchPtype,teamName,courseName,vipClass,activityType,activityName,courseType,vipName;
    public double totalAmount,payAmount,discountPrice,serviceCharge;
    public int payType,payStatus,orderType,isPay,matchType,age;
    public List<RecordInfoBean> recordInfo;
}
