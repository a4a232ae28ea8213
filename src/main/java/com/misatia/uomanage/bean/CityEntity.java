/*
 * Describes a city by Name and a list of AreaEntity entries, through public fields or accessors.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class CityEntity {
	
	public String Name;
	
	/**
	 * Held by reference: the constructor and setter keep the caller's list without copying it.
	 */
	public List<AreaEntity> Area;

	public List<AreaEntity> getArea() {
		return Area;
	}

	public String getName() {
		return Name;
	}

	public void setArea(List<AreaEntity> area) {
		Area = area;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * The list prints through its own toString, which calls each AreaEntity's toString in turn.
	 */
	@Override
	public String toString() {
		return "CityEntity [Name=" + Name + ", Area=" + Area + "]";
	}

	public CityEntity(String name, List<AreaEntity> area) {
		super();
		Name = name;
		Area = area;
	}

	public CityEntity() {
		super();
	}

}
