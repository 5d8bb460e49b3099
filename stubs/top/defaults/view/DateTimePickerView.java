/*
 * Stand-in for PickerView's DateTimePickerView (top.defaults.view) in this build: year, month and
 * day columns, plus hour and minute for TYPE_YEAR_MONTH_DAY_HOUR_MINUTE, kept between the start and
 * end dates, minutes in steps of the interval. The listener gets the picked date on every change,
 * the first one included.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimePickerView extends PickerView {
    public static final int TYPE_YEAR_MONTH_DAY_HOUR_MINUTE = 2;
    public static final int TYPE_YEAR_MONTH_DAY = 3;

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private int type = TYPE_YEAR_MONTH_DAY_HOUR_MINUTE;
    private int minutesInterval = 1;
    private Calendar start = new GregorianCalendar(1900, Calendar.JANUARY, 1, 0, 0);
    private Calendar end = new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59);
    private Calendar selected = Calendar.getInstance();
    // The first value of each column and its step, to turn a picked index back into a value.
    private final int[] lows = new int[FIELDS.length];
    private final int[] steps = new int[FIELDS.length];
    private OnSelectedDateChangedListener listener;
    private long reported;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    public void setType(int type) {
        this.type = type;
        update();
    }

    public void setStartDate(Calendar date) {
        start = (Calendar) date.clone();
        update();
    }

    public void setEndDate(Calendar date) {
        end = (Calendar) date.clone();
        update();
    }

    public void setSelectedDate(Calendar date) {
        selected = (Calendar) date.clone();
        update();
    }

    public void setMinutesInterval(int minutesInterval) {
        this.minutesInterval = Math.max(1, minutesInterval);
        update();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
        if (listener != null) {
            reported = selected.getTimeInMillis();
            listener.onSelectedDateChanged((Calendar) selected.clone());
        }
    }

    @Override
    protected void onColumnChanged(int column) {
        Calendar date = (Calendar) selected.clone();
        // Day 1 while year and month change, so a short month does not roll the date over.
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < columns.length; i++) {
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) date.set(FIELDS[i], valueAt(i));
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(valueAt(2), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected = date;
        update();
    }

    private int valueAt(int column) {
        return lows[column] + columns[column].getValue() * steps[column];
    }

    private void update() {
        if (selected.before(start)) selected = (Calendar) start.clone();
        if (selected.after(end)) selected = (Calendar) end.clone();
        setColumnCount(type == TYPE_YEAR_MONTH_DAY_HOUR_MINUTE ? 5 : 3);
        // A column is limited by start/end only while the columns before it sit on start/end.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < columns.length; i++) {
            int field = FIELDS[i];
            int step = field == Calendar.MINUTE ? minutesInterval : 1;
            int low = atStart ? start.get(field) : selected.getActualMinimum(field);
            int high = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int index = Math.max(0, (selected.get(field) - low) / step);
            String[] labels = new String[(high - low) / step + 1];
            for (int k = 0; k < labels.length; k++) {
                labels[k] = (low + k * step + (field == Calendar.MONTH ? 1 : 0)) + UNITS[i];
            }
            lows[i] = low;
            steps[i] = step;
            fill(columns[i], labels, index);
            // Minutes off the interval move onto the shown step.
            selected.set(field, valueAt(i));
            atStart &= selected.get(field) == start.get(field);
            atEnd &= selected.get(field) == end.get(field);
        }
        if (listener != null && selected.getTimeInMillis() != reported) {
            reported = selected.getTimeInMillis();
            listener.onSelectedDateChanged((Calendar) selected.clone());
        }
    }

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }
}
