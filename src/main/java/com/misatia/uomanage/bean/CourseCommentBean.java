/*
 * Pairs a list of earlier PreviousBean comments with one ReviewBean review; both stay null until
 * set, and the getters return the stored references.
 */
package com.misatia.uomanage.bean;

import java.util.List;

/**
 * 师资评价表（点评）
 */
public class CourseCommentBean {
	
	private List<PreviousBean> previous; //课程评论集合，
	private ReviewBean review; //层级点评，Object

	public List<PreviousBean> getPrevious() {
		return previous;
	}
	public ReviewBean getReview() {
		return review;
	}

	public void setPrevious(List<PreviousBean> previous) {
		this.previous = previous;
	}

	public void setReview(ReviewBean review) {
		this.review = review;
	}


}
