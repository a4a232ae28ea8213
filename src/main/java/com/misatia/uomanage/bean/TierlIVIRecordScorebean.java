/*
 * Gathers what is needed to record a two-sided battle result: one TierlIVICatfApplyVobean per side
 * plus player, score, winner and title text. No field is derived from another, and each setter
 * changes only its own field.
 */
package com.misatia.uomanage.bean;

public class TierlIVIRecordScorebean {

    /**
     * Sides pair by suffix: catfApplyVo1 goes with battle_player1 and battle_score1, and
     * catfApplyVo2 with the fields ending in 2.
     */
    private TierlIVICatfApplyVobean catfApplyVo1;
    private TierlIVICatfApplyVobean catfApplyVo2;
    /**
     * Player ids are String here but int in TierlIVCatfBattleBean, so moving values between the
     * two needs conversion.
     */
    private String battle_player1;
    private String battle_player2;
    private String battle_score1;
    private String battle_score2;
    /**
     * Free text that no method here checks against battle_player1 or battle_player2.
     */
    private String battle_winner;
    private String battle_title;

    public TierlIVICatfApplyVobean getCatfApplyVo1() {
        return catfApplyVo1;
    }

    public TierlIVICatfApplyVobean getCatfApplyVo2() {
        return catfApplyVo2;
    }

    public String getBattle_player1() {
        return battle_player1;
    }

    public String getBattle_player2() {
        return battle_player2;
    }

    public String getBattle_score1() {
        return battle_score1;
    }

    public String getBattle_score2() {
        return battle_score2;
    }

    public String getBattle_winner() {
        return battle_winner;
    }

    public String getBattle_title() {
        return battle_title;
    }

    public void setCatfApplyVo1(TierlIVICatfApplyVobean catfApplyVo1) {
        this.catfApplyVo1 = catfApplyVo1;
    }

    public void setCatfApplyVo2(TierlIVICatfApplyVobean catfApplyVo2) {
        this.catfApplyVo2 = catfApplyVo2;
    }

    public void setBattle_player1(String battle_player1) {
        this.battle_player1 = battle_player1;
    }

    public void setBattle_player2(String battle_player2) {
        this.battle_player2 = battle_player2;
    }

    public void setBattle_score1(String battle_score1) {
        this.battle_score1 = battle_score1;
    }

    public void setBattle_score2(String battle_score2) {
        this.battle_score2 = battle_score2;
    }

    public void setBattle_winner(String battle_winner) {
        this.battle_winner = battle_winner;
    }

    public void setBattle_title(String battle_title) {
        this.battle_title = battle_title;
    }
}
