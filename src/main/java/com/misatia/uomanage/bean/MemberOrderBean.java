/*
 * Holds a member's id, name, phone, balance text, type code and card in public, serializable
 * fields.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

public class MemberOrderBean implements Serializable {
    public String userId,nickName,phone,balance;
    public int userType;//用户类型：1-潜在会员，线索（男），2-粉丝 ，3-熟客，4-老顾客
    public CardBean card;
}
