/*
 * Formats money amounts as strings with two decimals, and checks strings for emptiness or the
 * shape of a mobile number.
 */
package com.misatia.uomanage.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 字符串格式化
 */


public class TextFormatUtils {

    /**
     * 格式化金额字符串 小数点后面两位
     *
     * @param money
     * @return
     */
    public static String formatMoney(double money) {
        if (money == 0) {
            return "0.00";
        } else {
            // The pattern 0.00 keeps at least one integer digit and exactly two decimals, rounding
            // half-even; for example, 3.5 gives 3.50 and 0.125 gives 0.12.
            DecimalFormat dfRnd = new DecimalFormat("0.00");
            //格式化数字
            return dfRnd.format(money);
        }

    }
    /**
     * 格式化金额字符串 小数点后面两位
     *
     * @param str
     * @return
     */
    public static String formatMoneyString(String str) {
        String money;
        if (str == null || "".equals(str)) {
            return  "0.00";
        } else {
            // A non-numeric string makes parseDouble throw a NumberFormatException, which is
            // passed on to the caller.
            double aa = Double.parseDouble(str);
            DecimalFormat dfRnd = new DecimalFormat("0.00");
            //格式化数字
            money = dfRnd.format(aa);
            return  money;
        }

    }
    public static boolean isEmptyString(String str) {
        // Text that is only whitespace, or the word null in any case, counts as empty.
        if ((str == null) || ("".equalsIgnoreCase(str.trim()))
                || ("null".equalsIgnoreCase(str.trim()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是手机号
     * @param phoneNumber
     * @return
     */
    public static boolean isMobileNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }else {
            // Accepts 1 followed by any ten digits, eleven in all; a null or empty string returns
            // false before any matching is done.
            String mo =  "^1[0-9]{1}[0-9]{9}$";
            return phoneNumber.matches(mo);
        }
    }

}
