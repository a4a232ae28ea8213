/*
 * Holds one past training session: its id, practice way, field type, creation time, level and
 * class number. It also keeps max and average figures for bat counts, bat speeds, continuous-bat
 * speeds and serve speeds, each paired with an int compare value. Speeds and counts are strings,
 * while every compare figure is an int, so the two kinds default differently when absent: null
 * versus 0. The class only stores and returns values through its getters and setters.
 */
package com.misatia.uomanage.bean;

public class TrainHistoryBean {

    /**
     * id : 6fc2f075294c40fa92f2c9e77b8ac6f8
     * way : 短打拉球
     * max_bat_num : 14
     * avg_bat_speed : 11
     * avg_bat_num : 6
     * create_time : 2022-03-08 10:06
     * ctn_bat_avg_speed : 20
     * max_bat_speed : 144
     * ctn_bat_max_speed : 36
     * serve_avg_speed : 13
     * ctn_bat_avg_compare : 0
     * current : 1
     * serve_avg_compare : 0
     * max_bat : 10 / 10
     * ctn_bat_max_compare : 0
     * max_speed : 0
     * avg_bat_speed_compare : 0
     * level : 0.00
     * field : 非专业地面
     * max_bat_num_compare : 0
     * serve_max_compare : 0
     * avg_bat_num_compare : 0
     * upgrage : 0.00
     * class_num : 1701
     * serve_max_speed : 45
     * max_bat_speed_compare : 0
     */

    private String id;
    /**
     * The practice way as display text, such as the sample's short-stroke value, rather than a
     * code.
     */
    private String way;
    private String max_bat_num;
    private String avg_bat_speed;
    private String avg_bat_num;
    /**
     * Minute-precision text as in the sample, not a date type, so ordering sessions means parsing
     * it first.
     */
    private String create_time;
    private String ctn_bat_avg_speed;
    private String max_bat_speed;
    /**
     * Neither name nor weuser_id appears in the sample, so both stay null when a record omits
     * them.
     */
    private String name;
    private String ctn_bat_max_speed;
    private String weuser_id;
    private String serve_avg_speed;
    /**
     * Each *_compare field is an int, while the speed or count it sits beside is a string. All of
     * them are 0 in the sample, which is also what an absent value reads as.
     */
    private int ctn_bat_avg_compare;
    /**
     * Text even though the sample value is 1, so a check against it must compare strings or parse
     * it first.
     */
    private String current;
    private int serve_avg_compare;
    /**
     * Holds a fraction-like string such as 10 / 10 from the sample, with spaces around the slash,
     * so it is display text and not one number.
     */
    private String max_bat;
    private int ctn_bat_max_compare;
    private String max_speed;
    private int avg_bat_speed_compare;
    /**
     * A string here, showing 0.00 in the sample, whereas TierlIVPlayerBean keeps its level as a
     * float.
     */
    private String level;
    private String field;
    private int max_bat_num_compare;
    private int serve_max_compare;
    private int avg_bat_num_compare;
    /**
     * Its accessors are spelled getUpgrage and setUpgrage, matching the sample key upgrage.
     * Anything that maps through bean accessors sees the property upgrage, while anything that
     * maps fields directly sees upgrade.
     */
    private String upgrade;
    private String class_num;
    private String serve_max_speed;
    private int max_bat_speed_compare;
    /**
     * A separate field from max_bat, with its own getMaxBat and setMaxBat, so setting one never
     * changes the other. Readers must pick the right pair.
     */
    private String maxBat;

    /**
     * Returns maxBat, not max_bat; getMax_bat below reads the other field.
     */
    public String getMaxBat() {
        return maxBat;
    }

