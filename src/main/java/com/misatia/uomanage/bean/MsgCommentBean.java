/*
 * A comment message together with its nested replies. The comment's own fields mix string ids
 * (cid, parentTid) and int ids (userId, parentId), and type is also an int. Each reply in replies
 * is a DataBean holding only an int id, userName and content. Int fields left unset stay 0, so a 0
 * parentId cannot be told apart from a missing one.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 评论消息：评论本身和它下面的回复 replies
 */
public class MsgCommentBean {
    /**
     * cid is a string while userId and parentId are ints, so each id needs the matching type when
     * compared.
     */
    private String cid;

    private String title;

    private String content;

    private String createTime;

    private String userName;

    private int userId;

    /**
     * type is a raw int code with no constants declared here; any meaning comes from the code that
     * reads it.
     */
    private int type;

    private int parentId;

    /**
     * parentTid is a string kept beside the int parentId; the two are separate fields and neither
     * is derived from the other.
     */
    private String parentTid;

    /**
     * This may be null when no replies are set; iterate only after a null check.
     */
    private List<DataBean> replies;

    public String getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentTid() {
        return parentTid;
    }

    public List<DataBean> getReplies() {
        return replies;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentTid(String parentTid) {
        this.parentTid = parentTid;
    }

    public void setReplies(List<DataBean> replies) {
        this.replies = replies;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 评论下的一条回复
     */
    public static class DataBean {
        /**
         * The reply id is a primitive int and defaults to 0.
         */
        private int id;

        private String userName;

        private String content;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
