/*
 * Returns the week-of-year number for a date, following the default time zone and locale week
 * rules.
 */
package com.misatia.uomanage.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期转换
 */

public class DateUtils {

    /**
     * 获取在一年中是第几周
     *
     * @return
     */
    public static int getWeekOfYear(Date date) {
        Calendar c = new GregorianCalendar();
        // A null date keeps the current time that the calendar was created with.
        if (date != null) {
            c.setTime(date);
        }
        return c.get(Calendar.WEEK_OF_YEAR);
    }
}
