/*
 * Stand-in for PickerView (top.defaults.view) in this build: the base of the pickers here, a row of
 * NumberPicker columns; a user change in a column calls onColumnChanged.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * In this stub the picker is a row of NumberPicker columns in a LinearLayout, unlike the library's
 * PickerView, which is a single view that draws its own wheel of items.
 */
public class PickerView extends LinearLayout {
    protected NumberPicker[] columns = new NumberPicker[0];

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    protected void setColumnCount(int count) {
        if (columns.length == count) return;
        removeAllViews();
        columns = new NumberPicker[count];
        for (int i = 0; i < count; i++) {
            NumberPicker picker = new NumberPicker(getContext());
            // Picked by scrolling only, not typed.
            picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            int column = i;
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onColumnChanged(column));
            columns[i] = picker;
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    protected void onColumnChanged(int column) {
    }

    /** Shows the labels in a column (an empty column is disabled) and picks the one at index. */
    protected static void fill(NumberPicker picker, String[] labels, int index) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        picker.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
        picker.setValue(Math.max(0, Math.min(index, labels.length - 1)));
        picker.setWrapSelectorWheel(false);
        picker.setEnabled(labels.length > 0);
    }

    public interface PickerItem {
        String getText();
    }
}
