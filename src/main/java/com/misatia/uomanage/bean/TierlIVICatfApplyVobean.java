/*
 * One apply entry with int ids, a level as text and a single nested player.
 * TierlIVIRecordScorebean holds two of these, one per side.
 */
package com.misatia.uomanage.bean;

public class TierlIVICatfApplyVobean {

    /**
     * a_id and match_id are int here but String in TierlIVApplyItemBean, and they default to 0 if
     * never set.
     */
    private int a_id;
    private int match_id;
    private String battle_level;
    private TierlIVPlayerBean player1;

    public int getA_id() {
        return a_id;
    }

    public int getMatch_id() {
        return match_id;
    }

    public String getBattle_level() {
        return battle_level;
    }

    public TierlIVPlayerBean getPlayer1() {
        return player1;
    }

    public void setA_id(int a_id) {
        this.a_id = a_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setBattle_level(String battle_level) {
        this.battle_level = battle_level;
    }

    public void setPlayer1(TierlIVPlayerBean player1) {
        this.player1 = player1;
    }
}
