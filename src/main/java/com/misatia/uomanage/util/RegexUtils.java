/*
 * Checks strings against fixed patterns: eleven digits starting with 1, or exactly eight digits.
 */
package com.misatia.uomanage.util;

import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isMobileNumber(String str) {
        //以1开头的11位数字
        String MOBILENUMBER = "^1[0-9]{2}[0-9]{8}$";
        // Pattern.matches requires the whole string to match, and it throws a NullPointerException
        // for null input.
        return Pattern.matches(MOBILENUMBER, str);
    }

    /**
     * 验证8位数字
     *
     * @param str
     * @return
     */
    public static boolean isEightDigits(String str) {
        String IPSTEIS = "^\\d{8}$";
        return Pattern.matches(IPSTEIS, str);
    }
}
