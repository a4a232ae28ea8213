/*
 * Holds a notice built on punch records: one record id, a list of record ids, and a list of
 * entries that each give a phone, a user name and a count. The nested entry type is static and is
 * built through its three-argument constructor.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class NoticePunchBean {

    private String recordId;
    /**
     * recordIds and recordId are separate fields, and setting one does not touch the other.
     */
    private List<String> recordIds;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getRecordId() {
        return recordId;
    }

    public List<String> getRecordIds() {
        return recordIds;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordIds(List<String> recordIds) {
        this.recordIds = recordIds;
    }

    public static class ListBean {

        private String phone;
        private String username;
        private int times;

        /**
         * ListBean has no no-argument constructor, so code creating it must pass phone, username
         * and times together.
         */
        public ListBean(String phone, String username, int times) {
            this.phone = phone;
            this.username = username;
            this.times = times;
        }

        public String getPhone() {
            return phone;
        }

        public int getTimes() {
            return times;
        }

        public String getUsername() {
            return username;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setUsername(String username) {
            this.username = username;
        }

    }
}
