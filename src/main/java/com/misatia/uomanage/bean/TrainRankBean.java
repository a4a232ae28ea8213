/*
 * Holds one practice mode's ranks, level, best bat count, top speed and integral as public string
 * fields, with no accessors.
 */
package com.misatia.uomanage.bean;

public class TrainRankBean {
    public String pgrank;
    public String allrank;
    public String mode;
    public String maxBat;
    public String level;
    public String maxSpeed;
    public String integral;
}
