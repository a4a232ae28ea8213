/*
 * Holds one place-search result from Baidu: name, address and city as strings, plus a nested
 * LocationBean with lat and lng as doubles. isSelect is list UI state, not response data. It is
 * public and set through setSelect, and it starts false.
 */
package com.misatia.uomanage.bean;

/**
 * 百度地点检索的一条结果：name, address, city, location{lat, lng}
 */
public class BaiduPlaceAPIBean {
    private String name;

    private String address;

    private String city;

    /**
     * Stays null if it is never set, so callers must check it before reading lat or lng.
     */
    private LocationBean location;

    /**
     * 列表里是否选中，不来自接口
     */
    public boolean isSelect;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public LocationBean getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * lat and lng are primitive doubles and stay 0.0 until they are set.
     */
    public static class LocationBean {
        private double lat;

        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
