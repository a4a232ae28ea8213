/*
 * Maps a region entry to the xUtils database table eventtypebean: name and id are stored columns,
 * while the three LevelInfo lists are @Finder relations that xUtils fills by matching this bean's
 * id against the id column of the related rows.
 */
package com.misatia.uomanage.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * 创建赛事 选择场地 省市信息
 */

@Table(name = "eventtypebean")
public class EventTypeBean {

	@Column(column = "name")
	private String name;

	@Column(column = "id")
	private String id; // 一级省份的ID

	@Finder(valueColumn = "id", targetColumn = "id")
	private List<LevelInfo> level1; // 二级 的城市

	@Finder(valueColumn = "id", targetColumn = "id")
	private List<LevelInfo> level2; // 三级的区县

	@Finder(valueColumn = "id", targetColumn = "id")
	private List<LevelInfo> level3; // 四级 区县下的班级

	public String getId() {
		return id;
	}

	public List<LevelInfo> getLevel1() {
		return level1;
	}

	public List<LevelInfo> getLevel2() {
		return level2;
	}

	public List<LevelInfo> getLevel3() {
		return level3;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel1(List<LevelInfo> level1) {
		this.level1 = level1;
	}

	public void setLevel2(List<LevelInfo> level2) {
		this.level2 = level2;
	}

	public void setLevel3(List<LevelInfo> level3) {
		this.level3 = level3;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns Object's default class-and-hash text, so no field values appear when printed.
	 */
	@Override
	public String toString() {

		return super.toString();
	}

}
