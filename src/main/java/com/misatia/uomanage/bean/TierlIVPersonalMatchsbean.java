/*
 * One row of a player's per-match record: rank, score, winner, join count, address, match id,
 * match level, match type, title, player level and victory rate. Every field is a string with a
 * plain getter and setter.
 */
package com.misatia.uomanage.bean;

public class TierlIVPersonalMatchsbean {

    /**
     * Values that read as numbers, such as battle_rank, join_count and victory_rate, are still
     * text. Sorting them as strings puts "10" before "9", so parse them before comparing or
     * summing.
     */
    private String battle_rank;
    private String battle_score;
    private String battle_winner;
    private String join_count;
    private String match_addr;
    /**
     * match_id is text here but an int in TierlIVCatfBattleBean and TierlIVICatfApplyVobean.
     */
    private String match_id;
    /**
     * match_level and match_ptype are strings here but float and int in TierlIVListBean and
     * TierlIVIReleasebean, so copying between them requires parsing.
     */
    private String match_level;
    private String match_ptype;
    private String match_title;
    private String player_level;
    private String victory_rate;

    public String getBattle_rank() {
        return battle_rank;
    }

    public void setBattle_rank(String battle_rank) {
        this.battle_rank = battle_rank;
    }

    public String getBattle_score() {
        return battle_score;
    }

    public void setBattle_score(String battle_score) {
        this.battle_score = battle_score;
    }

    public String getBattle_winner() {
        return battle_winner;
    }

    public void setBattle_winner(String battle_winner) {
        this.battle_winner = battle_winner;
    }

    public String getJoin_count() {
        return join_count;
    }

    public void setJoin_count(String join_count) {
        this.join_count = join_count;
    }

    public String getMatch_addr() {
        return match_addr;
    }

    public void setMatch_addr(String match_addr) {
        this.match_addr = match_addr;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMatch_level() {
        return match_level;
    }

    public void setMatch_level(String match_level) {
        this.match_level = match_level;
    }

    public String getMatch_ptype() {
        return match_ptype;
    }

    public void setMatch_ptype(String match_ptype) {
        this.match_ptype = match_ptype;
    }

    public String getMatch_title() {
        return match_title;
    }

    public void setMatch_title(String match_title) {
        this.match_title = match_title;
    }

    public String getPlayer_level() {
        return player_level;
    }

    public void setPlayer_level(String player_level) {
        this.player_level = player_level;
    }

    public String getVictory_rate() {
        return victory_rate;
    }

    public void setVictory_rate(String victory_rate) {
        this.victory_rate = victory_rate;
    }
}
