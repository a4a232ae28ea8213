/*
 * Five public string fields, with no methods or checks.
 */
package com.misatia.uomanage.bean;

/**
 * 周认知规则bean
 */

public class StadiumArrangeBean {
    public String name;
    public String use;
    public String date;
    public String coach;
    public String type;
}
