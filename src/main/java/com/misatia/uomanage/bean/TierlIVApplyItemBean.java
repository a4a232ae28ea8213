/*
 * Mutable holder for one apply record: fourteen text fields, two nested player objects and a
 * selection flag, each with a plain getter and setter that stores or returns the value as given.
 * The only logic is toString, which builds a one-line dump of every field.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * Java serialization writes player1 and player2 along with the rest, so it throws
 * NotSerializableException unless TierlIVPlayerBean is serializable or both players are null.
 * isSelect is not transient, so it is written as well.
 */
public class TierlIVApplyItemBean implements Serializable {

    private String a_id;
    /**
     * match_id is text here but an int in TierlIVCatfBattleBean and TierlIVICatfApplyVobean, so
     * copying it between them needs Integer.parseInt or String.valueOf.
     */
    private String match_id;
    /**
     * The two id strings and the player1/player2 objects are set separately, and setting one never
     * updates the other.
     */
    private String apply_player1;
    private String apply_player2;
    private String apply_type;
    private String apply_state;
    private String apply_order;
    private String order_num;
    private String order_type;
    private String apply_time;
    /**
     * Score, rank and seed are strings, so ordering them as text puts "10" before "9". Parse them
     * before any numeric comparison.
     */
    private String battle_score;
    private String battle_rank;
    private String battle_seed;
    private String update_time;
    private TierlIVPlayerBean player1;
    private TierlIVPlayerBean player2;

    /**
     * Defaults to false and is tied to no other field. Because the accessors are
     * isSelect/setSelect, bean introspection sees a property named select.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getApply_player1() {
        return apply_player1;
    }

    public void setApply_player1(String apply_player1) {
        this.apply_player1 = apply_player1;
    }

    public String getApply_player2() {
        return apply_player2;
    }

    public void setApply_player2(String apply_player2) {
        this.apply_player2 = apply_player2;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getApply_state() {
        return apply_state;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }

    public String getApply_order() {
        return apply_order;
    }

    public void setApply_order(String apply_order) {
        this.apply_order = apply_order;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getBattle_score() {
        return battle_score;
    }

    public void setBattle_score(String battle_score) {
        this.battle_score = battle_score;
    }

    public String getBattle_rank() {
        return battle_rank;
    }

    public void setBattle_rank(String battle_rank) {
        this.battle_rank = battle_rank;
    }

    public String getBattle_seed() {
        return battle_seed;
    }

    public void setBattle_seed(String battle_seed) {
        this.battle_seed = battle_seed;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public TierlIVPlayerBean getPlayer1() {
        return player1;
    }

    public void setPlayer1(TierlIVPlayerBean player1) {
        this.player1 = player1;
    }

    public TierlIVPlayerBean getPlayer2() {
        return player2;
    }

    public void setPlayer2(TierlIVPlayerBean player2) {
        this.player2 = player2;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, and a null field prints as the word null.
        // player1, player2 and isSelect are unquoted, and the players use their own toString. For
        // a_id "7" and a null player1, the output contains a_id='7' and player1=null.
        return "TierlIVApplyItemBean{" +
                "a_id='" + a_id + '\'' +
                ", match_id='" + match_id + '\'' +
                ", apply_player1='" + apply_player1 + '\'' +
                ", apply_player2='" + apply_player2 + '\'' +
                ", apply_type='" + apply_type + '\'' +
                ", apply_state='" + apply_state + '\'' +
                ", apply_order='" + apply_order + '\'' +
                ", order_num='" + order_num + '\'' +
                ", order_type='" + order_type + '\'' +
                ", apply_time='" + apply_time + '\'' +
                ", battle_score='" + battle_score + '\'' +
                ", battle_rank='" + battle_rank + '\'' +
                ", battle_seed='" + battle_seed + '\'' +
                ", update_time='" + update_time + '\'' +
                ", player1=" + player1 +
                ", player2=" + player2 +
                ", isSelect=" + isSelect +
                '}';
    }
}
