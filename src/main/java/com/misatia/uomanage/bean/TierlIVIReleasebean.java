/*
 * Holds every property of one match, with a getter and setter for each of its 28 fields and no
 * other logic. Values are kept exactly as set, with no range or format check. TierlIVListBean
 * shares most of these names but has no city, match_lat or match_lon, and its refund_time is a
 * String.
 */
package com.misatia.uomanage.bean;

public class TierlIVIReleasebean {

    /**
     * begin_time, limit_time and start_time are plain strings that are never parsed here, so they
     * keep whatever format the caller supplies.
     */
    private String begin_time;
    private String city;
    private String limit_time;
    /**
     * The int ids default to 0 until set, so a 0 from an unset field looks the same as a real 0.
     */
    private int m_id;
    private int main_type;
    private String match_addr;
    /**
     * The fee is a binary float, so decimal amounts are held only approximately; 0.1f is stored as
     * about 0.100000001. Round when displaying or summing.
     */
    private float match_fee;
    private int match_group;
    private String match_intro;
    /**
     * Coordinates are double, which keeps about 15 to 16 significant digits against roughly 7 for
     * the float fee and levels.
     */
    private double match_lat;
    /**
     * match_level, match_level1 and match_level2 are three separate floats. No code here relates
     * them to each other.
     */
    private float match_level;
    private float match_level1;
    private float match_level2;
    private double match_lon;
    private String match_notice;
    private int match_num;
    private int match_ptype;
    private int match_state;
    private String match_title;
    private int match_type;
    private int minor_type;
    /**
     * need_backup is an int, not a boolean, and the setter accepts any int value.
     */
    private int need_backup;
    private int pg_id;
    private String placard_url;
    private int pub_id;
    private String pub_phone;
    /**
     * refund_time is an int here but a String in TierlIVListBean, so copying it between the two
     * needs conversion.
     */
    private int refund_time;
    private String start_time;

    public String getBegin_time() {
        return begin_time;
    }

    public String getCity() {
        return city;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public int getM_id() {
        return m_id;
    }

    public int getMain_type() {
        return main_type;
    }

    public String getMatch_addr() {
        return match_addr;
    }

    public float getMatch_fee() {
        return match_fee;
    }

    public int getMatch_group() {
        return match_group;
    }

    public String getMatch_intro() {
        return match_intro;
    }

    public double getMatch_lat() {
        return match_lat;
    }

    public float getMatch_level() {
        return match_level;
    }

    public float getMatch_level1() {
        return match_level1;
    }

    public float getMatch_level2() {
        return match_level2;
    }

    public double getMatch_lon() {
        return match_lon;
    }

    public String getMatch_notice() {
        return match_notice;
    }

    public int getMatch_num() {
        return match_num;
    }

    public int getMatch_ptype() {
        return match_ptype;
    }

    public int getMatch_state() {
        return match_state;
    }

    public String getMatch_title() {
        return match_title;
    }

    public int getMatch_type() {
        return match_type;
    }

    public int getMinor_type() {
        return minor_type;
    }

    public int getNeed_backup() {
        return need_backup;
    }

    public int getPg_id() {
        return pg_id;
    }

    public String getPlacard_url() {
        return placard_url;
    }

    public int getPub_id() {
        return pub_id;
    }

    public String getPub_phone() {
        return pub_phone;
    }

    public int getRefund_time() {
        return refund_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public void setMain_type(int main_type) {
        this.main_type = main_type;
    }

    public void setMatch_addr(String match_addr) {
        this.match_addr = match_addr;
    }

    public void setMatch_fee(float match_fee) {
        this.match_fee = match_fee;
    }

    public void setMatch_group(int match_group) {
        this.match_group = match_group;
    }

    public void setMatch_intro(String match_intro) {
        this.match_intro = match_intro;
    }

    public void setMatch_lat(double match_lat) {
        this.match_lat = match_lat;
    }

    public void setMatch_level(float match_level) {
        this.match_level = match_level;
    }

    public void setMatch_level1(float match_level1) {
        this.match_level1 = match_level1;
    }

    public void setMatch_level2(float match_level2) {
        this.match_level2 = match_level2;
    }

    public void setMatch_lon(double match_lon) {
        this.match_lon = match_lon;
    }

    public void setMatch_notice(String match_notice) {
        this.match_notice = match_notice;
    }

    public void setMatch_num(int match_num) {
        this.match_num = match_num;
    }

    public void setMatch_ptype(int match_ptype) {
        this.match_ptype = match_ptype;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public void setMatch_title(String match_title) {
        this.match_title = match_title;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setMinor_type(int minor_type) {
        this.minor_type = minor_type;
    }

    public void setNeed_backup(int need_backup) {
        this.need_backup = need_backup;
    }

    public void setPg_id(int pg_id) {
        this.pg_id = pg_id;
    }

    public void setPlacard_url(String placard_url) {
        this.placard_url = placard_url;
    }

    public void setPub_id(int pub_id) {
        this.pub_id = pub_id;
    }

    public void setPub_phone(String pub_phone) {
        this.pub_phone = pub_phone;
    }

    public void setRefund_time(int refund_time) {
        this.refund_time = refund_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
