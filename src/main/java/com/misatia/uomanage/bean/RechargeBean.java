/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.misatia.uomanage.bean;

public class RechargeBean {
}
