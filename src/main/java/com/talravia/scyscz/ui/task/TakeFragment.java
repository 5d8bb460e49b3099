/*
 * Paged list of tasks for the logged-in user, filtered by a mode that is passed in through the
 * fragment arguments. Each page request posts the pager's page and size together with fixed task
 * filters. A successful response is appended to MineTaskAdapter, which formats rows according to
 * the same mode. Tapping a row opens the detail screen, and an OK result from it refreshes the
 * list.
 */
package com.talravia.scyscz.ui.task;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.LayoutRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.TakeApi;
import com.talravia.scyscz.beans.TakeInfo;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 任务
 */
public class TakeFragment extends RefreshListFragment<LayoutRefreshListBinding> {


    /**
     * Created in initData because the adapter needs the mode that is read from the arguments
     * there.
     */
    MineTaskAdapter adapter;
    int mode;

    /**
     * Stores mode in the arguments bundle, which the fragment framework keeps when it recreates
     * the fragment; initData reads it back.
     */
    public static TakeFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        TakeFragment dataFragment = new TakeFragment();
        dataFragment.setArguments(bundle);
        return dataFragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initData() {
        // Assumes the fragment was built through newInstance; without arguments, getArguments
        // returns null here.
        mode = getArguments().getInt("mode");
        adapter = new MineTaskAdapter(mode);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only middle dividers are shown, so spacing appears between rows but not above the first
        // row or below the last.
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDivider(R.drawable.divider_transparent_12).setShowDividerVertical(DividerDecoration.DIVIDER_middle));
        binding.rvContent.setAdapter(adapter);
        pager.setAutoLoad(true);

        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.tvEmpty);
    }

    @Override
    protected void setListener() {
        // The same mode is passed on to the detail screen. Only a RESULT_OK return triggers a
        // refresh, so a plain back press keeps the current list.
        adapter.setOnItemClickListener((item, position, view, holder) ->
                startActivityForResult(TaskTakeDetailActivity.getIntent(getContext(), item, mode),
                        (resultCode, data) -> {
                            if (resultCode == Activity.RESULT_OK) {
                                pager.autoRefresh();
                            }
                        }));
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        // Rows are cleared before the request is sent, so the list is empty while a refresh is in
        // flight.
        if (isRefresh) {
            adapter.removeAllData();
        }
        // The filters are fixed except two: the user id comes from the stored login info and
        // status carries this fragment's mode.
        EasyHttp.post(this)
                .api(TakeApi.GetPageListJson.builder().page(pager.getPage()).size(pager.getSize())
                        .TakeStatus("1").TakeUserId(AppConfig.getUserLoginInfo().getId()).TaskType("1")
                        .status(mode)
                        .build())
                .request(new OnHttpListener<HttpData<List<TakeInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<TakeInfo>> result) {
                        // The pager is updated from the response before the success check, so it
                        // is told the outcome even when the server reports an error.
                        pager.setLoadSuccess(result);
                        if (result.isSuccess()) {
                            adapter.addData(result.getData());
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Marks the page as failed so the pager can end its loading state, then
                        // shows the network error.
                        pager.setLoadFailed();
                        showToastForHttpFail(e);
                    }
                });
    }
}
