/*
 * Holds one reply under a comment, every value kept as a String in a public field that also has a
 * plain getter and setter, so callers may use either path; no accessor checks, converts or trims
 * what it is given.
 */
package com.misatia.uomanage.bean;

/**
 * 回复列表2
 */
public class CommentChildListBean {

	public String beReplyName; //被回复者姓名
	public String commentStr; //评论内容
	public String createTime; //评论时间
	public String head; //用户头像
	public String id; //回复ID
	/**
	 * Stored as the text "0" or "1", so compare it as a string; nothing here rejects other values
	 * or null.
	 */
	public String isOfficial; //是否是官方用户0：否 1：是
	public String level; //用户等级
	public String name; //用户姓名
	/**
	 * A count held as text; parse it before any arithmetic.
	 */
	public String replyCount; //被回复数量
	/**
	 * A plain String here, whereas CommentList2Bean holds its replys as a List of this class.
	 */
	public String replys;
	public String sex; //性别 0：女 1：男
	public String userId; //用户ID

	public String getBeReplyName() {
		return beReplyName;
	}

	public String getCommentStr() {
		return commentStr;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getHead() {
		return head;
	}

	public String getId() {
		return id;
	}

	public String getIsOfficial() {
		return isOfficial;
	}

	public String getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getReplyCount() {
		return replyCount;
	}

	public String getReplys() {
		return replys;
	}

	public String getSex() {
		return sex;
	}

	public String getUserId() {
		return userId;
	}

	public void setBeReplyName(String beReplyName) {
		this.beReplyName = beReplyName;
	}

	public void setCommentStr(String commentStr) {
		this.commentStr = commentStr;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsOfficial(String isOfficial) {
		this.isOfficial = isOfficial;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReplyCount(String replyCount) {
		this.replyCount = replyCount;
	}

	public void setReplys(String replys) {
		this.replys = replys;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
