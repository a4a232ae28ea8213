/*
 * Holds a province name together with its list of cities; the fields are public and the getters
 * and setters read and write those same fields.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class ProvinceEntity {
	public String Name;
	public List<CityEntity> City;

	public ProvinceEntity() {
		super();
	}

	public List<CityEntity> getCity() {
		return City;
	}

	public String getName() {
		return Name;
	}

	public void setCity(List<CityEntity> city) {
		City = city;
	}

	public void setName(String name) {
		Name = name;
	}

	@Override
	public String toString() {
		return "ProvinceEntity [Name=" + Name + ", City=" + City + "]";
	}

	public ProvinceEntity(String name, List<CityEntity> city) {
		super();
		Name = name;
		City = city;
	}

}
