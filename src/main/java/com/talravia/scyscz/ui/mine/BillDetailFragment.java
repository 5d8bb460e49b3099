package com.talravia.scyscz.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.ui.RefreshListFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.databinding.FragmentBillDetailBinding;
import com.talravia.scyscz.databinding.ItemBillDetailBinding;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Shows a bill-detail list with income and expense totals and a month header, all filled with
 * fixed values in initData. No request is made: each page load is reported to the pager as
 * successful at once.
 */
@Deprecated
public class BillDetailFragment extends RefreshListFragment<FragmentBillDetailBinding> {

    int mode;
    BindingAdapter<String, ItemBillDetailBinding> adapter = new BindingAdapter<String, ItemBillDetailBinding>() {
        @Override
        public void onBindView(@NonNull ItemBillDetailBinding holder, int position, String item) {
            holder.tvTitle.setText("u67867i8i78o78");
            holder.tvState.setText("222");
        }
    };

    /**
     * Stores the mode under the key "mode" in the arguments Bundle.
     */
    public static BillDetailFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        BillDetailFragment fragment = new BillDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initData() {
        binding.rvContent.setAdapter(adapter);
        adapter.addDatas(new String[]{"", "", ""});
        // SpanUtils applies each setter to the span just appended, so only the amount gets bold
        // while both parts are white at size 14.
        SpanUtils.with(binding.tvContent1).append("总收入").setFontSize(14, true)
                .setForegroundColor(getColor(R.color.text_color_white))
                .append("￥ 12515").setFontSize(14, true)
                .setForegroundColor(getColor(R.color.text_color_white))
                .setBold().create();
        SpanUtils.with(binding.tvContent2).append("总支出").setFontSize(14, true)
                .setForegroundColor(getColor(R.color.text_color_white))
                .append("￥ 1252515").setFontSize(14, true)
                .setForegroundColor(getColor(R.color.text_color_white))
                .setBold().create();
        binding.tvTime.setText("2020年5月");
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        // Ends every refresh or load-more request immediately as a success, so the refresh layout
        // stops without any network call.
        pager.setLoadSuccess(true, 2);
    }
}
