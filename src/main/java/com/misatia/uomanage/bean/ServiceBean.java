/*
 * Gathers what a check-in payment step needs: fees, balance, a balance card and light fees. It
 * also holds two optional special cards with their payment amounts, and the user's id, name,
 * phone, type and sign-in id. Some fields are public and also have getters and setters, while
 * others are private, and the two nested card classes come at the end.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * Serializable along with both nested classes, so the whole object and the card objects it holds
 * can be written to a Java object stream. When card is set, CardBean must itself be serializable
 * or the write fails.
 */
public class ServiceBean implements Serializable{
	public String serviceFee;//手续费
	public String balance;//余额
	public CardBean card;//余额卡
	/**
	 * Light fees come as an array of strings, and the getter hands back that same array, so
	 * changing an element through it changes this bean's data.
	 */
	public String[] lightFee;//灯光费

	private DiscountCard discountCard;//75折充值卡
	private TenYearsCard tenYearsCard;//鸿福尊享卡
	public String userId;
	public String nickName;
	public String phone;//电话
	public String userType;//用户类型
	public String signId;//签到id

    /**
     * Both amounts are text; nothing here computes one from the other or checks that the
     * discounted amount is below the original.
     */
    private String discountCardAmount;//75折卡支付金额
    private String discountCardOriginalAmount;//75折卡原价支付金额

    /**
     * A Boolean wrapper, so it can be null as well as true or false; unboxing a null from
     * getUseDiscountCard into a boolean throws NullPointerException.
     */
    private Boolean useDiscountCard;

    public String getBalance() {
        return balance;
    }

    public CardBean getCard() {
        return card;
    }

    public DiscountCard getDiscountCard() {
        return discountCard;
    }

    public String getDiscountCardAmount() {
        return discountCardAmount;
    }

    public String getDiscountCardOriginalAmount() {
        return discountCardOriginalAmount;
    }

    public String[] getLightFee() {
        return lightFee;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getSignId() {
        return signId;
    }

    public TenYearsCard getTenYearsCard() {
        return tenYearsCard;
    }

    public Boolean getUseDiscountCard() {
        return useDiscountCard;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    public void setDiscountCard(DiscountCard discountCard) {
        this.discountCard = discountCard;
    }

    public void setDiscountCardAmount(String discountCardAmount) {
        this.discountCardAmount = discountCardAmount;
    }

    public void setDiscountCardOriginalAmount(String discountCardOriginalAmount) {
        this.discountCardOriginalAmount = discountCardOriginalAmount;
    }

    public void setLightFee(String[] lightFee) {
        this.lightFee = lightFee;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setTenYearsCard(TenYearsCard tenYearsCard) {
        this.tenYearsCard = tenYearsCard;
    }

    public void setUseDiscountCard(Boolean useDiscountCard) {
        this.useDiscountCard = useDiscountCard;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ServiceBean, and
     * serializing it also serializes that outer object.
     */
    public class TenYearsCard implements Serializable{
        private String cardName;
        private String amount;
        private String id;
        private String giftAmount;
        private String payTypeName;

        public String getAmount() {
            return amount;
        }

        public String getCardName() {
            return cardName;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public String getId() {
            return id;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }
    }

    /**
     * Also a non-static inner class with the same tie to its ServiceBean; the valid and invalid
     * dates are plain strings, with no check that one comes before the other.
     */
    public class DiscountCard implements Serializable{
        private String cardName;
        private String id;
        private String invalidDate;
        private String validDate;

        public String getCardName() {
            return cardName;
        }

        public String getId() {
            return id;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
