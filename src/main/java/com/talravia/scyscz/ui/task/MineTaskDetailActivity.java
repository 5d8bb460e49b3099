/*
 * Form for a task entry. Each of two text fields opens a dictionary selector screen, and the
 * chosen entry's name is shown and kept in a field. The time field chains two date-time dialogs:
 * the first picks a start, the second an end. Both values are stored only after the second pick.
 * The commit button posts a request; on a successful response the screen returns RESULT_OK and
 * closes.
 */
package com.talravia.scyscz.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.talravia.copy.dialog.DateTimePickerDialog;
import com.talravia.copy.dialog.IValue;
import com.talravia.copy.dialog.OnSelectedListener;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.beans.DictionaryInfo;
import com.talravia.scyscz.databinding.ActivityMineTaskDetailBinding;
import com.talravia.scyscz.ui.selector.DictionarySelectorActivity;
import com.talravia.uibase.ui.OnActivityResultCallBack;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.Calendar;

@Deprecated
public class MineTaskDetailActivity extends MyBindingActivity<ActivityMineTaskDetailBinding> {

    /**
     * Picked dictionary entries; they stay null until the matching selector returns a non-null
     * result.
     */
    DictionaryInfo mDictionaryInfoType;
    DictionaryInfo mDictionaryInfoSettlementType;

    /**
     * Set together after the end is picked; setWorkTimeText shows "----" for whichever is null.
     */
    Calendar start;
    Calendar end;

    /**
     * Builds the launch intent, carrying the id under the "data" extra.
     */
    public static Intent getIntent(Context context, String id) {
        return new Intent(context, MineTaskDetailActivity.class).putExtra("data", id);
    }

    @Override
    protected void initData() {
        // Both times are null on entry, so the field first reads "---- 至 ----".
        setWorkTimeText();
    }

    @Override
    protected void setListener() {
        // Selector code 1 is used for the type field and 2 for the settlement type; the result
        // callback is told which view to update.
        binding.tvType.setOnClickListener(view -> startActivityForResult(DictionarySelectorActivity.getIntent(getContext(), 1), new MyResult(binding.tvType, mDictionaryInfoType)));
        binding.tvSettlementType.setOnClickListener(view -> startActivityForResult(DictionarySelectorActivity.getIntent(getContext(), 2), new MyResult(binding.tvSettlementType, mDictionaryInfoSettlementType)));
        binding.tvTime.setOnClickListener(view -> showSelectedTimeDialog(null));

        binding.btCommit.setOnClickListener(view -> requestAdd());
    }

    /**
     * Result callback for one selector launch; it sets the given view's text and stores the pick
     * in the field that matches that view.
     */
    class MyResult implements OnActivityResultCallBack {

        TextView showView;
        DictionaryInfo obj;

        public MyResult(TextView showView, DictionaryInfo obj) {
            this.showView = showView;
            this.obj = obj;
        }

        @Override
        public void onActivityResult(int resultCode, Intent data) {
            // A cancelled result or a missing "data" extra leaves the view and the stored pick
            // unchanged.
            if (resultCode == Activity.RESULT_OK) {
                DictionaryInfo dictionaryInfo = (DictionaryInfo) data.getSerializableExtra("data");
                if (dictionaryInfo != null) {
                    showView.setText(dictionaryInfo.getNAME());
                    obj = dictionaryInfo;
                    // obj is only this callback's copy; the pick is kept in the activity's field.
                    if (showView == binding.tvType) mDictionaryInfoType = dictionaryInfo;
                    else mDictionaryInfoSettlementType = dictionaryInfo;
                }
            }
        }
    }

    /**
     * A null argument means this is the start pick; a selection then reopens the dialog with that
     * start. A selection in that second dialog commits both times. Closing the second dialog
     * without a pick leaves the earlier start and end as they were.
     */
    private void showSelectedTimeDialog(Calendar startTime) {
        new DateTimePickerDialog(getContext(), 2).setTitleBar(new IValue<TitleBarView>() {

                    @Override
                    public void onValue(TitleBarView titleBar) {
                        titleBar.setTitleText(startTime==null?"选择开始时间":"选择结束时间");
                    }
                }).setStartTime(startTime).setListener(new OnSelectedListener<Calendar>() {

            @Override
            public void onSelected(Calendar selectedTime) {
                if (startTime == null) {
                    showSelectedTimeDialog(selectedTime);
                } else {
                    MineTaskDetailActivity.this.start = startTime;
                    MineTaskDetailActivity.this.end = selectedTime;

                    setWorkTimeText();
                }
            }
        }).show();
    }

    private void setWorkTimeText() {
        // The pattern separates hours and minutes with a hyphen, not a colon.
        binding.tvTime.setText(String.format("%s 至 %s", start == null ? "----" : TimeUtils.date2String(start.getTime(), "yyyy-MM-dd HH-mm"), end != null ? TimeUtils.date2String(end.getTime(), "yyyy-MM-dd HH-mm") : "----"));
    }

    private void requestAdd() {
        // The server message is toasted on every response. Only a successful one sets RESULT_OK
        // and finishes, which lets the caller refresh.
        EasyHttp.post(this)
                .request(new OnHttpListener<HttpData>() {
                    @Override
                    public void onSucceed(HttpData result) {
                        showToast(result.getMsg());
                        if (result.isSuccess()) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        showToastForHttpFail(e);
                    }
                });
    }
}
