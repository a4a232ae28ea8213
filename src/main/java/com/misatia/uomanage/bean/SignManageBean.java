package com.misatia.uomanage.bean;

/**
 * 签单客户
 */
public class SignManageBean {
    /**
     * A signing customer's id, name, phone and unpaid amount, all strings.
     */
    private String id;

    private String name;

    private String phone;

    /**
     * unpaid is a string amount and must be parsed before it is summed or compared.
     */
    private String unpaid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }
}
