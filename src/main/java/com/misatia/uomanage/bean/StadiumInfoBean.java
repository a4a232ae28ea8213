/*
 * Holds a venue's location, phone, reservation flag, price, manager id and name, three type
 * fields, opening and closing times, and a list of admin members. The string fields are public and
 * also have setters and getters, while the admin list is private and reached only through its
 * accessors.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class StadiumInfoBean {

    //字段全为空时判断是否存在所求场馆

    /**
     * pro =
     * * 省
     * city =
     * * 市
     * area =
     * * 区
     *
     * phone =
     *     * 电话
     *     * is_reserve =
     *     * 是否预订教练
     *     * price =
     *     * 票价
     *     * pgId =
     *     * 场馆管理员id
     *     * pgName =
     *     * 场馆管理员name
     *     * court_type =
     *     * 场地类型
     *     * space_type =
     *     * 空间类型
     *     * site_type =
     *     * 场地类型
     *     * openTime =
     *     * 营业开始时间
     *     * endTime =
     *     * 营业结束时间
     *         * admins =[
     *
     *             {
     *             * "uid":用户id,
     *     * "username":名字,
     *     * "phone":"手机号",
     *     * "isCheck":是否选中(0未选中，1已选中)
     *     * }
     *     * ]
     */

    public String is_reserve ;
    /**
     * The list is stored and returned by reference, so adding to or removing from the getter's
     * result changes this bean's admins; it is null until set.
     */
    private List<StadiumInfoMemberBean> admins;
    /**
     * Ten public strings declared on one line, each starting null, so an unfilled bean has all of
     * them null; price is text and needs parsing before any arithmetic.
     */
    public String pro,city,area,phone,space_type,court_type,pgName,pgId,site_type,price;
    /**
     * Opening and closing times are separate strings with no format or order check, so an end
     * before the start is stored as given.
     */
    public String openTime,endTime;

    /**
     * Accessors come in setter-then-getter pairs and keep the fields' underscored names, such as
     * getSpace_type, so callers must use those exact spellings.
     */
    public void setPgId(String pgId) {
        this.pgId = pgId;
    }

    public String getPgId() {

        return pgId;
    }

    public void setSpace_type(String space_type) {
        this.space_type = space_type;
    }

    public String getSpace_type() {

        return space_type;
    }

    public void setAdmins(List<StadiumInfoMemberBean> admins) {
        this.admins = admins;
    }

    public List<StadiumInfoMemberBean> getAdmins() {
        return admins;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setCourt_type(String court_type) {
        this.court_type = court_type;
    }

    public String getCourt_type() {

        return court_type;
    }

    public void setIs_reserve(String is_reserve) {
        this.is_reserve = is_reserve;
    }

    public String getIs_reserve() {
        return is_reserve;
    }

    public void setPgName(String pgName) {
        this.pgName = pgName;
    }

    public String getPgName() {

        return pgName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getPro() {
        return pro;
    }

    public void setSite_type(String site_type) {
        this.site_type = site_type;
    }

    public String getSite_type() {
        return site_type;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOpenTime() {
        return openTime;
    }
}
