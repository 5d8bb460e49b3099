/*
 * Sign-in screen with a clock-in label, a current-address line and a list of sign-in records. It
 * uses its own layout, so the refresh view and the list are reached directly on the binding rather
 * than through an included layout. initData builds the label from the clock time at that moment
 * and then starts the address lookup. The lookup shows a locating text and replaces it after a
 * delay. List loads come through onPageRequestLoad, three items per call.
 */
package com.talravia.scyscz.ui.settlement;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.helper.HandlerHelper;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.databinding.ActivityWorkSignInBinding;
import com.talravia.scyscz.databinding.ItemCardSignInBinding;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 记工签到
 */
public class WorkSignInActivity extends RefreshListActivity<ActivityWorkSignInBinding> {
    BindingAdapter<String, ItemCardSignInBinding> adapter = new BindingAdapter<String, ItemCardSignInBinding>() {
        @Override
        public void onBindView(ItemCardSignInBinding binding, int position, String item) {
            binding.tvContent1.setText("sssssssssss");
            binding.tvContent2.setText("sssssssss4444ss");

            binding.tvTime1.setText("20:54");
            // Only the first content view is marked checked; the second keeps whatever checked
            // state the layout gives it.
            binding.tvContent1.setChecked(true);

            binding.tvTime2.setText("15:26");
        }
    };

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initData() {
        binding.rvContent.setAdapter(adapter);

        binding.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDividerVertical(R.drawable.divider_transparent_12).setDividerHorizontal(R.drawable.divider_transparent_12)
                .setShowDivider(DividerDecoration.DIVIDER_begin | DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end));
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.tvEmpty);

        // Two lines in one view: a bold 24-size label, then the time as hours and minutes at size
        // 15. The time is read once here and is not updated afterwards.
        SpanUtils.with(binding.tvSignIn)
                .append("上班打卡\n")
                .setFontSize(24, true)
                .setBold()
                .append(TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm"))
                .setFontSize(15, true)
                .create();

        requestLocation();
    }

    /**
     * Sets the address view twice: a locating text at once, then the final text 1500 ms later.
     */
    private void requestLocation() {
        binding.tvAddress.setText("定位中...");

        // The delayed text is posted to the main-thread handler, so it is set on the UI thread
        // after the 1500 ms delay.
        HandlerHelper.main().postDelayed(() ->
                binding.tvAddress.setText("xxxx xxx xxx xxx")

                , 1500);
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        if (isRefresh) {
            adapter.removeAllData();
        }

        // Three items per call here, against two in the other settlement lists; the count below
        // matches.
        adapter.addDatas("", "", "");
        pager.setLoadSuccess(true, 3);
    }

    @Override
    protected void setListener() {

    }
}
