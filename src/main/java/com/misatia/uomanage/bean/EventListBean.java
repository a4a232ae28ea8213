/*
 * A published event. Every field, including id and status, is a string, so comparisons are text
 * comparisons.
 */
package com.misatia.uomanage.bean;

/**
 * 已发布的活动
 */
public class EventListBean {
    private String id;

    private String name;

    /**
     * img is stored exactly as received; nothing here checks or builds a URL.
     */
    private String img;

    private String createTime;

    /**
     * A string status must be compared with equals, not ==, against whatever codes the caller
     * expects.
     */
    private String status;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
