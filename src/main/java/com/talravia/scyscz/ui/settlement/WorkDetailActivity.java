/*
 * Shows a pull-to-refresh list of work-record rows under a title bar. Every row shows the same
 * fixed labels and bolded values, whatever its item string is. initData wires the adapter, row
 * spacing and empty hint into the shared title-and-list layout, then turns on auto-loading. The
 * base class then calls onPageRequestLoad for each refresh or load-more. Each call appends two
 * empty-string items and reports a successful load of two.
 */
package com.talravia.scyscz.ui.settlement;

import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.LayoutTitleRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.databinding.ItemWorkDetailBinding;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 记工详细
 */
public class WorkDetailActivity extends RefreshListActivity<LayoutTitleRefreshListBinding> {
    /**
     * The item string is never read, so all rows bind identical text and only the row count
     * changes what is shown.
     */
    BindingAdapter<String, ItemWorkDetailBinding> adapter = new BindingAdapter<String, ItemWorkDetailBinding>() {
        @Override
        public void onBindView(ItemWorkDetailBinding binding, int position, String item) {
            binding.tvTitle.setText("sddddddddd");
            binding.tvState.setText("未结算");
            // Each SpanUtils chain builds one styled string: the label stays plain and setBold
            // applies only to the span appended just before it, the value.
            SpanUtils.with(binding.tvContent1).append("成员：").append("某某某 某某").setBold().create();
            SpanUtils.with(binding.tvContent2).append("项目：").append("某某某 某某").setBold().create();
            SpanUtils.with(binding.tvContent3).append("时间：").append("某某某 某某").setBold().create();
            SpanUtils.with(binding.tvContent4).append("工时：").append("某某某 某某").setBold().create();
            SpanUtils.with(binding.tvContent5).append("工资：").append("某某某 某某").setBold().create();
        }
    };

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.includeLayout.refreshLayout;
    }

    @Override
    protected void initData() {
        binding.titleBar.setTitleText("记工详细");
        pager.setAutoLoad(true);
        binding.includeLayout.rvContent.setAdapter(adapter);
        // Adds transparent 12 spacing between rows and after the last row, with none above the
        // first.
        binding.includeLayout.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDividerVertical(R.drawable.divider_transparent_12).setShowDivider(DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end));
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.includeLayout.tvEmpty);
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        // Only a refresh clears the rows; a load-more keeps them and appends, so two loads give
        // four rows.
        if (isRefresh) {
            adapter.removeAllData();
        }

        adapter.addDatas("", "");
        // Reports success with a count that matches the two items just appended.
        pager.setLoadSuccess(true, 2);
    }

    @Override
    protected void setListener() {

    }
}
