/*
 * Shows a pull-to-refresh list of statistics cards, each with a title and three name/value pairs,
 * all set to the same fixed text. initData sets the title, enables auto-loading and wires the
 * adapter, spacing and empty hint into the shared title-and-list layout. onPageRequestLoad clears
 * on refresh and appends two items each time.
 */
package com.talravia.scyscz.ui.settlement;

import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.LayoutTitleRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.databinding.ItemWorkStatisticsBinding;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 记工统计
 */
public class WorkStatisticsActivity extends RefreshListActivity<LayoutTitleRefreshListBinding> {
    /**
     * The item string is not used; each of the seven text views gets the same text on every row.
     */
    BindingAdapter<String, ItemWorkStatisticsBinding> adapter = new BindingAdapter<String, ItemWorkStatisticsBinding>() {
        @Override
        public void onBindView(ItemWorkStatisticsBinding binding, int position, String item) {
            binding.tvTitle.setText("sddddddddd");

            binding.tvName1.setText("sddddddddd");
            binding.tvContent1.setText("sddddddddd");
            binding.tvName2.setText("sddddddddd");
            binding.tvContent2.setText("sddddddddd");
            binding.tvName3.setText("sddddddddd");
            binding.tvContent3.setText("sddddddddd");
        }
    };

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.includeLayout.refreshLayout;
    }

    @Override
    protected void initData() {
        binding.titleBar.setTitleText("记工统计");
        pager.setAutoLoad(true);
        // The adapter is attached before the decoration and the empty-hint binding that both refer
        // to this list.
        binding.includeLayout.rvContent.setAdapter(adapter);
        // This is the same decoration as the settlement list: transparent 12 drawables both ways,
        // shown at the beginning, the middle and the end.
        binding.includeLayout.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDividerVertical(R.drawable.divider_transparent_12).setDividerHorizontal(R.drawable.divider_transparent_12)
                .setShowDivider(DividerDecoration.DIVIDER_begin | DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end));
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.includeLayout.tvEmpty);
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        // Without this clear, each refresh would stack two more rows on top of the old ones.
        if (isRefresh) {
            adapter.removeAllData();
        }

        adapter.addDatas("", "");
        // Success with two items, the number appended just above.
        pager.setLoadSuccess(true, 2);
    }

    @Override
    protected void setListener() {

    }
}
