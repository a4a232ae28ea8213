/*
 * Wraps a single Name string, settable through a constructor, a setter or the public field.
 */
package com.misatia.uomanage.bean;

public class AreaEntity {
	
	public String Name;
	
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * Prints the name in brackets, or the text null when unset.
	 */
	@Override
	public String toString() {
		return "AreaEntity [Name=" + Name + "]";
	}

	public AreaEntity(String name) {
		super();
		Name = name;
	}

	public AreaEntity() {
		super();
	}
}
