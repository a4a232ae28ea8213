/*
 * Selectable entry with id, level, name and url as text plus a selection flag. TierlIVGroupbean
 * uses it as its list element.
 */
package com.misatia.uomanage.bean;

public class TierlIVItembean {

    /**
     * The field is spelled Id, but its accessors are getId and setId, so bean introspection sees a
     * property named id.
     */
    private String  Id;
    private String level;
    private String name;
    private String url;
    /**
     * Defaults to false, and only setSelect changes it.
     */
    private boolean isSelect;

    public String getId() {
        return Id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
