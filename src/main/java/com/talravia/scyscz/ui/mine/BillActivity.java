/*
 * Shows a summary of unsettled, total and settled amounts. initData first writes zero values, then
 * load fetches the summary for the logged-in user's id and, when at least one record comes back,
 * overwrites the texts with the first record's values.
 */
package com.talravia.scyscz.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.TakeApi;
import com.talravia.scyscz.beans.TaskBillInfo;
import com.talravia.scyscz.databinding.ActivityBillBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.uibase.viewpager.BaseFragmentAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

@Deprecated
public class BillActivity extends MyBindingActivity<ActivityBillBinding> {
    BaseFragmentAdapter adapter;

    /**
     * Builds a plain Intent with no extras for starting this screen.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, BillActivity.class);
    }

    @Override
    protected void initData() {
        // Two spans in white: the label at size 14 and the amount line at size 20; both are shown
        // as zero until the request returns.
        SpanUtils.with(binding.tvBalance)
                .append("未结算\n￥").setFontSize(14, true).setForegroundColor(getColor(R.color.text_color_white))
                .append("0\n 总金额：0").setFontSize(20, true).setForegroundColor(getColor(R.color.text_color_white))
                .create();
        binding.tvYjs.setText("已结算：0");
        load();
    }

    private void load() {
        showLoadingDialog();
        EasyHttp.get(this).api(TakeApi.GetInAll.builder().merchantId(AppConfig.getUserLoginInfo().getId()).build()).request(new OnHttpListener<HttpData<List<TaskBillInfo>>>() {
            @Override
            public void onSucceed(HttpData<List<TaskBillInfo>> result) {
                hideLoadingDialog();
                if (result.isSuccess()) {
                    // Only the first record is read; an empty list keeps the zero texts, and a
                    // failed response shows the server message instead.
                    if(!result.getData().isEmpty()) {
                        SpanUtils.with(binding.tvBalance)
                                .append("未结算\n￥").setFontSize(14, true).setForegroundColor(getColor(R.color.text_color_white))
                                .append(result.getData().get(0).getWjs() + "\n 总金额：" + result.getData().get(0).getZje()).setFontSize(20, true).setForegroundColor(getColor(R.color.text_color_white))
                                .create();
                        binding.tvYjs.setText("已结算：" + result.getData().get(0).getYjs());
                    }
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                // Hides the dialog on network failure too, so it is never left open.
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }

    @Override
    protected void setListener() {

    }
}
