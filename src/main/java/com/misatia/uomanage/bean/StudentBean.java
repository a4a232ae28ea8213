/*
 * Holds one student record with ids, name, phone, a status string, a times count, a list of
 * ReviewRatingBean and a selected flag. It implements Serializable without declaring
 * serialVersionUID, so the JVM derives one from the class shape. Adding or changing members then
 * stops earlier serialized copies from being read.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;
import java.util.List;

public class StudentBean implements Serializable{
	private String recordId;
	private int id;
	private String userId;
	private String username;
	private String phone;
	public int getId() {
		return id;
	}
	public String getPhone() {
		return phone;
	}
	public List<ReviewRatingBean> getRatings() {
		return ratings;
	}
	public String getRecordId() {
		return recordId;
	}
	private String status;
	private int times;
	public String getStatus() {
		return status;
	}
	public int getTimes() {
		return times;
	}
	public String getUserId() {
		return userId;
	}
	public String getUsername() {
		return username;
	}
	private List<ReviewRatingBean> ratings;
	
	/**
	 * selected starts as true whichever constructor is used.
	 */
	private boolean selected=true;
	
	public boolean isSelected() {
		return selected;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public void setRatings(List<ReviewRatingBean> ratings) {
		this.ratings = ratings;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTimes(int times) {
		this.times = times;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public StudentBean() {
		
	}
	/**
	 * Sets six values; status and ratings stay null and selected stays true. The last two ints are
	 * times then id, so new StudentBean(r, u, n, p, 3, 42) gives times 3 and id 42, and swapping
	 * them compiles without error.
	 */
	public StudentBean(String recordId,String userId,String username,String phone,int times,int id) {
		this.recordId=recordId;
		this.userId=userId;
		this.username=username;
		this.phone=phone;
		this.times=times;
		this.id=id;
	}

}
