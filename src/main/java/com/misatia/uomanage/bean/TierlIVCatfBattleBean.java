/*
 * Record of one battle: owner and title as text, two player ids and the match id as ints, and one
 * score per player as text.
 */
package com.misatia.uomanage.bean;

public class TierlIVCatfBattleBean {


    /**
     * The fields are public, so code can read or write them directly as well as through the
     * getters and setters.
     */
    public String battle_owner;
    /**
     * The int ids default to 0 when never set, so a stored 0 cannot be told apart from an unset
     * id.
     */
    public int battle_player1;
    public int battle_player2;
    /**
     * Scores pair with players by suffix: battle_score1 goes with battle_player1 and battle_score2
     * with battle_player2.
     */
    public String battle_score1;
    public String battle_score2;
    public String battle_title;
    public int match_id;

    public String getBattle_owner() {
        return battle_owner;
    }

    public int getBattle_player1() {
        return battle_player1;
    }

    public int getBattle_player2() {
        return battle_player2;
    }

    public String getBattle_score1() {
        return battle_score1;
    }

    public String getBattle_score2() {
        return battle_score2;
    }

    public String getBattle_title() {
        return battle_title;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setBattle_owner(String battle_owner) {
        this.battle_owner = battle_owner;
    }

    public void setBattle_player1(int battle_player1) {
        this.battle_player1 = battle_player1;
    }

    public void setBattle_player2(int battle_player2) {
        this.battle_player2 = battle_player2;
    }

    public void setBattle_score1(String battle_score1) {
        this.battle_score1 = battle_score1;
    }

    public void setBattle_score2(String battle_score2) {
        this.battle_score2 = battle_score2;
    }

    public void setBattle_title(String battle_title) {
        this.battle_title = battle_title;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }
}
