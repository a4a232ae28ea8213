/*
 * Aggregates one player's profile: the nested player object, totals, two rankings, win rate,
 * champion and runner-up counts, and a list of TierlIVPersonalMatchsbean rows. Nothing here
 * computes the totals or rate from total_matchs, so they match the list only if whoever fills the
 * object keeps them in step.
 */
package com.misatia.uomanage.bean;

import java.util.List;

public class TierlIVPersonalbean {

    /**
     * Counts and rates are stored as text, so numeric use such as summing victories or sorting by
     * ranking needs parsing first; as strings, "10" sorts before "9".
     */
    private String total_victories;
    private String total_joinnums;
    private String total_applies;
    /**
     * A single nested player, null until setPlayer is called.
     */
    private TierlIVPlayerBean player;
    private String singleRanking;
    private String doubleRanking;
    private String winner_rate;
    private String champions;
    private String runnerups;
    /**
     * Null until set. setTotal_matchs stores the given list reference and the getter returns that
     * same reference, so edits through either are shared and not copied.
     */
    private List<TierlIVPersonalMatchsbean> total_matchs;

    public String getTotal_victories() {
        return total_victories;
    }

    public void setTotal_victories(String total_victories) {
        this.total_victories = total_victories;
    }

    public String getTotal_joinnums() {
        return total_joinnums;
    }

    public void setTotal_joinnums(String total_joinnums) {
        this.total_joinnums = total_joinnums;
    }

    public String getTotal_applies() {
        return total_applies;
    }

    public void setTotal_applies(String total_applies) {
        this.total_applies = total_applies;
    }

    public TierlIVPlayerBean getPlayer() {
        return player;
    }

    public void setPlayer(TierlIVPlayerBean player) {
        this.player = player;
    }

    public String getSingleRanking() {
        return singleRanking;
    }

    public void setSingleRanking(String singleRanking) {
        this.singleRanking = singleRanking;
    }

    public String getDoubleRanking() {
        return doubleRanking;
    }

    public void setDoubleRanking(String doubleRanking) {
        this.doubleRanking = doubleRanking;
    }

    public String getWinner_rate() {
        return winner_rate;
    }

    public void setWinner_rate(String winner_rate) {
        this.winner_rate = winner_rate;
    }

    public String getChampions() {
        return champions;
    }

    public void setChampions(String champions) {
        this.champions = champions;
    }

    public String getRunnerups() {
        return runnerups;
    }

    public void setRunnerups(String runnerups) {
        this.runnerups = runnerups;
    }

    public List<TierlIVPersonalMatchsbean> getTotal_matchs() {
        return total_matchs;
    }

    public void setTotal_matchs(List<TierlIVPersonalMatchsbean> total_matchs) {
        this.total_matchs = total_matchs;
    }
}
