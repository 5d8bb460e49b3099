/*
 * Lists training notices page by page and opens the chosen one's content in a rich-text screen.
 * The inherited pager calls onPageRequestLoad for each refresh or next page; the handler posts a
 * page request and appends the returned items to the adapter. The pager is told of each success or
 * failure so the refresh layout from getRefreshLayout can end its animation.
 */
package com.talravia.scyscz.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.LayoutTitleRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.helper.SkeletonHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.InfoApi;
import com.talravia.scyscz.beans.NoticeInfo;
import com.talravia.scyscz.databinding.ItemNewsBinding;
import com.talravia.scyscz.ui.other.RichTextActivity;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TrainFragment extends RefreshListFragment<LayoutTitleRefreshListBinding> {

    public static TrainFragment newInstance() {
        Bundle bundle = new Bundle();
        TrainFragment fragment = new TrainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar settings hold whenever this tab is shown
        // again.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    BindingAdapter<NoticeInfo, ItemNewsBinding> adapter = new BindingAdapter<NoticeInfo, ItemNewsBinding>() {
        @Override
        public void onBindView(@NonNull ItemNewsBinding holder, int position, NoticeInfo item) {
            holder.tvTitle.setText(item.getInfoTitle());
            holder.tvTime.setText(item.getInfoDate());
            holder.tvDetail.setText("查看详情");
            // Items show only title, date and a fixed detail label; the body text is kept for the
            // detail screen instead.
            holder.tvContent.setVisibility(View.GONE);
        }
    };

    @Override
    protected void initData() {
        // Hides the left title-bar view and sets the title text.
        binding.titleBar.tvTitleBarLeft.setVisibility(View.GONE);
        binding.titleBar.setTitleText("在线培训");
        // Lets the pager start loading on its own, so no explicit first request is made here.
        pager.setAutoLoad(true);
        binding.includeLayout.rvContent.setAdapter(adapter);
        binding.includeLayout.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Ties the empty hint view to the adapter's contents.
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.includeLayout.tvEmpty);
        SkeletonHelper.with(getLifecycle(), binding.includeLayout.rvContent, R.layout.item_replace, pager, true);
    }

    @Override
    protected void setListener() {
        // Passes the notice's full content string to the rich-text screen under the same title.
        adapter.setOnItemClickListener((item, position, view, holder) ->
                RichTextActivity.startForArgs(getContext(), "在线培训", item.getInfoContent()));
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        if (isRefresh) {
            // A refresh clears old items before the request, so page one replaces the list rather
            // than adding to it; if the request then fails, the list stays empty.
            adapter.removeAllData();
        }
        EasyHttp.post(this).api(InfoApi.GetPageListJson.builder()
                .page(pager.getPage())
                .size(pager.getSize())
                .infoType("train")
                .build()).request(new OnHttpListener<HttpData<List<NoticeInfo>>>() {
            @Override
            public void onSucceed(HttpData<List<NoticeInfo>> result) {
                // The pager gets the whole result before the success check, so it learns the
                // outcome of every completed request, including server-side failures.
                pager.setLoadSuccess(result);
                if (result.isSuccess()) {
                    // Appends the page, keeping earlier pages in place during load-more.
                    adapter.addData(result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                // Marks the page as failed so the refresh or load-more state ends.
                pager.setLoadFailed();
                showToastForHttpFail(e);
            }
        });
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // The layout the base class drives for pull-to-refresh and load-more.
        return binding.includeLayout.refreshLayout;
    }
}
