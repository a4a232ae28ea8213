/*
 * An id and name pair for one level of the hierarchy.
 */
package com.misatia.uomanage.bean;

/**
 * 省份下的城市/区县/班级
 */
public class LevelInfo {
    /**
     * The id is a string, so list lookups must compare it with equals.
     */
    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
