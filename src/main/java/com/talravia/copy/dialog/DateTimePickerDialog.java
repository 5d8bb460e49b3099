/*
 * A bottom-sheet date and time picker with a title bar, configured through the same IInitView
 * pattern as the address picker. The default setup bounds the picker to a fixed range, starts it
 * at the current time, and wires the title buttons. Confirming dismisses the dialog and hands the
 * last reported Calendar to the listener.
 */
package com.talravia.copy.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talravia.copy.R;
import com.talravia.copy.widget.TitleBarView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

public class DateTimePickerDialog extends BottomSheetDialog {
    public TitleBarView titleBar;
    public DateTimePickerView vPicker;

    public DateTimePickerDialog(@NonNull Context context) {
        // The value 2 is passed straight through to DateTimePickerView.setType.
        this(context, 2);
    }

    public DateTimePickerDialog(@NonNull Context context, int type) {
        super(context, 0);
        setContentView(R.layout.dialog_datetime_picker);
        initView();
        // This stays null until the picker reports a change.
        vPicker.setOnSelectedDateChangedListener(date -> selected = date);
        setCancelable(false);
        setDefault(type);
    }

    Calendar selected;

    IInitView<DateTimePickerView> iInitView;

    private void setDefault(int type) {
        setInitView(new IInitView<DateTimePickerView>() {

            @Override
            public void onSetPicker(DateTimePickerView vPicker) {
                // The picker starts at the current moment.
                vPicker.setSelectedDate(Calendar.getInstance());
                Calendar startCalendar = Calendar.getInstance();
                // Calendar months are zero-based, so this range runs from 1970-01-01 00:00:00 to
                // 2050-12-31 23:59:59.
                startCalendar.set(1970, 0, 1, 0, 0, 0);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(2050, 11, 31, 23, 59, 59);
                vPicker.setStartDate(startCalendar);
                vPicker.setEndDate(endCalendar);
                vPicker.setType(type);
                vPicker.setMinutesInterval(1);
            }

            @Override
            public void onSetTitle(TitleBarView titleBar) {
                titleBar.setLeftText("取消");
                titleBar.setTitleText("选择时间");
                titleBar.setRightText("确定");
                titleBar.tvTitleBarLeft.setOnClickListener(v -> dismiss());
                titleBar.tvTitleBarRight.setOnClickListener(v -> {
                    // The listener receives selected as it is, which can be null if the picker
                    // never reported a change.
                    dismiss();
                    if (listener != null) {
                        listener.onSelected(selected);
                    }
                });
            }
        });
    }

    public DateTimePickerDialog setTitleBar(IValue<TitleBarView> init) {
        init.onValue(titleBar);
        return this;
    }

    public DateTimePickerDialog setPicker(IValue<DateTimePickerView> init) {
        init.onValue(vPicker);
        return this;
    }

    /**
     * Both callbacks run at once on the existing views, so a replacement overrides the default
     * range and the title buttons.
     */
    public DateTimePickerDialog setInitView(IInitView<DateTimePickerView> iInitView) {
        this.iInitView = iInitView;
        iInitView.onSetPicker(vPicker);
        iInitView.onSetTitle(titleBar);
        return this;
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        vPicker = findViewById(R.id.v_picker);
    }

    OnSelectedListener<Calendar> listener;

    public DateTimePickerDialog setListener(OnSelectedListener<Calendar> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null argument is ignored, which keeps the default start bound; setEndTime behaves the same
     * way.
     */
    public DateTimePickerDialog setStartTime(Calendar calendar) {
        if(calendar!=null){
            vPicker.setStartDate(calendar);
        }
        return this;
    }

    public DateTimePickerDialog setEndTime(Calendar calendar) {
        if(calendar!=null){
            vPicker.setEndDate(calendar);
        }
        return this;
    }
}
