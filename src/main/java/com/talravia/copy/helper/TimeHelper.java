/*
 * Turns a timestamp into a Chinese relative-time label measured against a reference "now",
 * treating Monday as the first day of the week. The difference in milliseconds is tested against
 * buckets in a fixed order: future, exactly now, minutes, hours with minutes, yesterday, the day
 * before yesterday, same week, same month, within a year, and older. Only the first matching
 * bucket is used, so its order decides the label.
 */
package com.talravia.copy.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeHelper {

    public static String getIntervalTimeStr(long curTime) {
        return getIntervalTimeStr(System.currentTimeMillis(), curTime);
    }

    public static String getIntervalTimeStr(long now, long curTime) {
        // Millisecond constants: Hour = 3,600,000 and Day = 86,400,000.
        final long Hour = 60 * 60 * 1000;
        final long Day = 24 * Hour;
        // 周一为每个星期的第一天
        // 获得当前日期
        Calendar calNow = Calendar.getInstance(Locale.CHINA);
        calNow.setFirstDayOfWeek(Calendar.MONDAY);
        calNow.setTimeInMillis(now);
        // 获得要对比的时间
        Calendar calWhen = Calendar.getInstance(Locale.CHINA);
        calWhen.setFirstDayOfWeek(Calendar.MONDAY);
        calWhen.setTimeInMillis(curTime);

        // 时间差
        long d_value = calNow.getTimeInMillis() - calWhen.getTimeInMillis();

        // A negative difference means curTime is after now, so a full date is shown instead of a
        // relative label.
        if (d_value < 0) {
            // 时间大于当前 格式化显示
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm");
            return sdf.format(calWhen.getTime());
        } else if (d_value == 0) {
            // 当前
            return "现在";
        } else if (d_value < Hour) {
            // 一个小时之内
            return String.format("%d分钟前", d_value / (60 * 1000));
        } else if (d_value < Day) {
            // 一天之内(1h以前)
            int hour = (int) (d_value / Hour);
            // Example: a difference of 9,300,000 ms gives hour = 2 and min = (9,300,000 −
            // 7,200,000) / 60,000 = 35, so the label is "2小时35分钟前".
            int min = (int) ((d_value - hour * Hour) / (60 * 1000));
            return String.format("%d小时%d分钟前", hour, min);
        } else if (d_value < 2 * Day) {
            // 昨天 (1d以前)
            SimpleDateFormat sdf = new SimpleDateFormat("昨天a h:mm", Locale.CHINA);
            // Buckets count elapsed 24-hour windows, not calendar days: a time 30 hours ago is
            // labelled 昨天 even when it falls two calendar days back.
            return sdf.format(calWhen.getTime());
        } else if (d_value < 3 * Day) {
            // 前天 (2d以前)
            SimpleDateFormat sdf = new SimpleDateFormat("前天a h:mm", Locale.CHINA);
            return sdf.format(calWhen.getTime());
        } else if (d_value < 7 * Day && calNow.get(Calendar.WEEK_OF_YEAR) == calWhen.get(Calendar.WEEK_OF_YEAR)) {
            // 本周（3d以前本周）
            SimpleDateFormat sdf = new SimpleDateFormat("Ea h:mm", Locale.CHINA);
            // The week match compares WEEK_OF_YEAR of both calendars using the Monday start set
            // above; the pattern E prints the weekday name.
            return sdf.format(calWhen.getTime());
        } else if (d_value < 248 * Day && calNow.get(Calendar.MONTH) == calWhen.get(Calendar.MONTH)) {
            // 本月
            SimpleDateFormat sdf = new SimpleDateFormat("d号a h:mm", Locale.CHINA);
            // Only the MONTH fields are compared here, together with the day limit in the
            // condition.
            return sdf.format(calWhen.getTime());
        } else {
            // Builds the instant one year before now; anything after it gets a month-day label,
            // and anything earlier gets the full year.
            Calendar calendar_before = Calendar.getInstance();
            calendar_before.setTimeInMillis(calNow.getTimeInMillis());
            calendar_before.set(Calendar.YEAR, calendar_before.get(Calendar.YEAR) - 1);
            if (calendar_before.getTimeInMillis() < calWhen.getTimeInMillis()) {
                // 一年之内
                SimpleDateFormat sdf = new SimpleDateFormat("M月d号a h:mm", Locale.CHINA);
                return sdf.format(calWhen.getTime());
            }
            // 一年以前
            SimpleDateFormat sdf = new SimpleDateFormat("y年M月d号 HH:mm", Locale.CHINA);
            return sdf.format(calWhen.getTime());
        }
    }
}
