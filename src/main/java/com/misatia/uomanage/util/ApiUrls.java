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
    H5基地址
    */
    public static String h5BaseUrl = "http://h5.sportsvenue.example/";
}
