/*
 * Holds a group result: a few String values plus the list of per-group entries in mdInfos, all
 * null until set. Getters and setters pass values straight through without copying or checking.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class GroupResultBean {
    private String groupSize;
    /**
     * Elements are instances of the inner class below, so each one is tied to an enclosing
     * GroupResultBean.
     */
    private List<GroupResultDetailBean> mdInfos;
    private String mrId;
    private String mrStatus;
    private String promo;

    public String getGroupSize() {
        return groupSize;
    }

    public List<GroupResultDetailBean> getMdInfos() {
        return mdInfos;
    }

    public String getMrId() {
        return mrId;
    }

    public String getMrStatus() {
        return mrStatus;
    }

    public String getPromo() {
        return promo;
    }

    public void setGroupSize(String groupSize) {
        this.groupSize = groupSize;
    }

    public void setMdInfos(List<GroupResultDetailBean> mdInfos) {
        this.mdInfos = mdInfos;
    }

    public void setMrId(String mrId) {
        this.mrId = mrId;
    }

    public void setMrStatus(String mrStatus) {
        this.mrStatus = mrStatus;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    /**
     * A non-static inner class: creating one outside GroupResultBean needs an existing outer
     * instance, as in outer.new GroupResultDetailBean(), and each instance keeps a hidden
     * reference to that outer object.
     */
    public class GroupResultDetailBean {
        private String groupName;
        private String groupType;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }
    }
}
