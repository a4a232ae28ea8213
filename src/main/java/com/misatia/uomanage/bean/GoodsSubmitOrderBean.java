/*
 * Declares no members, so an instance carries no data of its own.
 */
package com.misatia.uomanage.bean;

public class GoodsSubmitOrderBean {
}
