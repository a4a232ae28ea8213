/*
 * Serializable, so an instance can be placed in an Intent or Bundle extra and passed between
 * screens whole.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * 赛事项目
 */
public class MdInfoBean implements Serializable {
    /**
     * The id is a string and is compared with equals.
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
