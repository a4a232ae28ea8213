/*
 * Holds a profile's pgName, phone, photo, user name and role ids. The fields are public and also
 * have getters and setters, so either path reads and writes the same values.
 */
package com.misatia.uomanage.bean;

public class MyInfoBean {
    public String pgName;
    public String phone;
    public String photo;
    public String[] roleIds;
    public String userName;

    public String getPgName() {
        return pgName;
    }

    public void setPgName(String pgName) {
        this.pgName = pgName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the array itself, so writing into it changes this bean's roles; it is null if never
     * set.
     */
    public String[] getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String[] roleIds) {
        this.roleIds = roleIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
