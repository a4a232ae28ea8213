/*
 * Wraps a list of ProvinceEntity in one field named Province, reachable directly or through
 * accessors, and prints it through the list's own toString.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class Data {

    public List<ProvinceEntity> Province;

    public void setProvince(List<ProvinceEntity> Province) {
        this.Province = Province;
    }

    public List<ProvinceEntity> getProvince() {
        return Province;
    }

	@Override
	public String toString() {
		return "Data [Province=" + Province + "]";
	}

	public Data(List<ProvinceEntity> province) {
		super();
		Province = province;
	}

	public Data() {
		super();
	}
    
    
}
