/*
 * A system message with id, title, content and createTime, all strings. Serializable lets a
 * message be passed whole to another screen through an Intent extra.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * 系统消息
 */
public class MsgBean implements Serializable {
    private String id;

    private String title;

    private String content;

    /**
     * createTime is kept as received; no date parsing happens here.
     */
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
