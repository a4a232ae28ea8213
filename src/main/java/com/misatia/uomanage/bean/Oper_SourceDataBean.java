/*
 * Holds the traffic and order counts of an operating report: new and total members, online and
 * offline orders, order count, ordering people, visits and visitors. Every count is a String with
 * plain accessors, so numeric use needs parsing.
 */
package com.misatia.uomanage.bean;

public class Oper_SourceDataBean {
    private String addMemberNum;
    private String offlineOrderNum;
    private String onlineOrderNum;
    /**
     * In the OperatingBean sample, offlineOrderNum "62" plus onlineOrderNum "45" gives orderCount
     * "107". This bean stores the three values separately and does not enforce that sum.
     */
    private String orderCount;
    private String orderPeople;
    private String totalMember;
    /**
     * visitCount and visitorCount are distinct fields, with sample values "100" and "12", so keep
     * their names apart when reading.
     */
    private String visitCount;
    private String visitorCount;

    public String getAddMemberNum() {
        return addMemberNum;
    }

    public String getOfflineOrderNum() {
        return offlineOrderNum;
    }

    public String getOnlineOrderNum() {
        return onlineOrderNum;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderPeople() {
        return orderPeople;
    }

    public String getTotalMember() {
        return totalMember;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getVisitorCount() {
        return visitorCount;
    }

    public void setAddMemberNum(String addMemberNum) {
        this.addMemberNum = addMemberNum;
    }

    public void setOfflineOrderNum(String offlineOrderNum) {
        this.offlineOrderNum = offlineOrderNum;
    }

    public void setOnlineOrderNum(String onlineOrderNum) {
        this.onlineOrderNum = onlineOrderNum;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderPeople(String orderPeople) {
        this.orderPeople = orderPeople;
    }

    public void setTotalMember(String totalMember) {
        this.totalMember = totalMember;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public void setVisitorCount(String visitorCount) {
        this.visitorCount = visitorCount;
    }
}
