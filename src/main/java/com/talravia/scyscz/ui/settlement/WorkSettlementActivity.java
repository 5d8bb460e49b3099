/*
 * Shows a pull-to-refresh list of settlement rows, each binding the same title, unsettled state
 * and amount text. initData sets the title, enables auto-loading and attaches the adapter, spacing
 * and empty hint to the shared title-and-list layout. Every refresh or load-more then passes
 * through onPageRequestLoad, which adds two items.
 */
package com.talravia.scyscz.ui.settlement;

import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.LayoutTitleRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.databinding.ItemWorkSettlementBinding;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 记工结算
 */
public class WorkSettlementActivity extends RefreshListActivity<LayoutTitleRefreshListBinding> {
    /**
     * Rows ignore their item string; position and data never change the three texts bound here.
     */
    BindingAdapter<String, ItemWorkSettlementBinding> adapter = new BindingAdapter<String, ItemWorkSettlementBinding>() {
        @Override
        public void onBindView(ItemWorkSettlementBinding binding, int position, String item) {
            binding.tvTitle.setText("sddddddddd");
            binding.tvState.setText("未结算");
            binding.tvContent.setText("51541");
        }
    };

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.includeLayout.refreshLayout;
    }

    @Override
    protected void initData() {
        binding.titleBar.setTitleText("记工结算");
        pager.setAutoLoad(true);
        binding.includeLayout.rvContent.setAdapter(adapter);
        // Unlike the detail list, this one also sets a horizontal divider and shows the dividers
        // at the beginning as well.
        binding.includeLayout.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDividerVertical(R.drawable.divider_transparent_12).setDividerHorizontal(R.drawable.divider_transparent_12)
                .setShowDivider(DividerDecoration.DIVIDER_begin | DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end));
        // Binds the empty hint to the adapter, so the hint follows whether the adapter holds rows.
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.includeLayout.tvEmpty);
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        // A refresh starts from an empty adapter. A load-more appends after the existing rows, so
        // the count grows by two per call.
        if (isRefresh) {
            adapter.removeAllData();
        }

        adapter.addDatas("", "");
        // The count of two passed here matches the two items added on the line above.
        pager.setLoadSuccess(true, 2);
    }

    @Override
    protected void setListener() {

    }
}
