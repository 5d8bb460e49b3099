/*
 * Stand-in for PickerView's DivisionPickerView (top.defaults.view) in this build: province, city
 * and area columns (province and city only for TYPE_PROVINCE_AND_CITY). The listener gets the
 * deepest picked division on every change, the first one included.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Collections;
import java.util.List;

public class DivisionPickerView extends PickerView {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PROVINCE_AND_CITY = 1;

    private List<? extends Division> divisions = Collections.emptyList();
    private int type = TYPE_ALL;
    private final int[] picked = new int[3];
    private OnSelectedDivisionChangedListener listener;
    private Division reported;

    public DivisionPickerView(Context context) {
        this(context, null);
    }

    public DivisionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    public void setDivisions(List<? extends Division> divisions) {
        this.divisions = divisions == null ? Collections.emptyList() : divisions;
        picked[0] = picked[1] = picked[2] = 0;
        update();
    }

    public void setType(int type) {
        this.type = type;
        update();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDivisionChangedListener listener) {
        this.listener = listener;
        reported = null;
        update();
    }

    @Override
    protected void onColumnChanged(int column) {
        picked[column] = columns[column].getValue();
        for (int i = column + 1; i < picked.length; i++) picked[i] = 0;
        update();
    }

    private void update() {
        setColumnCount(type == TYPE_PROVINCE_AND_CITY ? 2 : 3);
        List<? extends Division> level = divisions;
        Division deepest = null;
        for (int i = 0; i < columns.length; i++) {
            int n = level == null ? 0 : level.size();
            String[] labels = new String[n];
            for (int k = 0; k < n; k++) labels[k] = level.get(k).getText();
            picked[i] = Math.min(picked[i], Math.max(0, n - 1));
            fill(columns[i], labels, picked[i]);
            if (n == 0) {
                level = null;
                continue;
            }
            deepest = level.get(picked[i]);
            level = deepest.getChildren();
        }
        if (listener != null && deepest != null && deepest != reported) {
            reported = deepest;
            listener.onSelectedDivisionChanged(deepest);
        }
    }

    public interface OnSelectedDivisionChangedListener {
        void onSelectedDivisionChanged(Division division);
    }
}
