/*
 * Holds one membership class's balance, price and four discount values in public, serializable
 * fields, with integer flags.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

public class MemberRangeBean implements Serializable {
    public double balance;
    public int classId,cardType;//1-其它，2-ztcp,3-ztvip
    public String className;
    public double price,coachDis,courseDis,fieldDis,goodDis;
    public int show,isDisable;
}
