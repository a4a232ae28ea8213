/*
 * Holds the server address strings used across the app; apiBaseUrl and placeSearchUrl can be
 * overridden by system properties and otherwise use built-in defaults.
 */
package com.misatia.uomanage.util;

/**
 * 静态地址管理类
 */
public class ApiUrls {
    /*
    基地址API
    */
    public static String apiBaseUrl = System.getProperty("apiBaseUrl", "https://api.sportsvenue.example/");


    /*
    地点检索地址（百度地图 place/v2/search）
    */
    public static String placeSearchUrl = System.getProperty("placeSearchUrl", "http://api.map.baidu.com/place/v2/search");

    /*
    H5基地址
    */
    public static String h5BaseUrl = "http://h5.sportsvenue.example/";

    /*
    接口服务器上的地址（图片、静态页面、规则页），与 apiBaseUrl 同一服务器
    */
    public static String BASE_URL = apiBaseUrl;

    /**
     * Copies apiBaseUrl once when the class loads, so a later change to apiBaseUrl does not reach
     * this field or the two beside it.
     */
    public static String APK_BASE_URL = apiBaseUrl;

    public static String HTTP_BASE_URL = apiBaseUrl;
}
