/*
 * Builds a Calendar from explicit date and time fields, starting from the current moment and
 * overwriting only the fields that are passed.
 */
package com.talravia.copy.helper;

import java.util.Calendar;

/**
 * 说明：Calendar快速生成
 **/
public class CalendarHelper {
    /**
     * Month is zero-based as in Calendar, so 0 is January. Hour, minute, second and millisecond
     * keep the values of the current time.
     */
    public static Calendar getInstance(int year, int month, int day){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day);
        return calendar;
    }


    public static Calendar getInstance(int year, int month, int day, int hour, int minute){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day,hour,minute);
        return calendar;
    }


    public static Calendar getInstance(int year, int month, int day, int hour, int minute, int second){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day,hour,minute,second);
        return calendar;
    }

}
