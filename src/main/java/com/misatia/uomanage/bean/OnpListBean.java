/*
 * Holds one summary row per order type: the type's label, the order count and the money total, all
 * as Strings.
 */
package com.misatia.uomanage.bean;

public class OnpListBean {

    /**
     * money : 1414.0
     * num : 2
     * orderType : 购买会员卡
     */

    public String money;
    /**
     * The count arrives as text such as "2" and the money as text such as "1414.0", so parse both
     * before doing arithmetic.
     */
    public String num;
    public String orderType;

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
