/*
 * A live report entry with text, a creation time and two image-list strings.
 */
package com.misatia.uomanage.bean;

/**
 * 实时战报：imgs/thumbnailImgs 是逗号分隔的图片地址
 */
public class RealTimeResultBean {
    private String id;

    private String content;

    private String createTime;

    /**
     * Both image strings are single comma-separated values; split on "," to get separate
     * addresses. An empty or null string means there are no images.
     */
    private String imgs;

    /**
     * Thumbnails are kept in a separate string; nothing here checks that its entries line up with
     * imgs.
     */
    private String thumbnailImgs;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getThumbnailImgs() {
        return thumbnailImgs;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setThumbnailImgs(String thumbnailImgs) {
        this.thumbnailImgs = thumbnailImgs;
    }
}