    public void setMaxBat(String maxBat) {
        this.maxBat = maxBat;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getMax_bat_num() {
        return max_bat_num;
    }

    public void setMax_bat_num(String max_bat_num) {
        this.max_bat_num = max_bat_num;
    }

    public String getAvg_bat_speed() {
        return avg_bat_speed;
    }

    public void setAvg_bat_speed(String avg_bat_speed) {
        this.avg_bat_speed = avg_bat_speed;
    }

    public String getAvg_bat_num() {
        return avg_bat_num;
    }

    public void setAvg_bat_num(String avg_bat_num) {
        this.avg_bat_num = avg_bat_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCtn_bat_avg_speed() {
        return ctn_bat_avg_speed;
    }

    public void setCtn_bat_avg_speed(String ctn_bat_avg_speed) {
        this.ctn_bat_avg_speed = ctn_bat_avg_speed;
    }

    public String getMax_bat_speed() {
        return max_bat_speed;
    }

    public void setMax_bat_speed(String max_bat_speed) {
        this.max_bat_speed = max_bat_speed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCtn_bat_max_speed() {
        return ctn_bat_max_speed;
    }

    public void setCtn_bat_max_speed(String ctn_bat_max_speed) {
        this.ctn_bat_max_speed = ctn_bat_max_speed;
    }

    public String getWeuser_id() {
        return weuser_id;
    }

    public void setWeuser_id(String weuser_id) {
        this.weuser_id = weuser_id;
    }

    public String getServe_avg_speed() {
        return serve_avg_speed;
    }

    public void setServe_avg_speed(String serve_avg_speed) {
        this.serve_avg_speed = serve_avg_speed;
    }

    public int getCtn_bat_avg_compare() {
        return ctn_bat_avg_compare;
    }

    public void setCtn_bat_avg_compare(int ctn_bat_avg_compare) {
        this.ctn_bat_avg_compare = ctn_bat_avg_compare;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public int getServe_avg_compare() {
        return serve_avg_compare;
    }

    public void setServe_avg_compare(int serve_avg_compare) {
        this.serve_avg_compare = serve_avg_compare;
    }

    public String getMax_bat() {
        return max_bat;
    }

    public void setMax_bat(String max_bat) {
        this.max_bat = max_bat;
    }

    public int getCtn_bat_max_compare() {
        return ctn_bat_max_compare;
    }

    public void setCtn_bat_max_compare(int ctn_bat_max_compare) {
        this.ctn_bat_max_compare = ctn_bat_max_compare;
    }

    public String getMax_speed() {
        return max_speed;
    }

    public void setMax_speed(String max_speed) {
        this.max_speed = max_speed;
    }

    public int getAvg_bat_speed_compare() {
        return avg_bat_speed_compare;
    }

    public void setAvg_bat_speed_compare(int avg_bat_speed_compare) {
        this.avg_bat_speed_compare = avg_bat_speed_compare;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getMax_bat_num_compare() {
        return max_bat_num_compare;
    }

    public void setMax_bat_num_compare(int max_bat_num_compare) {
        this.max_bat_num_compare = max_bat_num_compare;
    }

    public int getServe_max_compare() {
        return serve_max_compare;
    }

    public void setServe_max_compare(int serve_max_compare) {
        this.serve_max_compare = serve_max_compare;
    }

    public int getAvg_bat_num_compare() {
        return avg_bat_num_compare;
    }

    public void setAvg_bat_num_compare(int avg_bat_num_compare) {
        this.avg_bat_num_compare = avg_bat_num_compare;
    }

    /**
     * Reads the field upgrade under the accessor name upgrage, so both spellings must be kept in
     * step if either is renamed.
     */
    public String getUpgrage() {
        return upgrade;
    }

    public void setUpgrage(String upgrade) {
        this.upgrade = upgrade;
    }

    public String getClass_num() {
        return class_num;
    }

    public void setClass_num(String class_num) {
        this.class_num = class_num;
    }

    public String getServe_max_speed() {
        return serve_max_speed;
    }

    public void setServe_max_speed(String serve_max_speed) {
        this.serve_max_speed = serve_max_speed;
    }

    public int getMax_bat_speed_compare() {
        return max_bat_speed_compare;
    }

    public void setMax_bat_speed_compare(int max_bat_speed_compare) {
        this.max_bat_speed_compare = max_bat_speed_compare;
    }
}
