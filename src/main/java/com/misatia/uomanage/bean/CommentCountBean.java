package com.misatia.uomanage.bean;

/**
 * 评论数量
 */
public class CommentCountBean {

	public String activity;//活动评论总数
	public String course ;// 课程评论总数
	public String match ;// 赛事评论总数
	public String pground;// 场地评论总数
	/**
	 * Every count here is a string, so parse it before adding or comparing.
	 */
	public String total ;// 评论总数

}
