/*
 * Stand-in for CalendarView (com.haibin.calendarview) in this build: one month as a grid of days,
 * today selected at first. A tap selects a day, scrollToCalendar jumps to a date; month and year
 * changes are reported to the listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

public class CalendarView extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF2F7CF6;
    private static final int TEXT_COLOR = 0xFF333333;

    private final TextView[] cells = new TextView[42];
    private int year;
    private int month;
    private Calendar selected;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = row();
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout days = row();
            for (int c = 0; c < 7; c++) {
                TextView cell = cell("");
                // A tap here reaches no listener, while the real view reports selections through
                // its calendar-select listener.
                cell.setOnClickListener(v -> select(year, month, (Integer) v.getTag()));
                cells[r * 7 + c] = cell;
                days.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        GregorianCalendar today = new GregorianCalendar();
        select(today.get(GregorianCalendar.YEAR), today.get(GregorianCalendar.MONTH) + 1,
                today.get(GregorianCalendar.DAY_OF_MONTH));
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(TEXT_COLOR);
        cell.setText(text);
        return cell;
    }

    private void select(int newYear, int newMonth, int day) {
        boolean yearChanged = newYear != year;
        boolean monthChanged = yearChanged || newMonth != month;
        year = newYear;
        month = newMonth;
        selected = new Calendar(newYear, newMonth, day);
        GregorianCalendar first = new GregorianCalendar(year, month - 1, 1);
        int offset = first.get(GregorianCalendar.DAY_OF_WEEK) - 1;
        int max = first.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int d = i - offset + 1;
            boolean inMonth = d >= 1 && d <= max;
            TextView cell = cells[i];
            cell.setText(inMonth ? String.valueOf(d) : "");
            cell.setTag(d);
            cell.setClickable(inMonth);
            cell.setBackgroundColor(inMonth && d == day ? SELECTED_COLOR : 0);
            cell.setTextColor(inMonth && d == day ? 0xFFFFFFFF : TEXT_COLOR);
        }
        // The selection is set first: listeners read it back.
        if (monthChanged && monthListener != null) monthListener.onMonthChange(year, month);
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /**
     * smoothScroll is ignored and the grid jumps at once, while the real view can animate the
     * scroll.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(year, month, day);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
