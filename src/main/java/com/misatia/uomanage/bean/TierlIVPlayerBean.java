/*
 * Holds one player's record as plain fields, each with a getter and a setter, and has no logic or
 * checks of its own. The victory, join and apply totals and the win rate are strings. The id, the
 * user id and the two scores are ints, and the level is a float. Whatever fills the bean must
 * match these types field by field. The class implements Serializable, so a whole instance can go
 * through Java serialization.
 */
package com.misatia.uomanage.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized before the change will no longer read back.
 */
public class TierlIVPlayerBean implements Serializable {
        /**
         * p_id : 5
         * total_victories : 0
         * player_sex : 2
         * player_score2 : 0
         * user_id : 14
         * winner_rate : 0.00%
         * total_joinnums : 1
         * player_score1 : 0
         * player_addr : （天气：多云 ; 气温：19℃ ）
         * player_level : 0.00
         * total_applies : 0
         */

        private int p_id;
        /**
         * Kept as text, like the other totals below, so a caller must parse it before doing
         * arithmetic or comparing it as a number.
         */
        private String total_victories;
        private String player_sex;
        /**
         * Neither this nor player_name or player_mobile is listed in the sample above, so a record
         * without them leaves these fields null.
         */
        private String player_head;
        private String player_name;
        /**
         * Unlike the string totals, both scores are ints, so a missing value reads as 0 rather
         * than null.
         */
        private int player_score2;
        private String player_mobile;
        private int user_id;
        /**
         * Already formatted with two decimals and a percent sign, as in the sample 0.00%, so it is
         * display text and not a fraction that can be computed with.
         */
        private String winner_rate;
        private String total_joinnums;
        private int player_score1;
        /**
         * Free text: the sample holds a bracketed weather note, so no address format can be
         * assumed.
         */
        private String player_addr;
        /**
         * A float, so the sample's 0.00 is held as 0.0, and any two-decimal display has to be
         * formatted again by the caller.
         */
        private float player_level;
        private String total_applies;

        public int getP_id() {
            return p_id;
        }

        public String getTotal_victories() {
            return total_victories;
        }

        public String getPlayer_sex() {
            return player_sex;
        }

        public String getPlayer_head() {
            return player_head;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public int getPlayer_score2() {
            return player_score2;
        }

        public String getPlayer_mobile() {
            return player_mobile;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getWinner_rate() {
            return winner_rate;
        }

        public String getTotal_joinnums() {
            return total_joinnums;
        }

        public int getPlayer_score1() {
            return player_score1;
        }

        public String getPlayer_addr() {
            return player_addr;
        }

        public float getPlayer_level() {
            return player_level;
        }

        public String getTotal_applies() {
            return total_applies;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        public void setTotal_victories(String total_victories) {
            this.total_victories = total_victories;
        }

        public void setPlayer_sex(String player_sex) {
            this.player_sex = player_sex;
        }

        public void setPlayer_head(String player_head) {
            this.player_head = player_head;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public void setPlayer_score2(int player_score2) {
            this.player_score2 = player_score2;
        }

        public void setPlayer_mobile(String player_mobile) {
            this.player_mobile = player_mobile;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWinner_rate(String winner_rate) {
            this.winner_rate = winner_rate;
        }

        public void setTotal_joinnums(String total_joinnums) {
            this.total_joinnums = total_joinnums;
        }

        public void setPlayer_score1(int player_score1) {
            this.player_score1 = player_score1;
        }

        public void setPlayer_addr(String player_addr) {
            this.player_addr = player_addr;
        }

        public void setPlayer_level(float player_level) {
            this.player_level = player_level;
        }

        public void setTotal_applies(String total_applies) {
            this.total_applies = total_applies;
        }
}
