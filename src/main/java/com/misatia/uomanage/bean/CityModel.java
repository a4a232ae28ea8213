/*
 * Holds a private CityName and NameSort string pair, with plain accessors and no other logic.
 */
package com.misatia.uomanage.bean;

public class CityModel {
	
	private String CityName;
	/**
	 * Stored exactly as given; no derivation from CityName happens here.
	 */
	private String NameSort;
	
	public String getCityName() {
		return CityName;
	}
	public String getNameSort() {
		return NameSort;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public void setNameSort(String nameSort) {
		NameSort = nameSort;
	}
	

	
}
