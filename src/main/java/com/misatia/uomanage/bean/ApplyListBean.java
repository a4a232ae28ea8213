/*
 * Holds ten public String fields for one entry in an application list, each with a plain getter
 * and setter. The public fields can be written directly, which skips the setters; since the
 * setters only assign, the result is the same either way.
 */
package com.misatia.uomanage.bean;

public class ApplyListBean {
	
	/**
	 * Age is kept as a string, so any range check or arithmetic needs parsing first, and a
	 * non-numeric value is accepted here.
	 */
	public String age;
	public String gender;
	/**
	 * The image reference, ID number and phone are stored as given, with no format check in this
	 * class.
	 */
	public String idImg;
	public String idNo;
	public String level;
	public String phone;
	
	public String player;
	public String studentCard;
	public String team;
	/**
	 * A plain string; no set of allowed values is enforced here.
	 */
	public String type;
	public String getAge() {
		return age;
	}
	public String getGender() {
		return gender;
	}
	public String getIdImg() {
		return idImg;
	}
	public String getIdNo() {
		return idNo;
	}
	public String getLevel() {
		return level;
	}
	public String getPhone() {
		return phone;
	}
	public String getPlayer() {
		return player;
	}
	public String getStudentCard() {
		return studentCard;
	}
	public String getTeam() {
		return team;
	}
	public String getType() {
		return type;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setIdImg(String idImg) {
		this.idImg = idImg;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPlayer(String player) {
		this.player = player;
	}
	public void setStudentCard(String studentCard) {
		this.studentCard = studentCard;
	}
	public void setTeam(String team) {
		this.team = team;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
