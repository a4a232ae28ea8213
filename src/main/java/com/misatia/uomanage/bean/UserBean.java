/*
 * Holds the signed-in user's profile and access data: ids, name, phone, head image and cookie,
 * application and check status with a reject reason, plus arrays of permission names and role ids.
 * It only stores and returns values through getters and setters. Every scalar is a string,
 * including the status codes shown as digits in the sample, so the values are compared as text.
 */
package com.misatia.uomanage.bean;

public class UserBean {
    /**
     * applyType : 1
     * checkStatus : 0
     * permissions : ["coach","profile","team","audition_resource","audition_resource_order","event","resource","resource_order","ios_resource_resource","ios_resource_resource_order","physical_test_ability","physical_test_competition","physical_test_body","physical_test_body_sports","physical_test_counseling","ai_training","ai_competition","ai_competition_demand","ai_competition_enroll","ai_competition_team","ai_competition_order","store_price","store_eight_resource_product_resource_set","store_eight_resource_product_resource","store_eight_resource_product_course_set","store_eight_resource_product_course","video","data_sync"]
     * pgId :
     * pgName :
     * rejectReason :
     * roleIds : ["5b0924f0ba64749823e5ac3f98ff6949"]
     */

    private String applyType;
    /**
     * A digit kept as text, 0 in the sample, so comparisons against it must use string equality.
     */
    private String checkStatus;
    /**
     * Not in the sample, so it is null unless whoever builds the bean sets it.
     */
    private String cookie;
    private String head;
    private String id;
    private String imId;
    private String imName;
    private String name;
    private String pgId;
    private String pgName;
    private String phone;
    /**
     * Shown empty in the sample along with pgId and pgName, so callers cannot count on these three
     * being filled.
     */
    private String rejectReason;
    /**
     * Permission names such as coach, team or video, as in the sample. A check for access is a
     * search of this array for the matching string.
     */
    private String[] permissions;
    private String[] roleIds;

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImName() {
        return imName;
    }

    public void setImName(String imName) {
        this.imName = imName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPgId() {
        return pgId;
    }

    public void setPgId(String pgId) {
        this.pgId = pgId;
    }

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

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this bean's
     * permissions too.
     */
    public String[] getPermissions() {
        return permissions;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * Like getPermissions, this returns the same array the bean holds, not a new one.
     */
    public String[] getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String[] roleIds) {
        this.roleIds = roleIds;
    }
}
