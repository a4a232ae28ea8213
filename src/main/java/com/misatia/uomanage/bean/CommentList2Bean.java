/*
 * Holds one top-level comment with the same string fields as a reply, minus the replied-to name,
 * plus its replies as a list of CommentChildListBean objects; public fields and getters or setters
 * reach the same values.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 评论列表2
 */
public class CommentList2Bean {

	public String commentStr; //评论内容
	public String createTime; //评论时间
	public String head; //用户头像
	public String id; //评论ID
	/**
	 * Text flag, "0" or "1"; compare it as a string.
	 */
	public String isOfficial; //是否是官方用户0：否 1：是
	public String level; //用户等级
	public String name; //用户姓名
	/**
	 * Nothing here ties this text count to the size of replys, so the two can disagree.
	 */
	public String replyCount; //被回复数量
	/**
	 * Null until set; the getter hands back this same list reference, so changes made through it
	 * change the bean.
	 */
	public List<CommentChildListBean> replys; //回复列表 CommentChildListBean
	public String sex; //性别 0：女 1：男
	public String userId; //用户ID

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

	public List<CommentChildListBean> getReplys() {
		return replys;
	}

	public String getSex() {
		return sex;
	}

	public String getUserId() {
		return userId;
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

	public void setReplys(List<CommentChildListBean> replys) {
		this.replys = replys;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


}
