/*
 * Holds one review: a list of image strings, a review text and a list of RatingsBeanX name and
 * rating pairs. RatingsBeanX is a static nested class, so unlike the inner classes in CoachBean
 * and CoachIndexBean, it can be created without an enclosing instance.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class CoachReviewBean {

	private List<String> images;
	/**
	 * Stored by reference and null until set; each element pairs a name with an int rating.
	 */
	private List<RatingsBeanX> ratings;
	private String review;
	public List<String> getImages() {
		return images;
	}
	public List<RatingsBeanX> getRatings() {
		return ratings;
	}
	public String getReview() {
		return review;
	}
	public void setImages(List<String> images) {
		this.images = images;
	}
	public void setRatings(List<RatingsBeanX> ratings) {
		this.ratings = ratings;
	}
	public void setReview(String review) {
		this.review = review;
	}
	public static class RatingsBeanX{
		private String name;
		/**
		 * An int, so it reads 0 until setRating runs; no range is enforced here.
		 */
		private	int rating;
		public String getName() {
			return name;
		}
		public int getRating() {
			return rating;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setRating(int rating) {
			this.rating = rating;
		}
		

	}
}
