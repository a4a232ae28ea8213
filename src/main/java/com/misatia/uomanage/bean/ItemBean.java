/*
 * Pairs a String id with a pictureName; both stay null until set, as there is no constructor
 * taking them.
 */
package com.misatia.uomanage.bean;

public class ItemBean {

    private String id;

    private String pictureName;

    public String getId() {
        return id;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
}
