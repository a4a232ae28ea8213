/*
 * Holds one order row in public fields: integer codes for type, status and payment, a double
 * total, and text for order number, phone, dates, names and detail.
 */
package com.misatia.uomanage.bean;

public class NewOrderBean {
    public int round,payStatus,type,status,orderMainId,orderType,isPay;//type:1-现场预约，2-月租订场，3-购买会员卡,4-办理会员卡,5-自助自行加课,
    //status:(1-待经理确认,2-现场预约-已取消，3-预定成功，4-申请取,5-未成功,6-待财务确认)
    public double totalAmount;
    public String orderMainNo,phone,createTime;
    public String orderName; //散拓班系列课程
    public String reservePeriod;
    public String reserveDate; //预定日期
    public String orderDetail; //一般是场地名称

    public String fieldName; //场地名称
    public String cardName; //会员卡名称-购买或办理会员卡时有值

}
