/*
 * Holds the revenue figures of an operating report: five money totals, each with a companion rate
 * field. Every value is a String with a plain getter and setter. Nothing here parses or formats a
 * value or links a total to its rate.
 */
package com.misatia.uomanage.bean;

public class Oper_RunDataBean {
    private String cardMoney;
    /**
     * The sample in OperatingBean shows "-16.99%" here but "-58.94" for chargeMoneyRate, so code
     * parsing rates must accept values both with and without a trailing percent sign.
     */
    private String cardMoneyRate;
    private String chargeMoney;
    private String chargeMoneyRate;
    private String consumeMoney;
    private String consumeMoneyRate;
    private String refoundMoney;
    /**
     * Negative rates such as "-62.1" in the sample are kept as text with their sign, and nothing
     * here turns them into numbers.
     */
    private String refoundMoneyRate;
    /**
     * Stored as given; this bean does not compute it from the other totals.
     */
    private String runMoney;
    private String runMoneyRate;

    public String getCardMoney() {
        return cardMoney;
    }

    public String getCardMoneyRate() {
        return cardMoneyRate;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public String getChargeMoneyRate() {
        return chargeMoneyRate;
    }

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public String getConsumeMoneyRate() {
        return consumeMoneyRate;
    }

    public String getRefoundMoney() {
        return refoundMoney;
    }

    public String getRefoundMoneyRate() {
        return refoundMoneyRate;
    }

    public String getRunMoney() {
        return runMoney;
    }

    public String getRunMoneyRate() {
        return runMoneyRate;
    }

    public void setCardMoney(String cardMoney) {
        this.cardMoney = cardMoney;
    }

    public void setCardMoneyRate(String cardMoneyRate) {
        this.cardMoneyRate = cardMoneyRate;
    }

    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public void setChargeMoneyRate(String chargeMoneyRate) {
        this.chargeMoneyRate = chargeMoneyRate;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public void setConsumeMoneyRate(String consumeMoneyRate) {
        this.consumeMoneyRate = consumeMoneyRate;
    }

    public void setRefoundMoney(String refoundMoney) {
        this.refoundMoney = refoundMoney;
    }

    public void setRefoundMoneyRate(String refoundMoneyRate) {
        this.refoundMoneyRate = refoundMoneyRate;
    }

    public void setRunMoney(String runMoney) {
        this.runMoney = runMoney;
    }

    public void setRunMoneyRate(String runMoneyRate) {
        this.runMoneyRate = runMoneyRate;
    }
}
