/*
 * Declares an order bean type with no fields or methods of its own.
 */
package com.misatia.uomanage.bean;

public class OtherOrderBean {
}
