/*
 * Static helpers that format the current time in six fixed patterns, check date strings against
 * digit-count patterns, and compare two dates. Comparisons return the codes 1 (first earlier), 2
 * (equal), 3 (first later) or -1 (null, empty, mismatched or unparseable input). Each call builds
 * its own SimpleDateFormat, so calls share no state.
 */
package com.like.cdxm.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private DateUtils() {
    }

    /**
     * Uses the device's default time zone.
     */
    public static String getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentYM() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentDateYMD() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentDateYMDHM() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentDateYMDHMS() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getCurrentDateHM() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * desc:判断时间是否为yyyy 格式
     */
    public static boolean isYear(String currentTime) {
        // String.matches needs the whole string to match, so "2024a" is rejected; only digit
        // counts are checked, not value ranges.
        if (TextUtils.isEmpty(currentTime)) return false;
        return currentTime.matches("\\d{4}");
    }

    /**
     * desc:判断时间是否为yyyy-m或yyyy-MM格式
     */
    public static boolean isYM(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) return false;
        // Accepts "2024-5" and "2024-05", but also "2024-13" because month values are not
        // range-checked.
        return currentTime.matches("\\d{4}-\\d{1,2}");
    }

    /**
     * desc:判断时间是否为yyyy-M-d或yyyy-MM-dd格式
     */
    public static boolean isYMD(String currentTime) {
        if (TextUtils.isEmpty(currentTime)) return false;
        return currentTime.matches("\\d{4}-\\d{1,2}-\\d{1,2}");
    }

    /**
     * desc:比较前后时间的大小
     *
     * @param beforeToday,待比较的日期（日期在前，参考日期在后）
     * @param afterToday，参考的日期（日期在后）
     * @return(1:beforeToday<afterToday;
     * 2:beforeToday=afterToday;
     * 3:beforeToday>afterToday;
     * -1:beforeToday,afterToday格式不匹配或解析失败)
     */
    public static int compareDateString(String beforeToday, String afterToday) {
        // Stays -1 for empty input or for two strings that don't share one of the four accepted
        // layouts, e.g. "2024-05-06" against "2024-05-06 10:00".
        int flag = -1;
        if (TextUtils.isEmpty(beforeToday) || TextUtils.isEmpty(afterToday)) {
            return flag;
        }
        //yyyy-M-d或yyyy-MM-dd格式
        if (beforeToday.matches("\\d{4}-\\d{1,2}-\\d{1,2}") && afterToday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                // A lenient parse accepts single digits, so "2024-5-6" and "2024-05-06" compare
                // equal and return 2; "2024-13-01" rolls over to 2025-01-01.
                flag = sdf.parse(beforeToday).compareTo(sdf.parse(afterToday));
            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
            // beforeToday的时间在afterToday前,返回值为负数 ;日期相等返回0 大数减小数返回正数；
            if (flag < 0) {
                return 1;
            } else if (flag == 0) {
                return 2;
            } else {
                return 3;
            }
        }
        //yyyy-M-d h:m或者yyyy-MM-dd hh:mm格式
        else if (beforeToday.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}")
                && afterToday.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            try {
                flag = sdf.parse(beforeToday).compareTo(sdf.parse(afterToday));
            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
            // beforeToday的时间在afterToday前,返回值为负数 ;日期相等返回0 大数减小数返回正数；
            if (flag < 0) {
                return 1;
            } else if (flag == 0) {
                return 2;
            } else {
                return 3;
            }
        }
        //yyyy-M-d h:m:s或者yyyy-MM-dd hh:mm:ss格式
        else if (beforeToday.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}")
                && afterToday.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                flag = sdf.parse(beforeToday).compareTo(sdf.parse(afterToday));
            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
            // beforeToday的时间在afterToday前,返回值为负数 ;日期相等返回0 大数减小数返回正数；
            if (flag < 0) {
                return 1;
            } else if (flag == 0) {
                return 2;
            } else {
                return 3;
            }
        }
        //h:m或hh:mm格式
        else if (beforeToday.matches("\\d{1,2}:\\d{1,2}") && afterToday.matches("\\d{1,2}:\\d{1,2}")) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            try {
                flag = sdf.parse(beforeToday).compareTo(sdf.parse(afterToday));
            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
            // beforeToday的时间在afterToday前,返回值为负数 ;日期相等返回0 大数减小数返回正数；
            if (flag < 0) {
                return 1;
            } else if (flag == 0) {
                return 2;
            } else {
                return 3;
            }
        }
        // Reached only when no layout matched both strings.
        return flag;
    }

    /**
     * desc:比较前后时间的大小
     *
     * @param beforeToday
     * @param afterToday
     * @return (1:beforeToday<afterToday;
     * 2:beforeToday=afterToday;
     * 3:beforeToday>afterToday;
     * -1:beforeToday,afterToday出现null)
     */
    public static int compareDateDate(Date beforeToday, Date afterToday) {
        // Same 1, 2, 3 mapping as compareDateString, but at millisecond precision, so two Dates
        // one millisecond apart are not equal.
        int flag = -1;
        if (beforeToday == null || afterToday == null) {
            return flag;
        }
        // beforeToday的时间在afterToday前,返回值为负数 ;日期相等返回0 大数减小数返回正数；
        flag = beforeToday.compareTo(afterToday);
        if (flag < 0) {
            return 1;
        } else if (flag == 0) {
            return 2;
        } else {
            return 3;
        }
    }
}
