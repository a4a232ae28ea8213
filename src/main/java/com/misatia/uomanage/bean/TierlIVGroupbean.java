/*
 * Named group holding a list of TierlIVItembean entries. The getters and setters store and return
 * the same list reference, with no copy and no null check.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class TierlIVGroupbean {

    private String groupId;
    private String groupName;

    private List<TierlIVItembean> items;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<TierlIVItembean> getItems() {
        return items;
    }

    public void setItems(List<TierlIVItembean> items) {
        this.items = items;
    }
}
