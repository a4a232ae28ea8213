/*
 * Name and id pair for one dropdown option; the empty constructor leaves name null and id 0.
 */
package com.misatia.uomanage.bean;

/**
 * 下拉选择
 */

public class SelectItemBean {
    public String name;
    public int id;

    public SelectItemBean(){

    }
    public SelectItemBean(String name,int id){
        this.name = name;
        this.id = id;
    }
}
