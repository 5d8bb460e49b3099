/*
 * Lists the logged-in merchant's task bills with pull-to-refresh. RefreshListActivity calls
 * onPageRequestLoad, which clears the adapter on a refresh, fetches the bills and appends them.
 * The pager is told whether each load succeeded. Each row shows the task title and a styled line
 * of settled and unsettled amounts.
 */
package com.talravia.scyscz.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.LayoutTitleRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.TakeApi;
import com.talravia.scyscz.beans.TaskBillInfo;
import com.talravia.scyscz.databinding.ItemBillDetailBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TaskBillActivity extends RefreshListActivity<LayoutTitleRefreshListBinding> {

    BindingAdapter<TaskBillInfo, ItemBillDetailBinding> adapter = new BindingAdapter<TaskBillInfo, ItemBillDetailBinding>() {
        @Override
        public void onBindView(ItemBillDetailBinding viewBinding, int position, TaskBillInfo item) {
            viewBinding.tvTitle.setText(item.getTaskTitle());
            // Builds one spanned string: the settled amount large and orange, a slash, then the
            // unsettled amount small and grey. %.02f gives two decimals, so 12.5 becomes 已结算12.50.
            SpanUtils.with(viewBinding.tvState)
                    .append(String.format("已结算%.02f", item.getSettlementAmount())).setFontSize(17, true).setForegroundColor(getColor(R.color.text_color_orange))
                    .append("/").setFontSize(17, true).setForegroundColor(getColor(R.color.text_color_title))
                    .append(String.format("未结算%.02f", item.getGraduate())).setFontSize(12, true).setForegroundColor(getColor(R.color.text_color_hint)).create();
        }
    };


    @Override
    protected void initData() {
        binding.titleBar.setTitleText("我的账户");
        pager.setAutoLoad(true);
        binding.includeLayout.rvContent.setAdapter(adapter);
        binding.includeLayout.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.includeLayout.tvEmpty);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        // The list is cleared before the request, so a refresh replaces the rows instead of adding
        // to them.
        if (isRefresh) {
            adapter.removeAllData();
        }
        // The request carries only the merchant ID and no page data, so every load asks for the
        // same full list.
        EasyHttp.get(this).api(TakeApi.GetInAll.builder().merchantId(AppConfig.getUserLoginInfo().getId()).build()).request(new OnHttpListener<HttpData<List<TaskBillInfo>>>() {
            @Override
            public void onSucceed(HttpData<List<TaskBillInfo>> result) {
                // The pager gets the raw result before isSuccess is checked. A result that is not
                // a success only shows the server's message and adds no rows.
                pager.setLoadSuccess(result);
                if (result.isSuccess()) {
                    adapter.addData(result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                pager.setLoadFailed();
                showToastForHttpFail(e);
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.includeLayout.refreshLayout;
    }
}
