/*
 * Carries the service charge as one string and the light fees as a string array. The getter
 * returns that array by reference, so edits to its elements reach the stored data.
 */
package com.misatia.uomanage.bean;

/**
 * 场管签到时获取手续费和灯光费的返回bean
 */

public class ServiceChargeBean {
    private String[] lightFee;
    private String serviceCharge;

    public String[] getLightFee() {
        return lightFee;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setLightFee(String[] lightFee) {
        this.lightFee = lightFee;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
