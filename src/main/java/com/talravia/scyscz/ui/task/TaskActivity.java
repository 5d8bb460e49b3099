/*
 * Shows a paged, searchable list of tasks of one type, picked by the "mode" extra, filtered by a
 * province/city/county location. The location is read first from a per-user saved string and can
 * be changed through the city picker, and each change refreshes the list. Each page request sends
 * the current mode, location, search text and paging to the task list API and appends the results
 * to the adapter. Opening a task shows its detail screen, and a successful result from that screen
 * refreshes the list.
 */
package com.talravia.scyscz.ui.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.copy.ui.citylist.CityListActivity;
import com.talravia.copy.ui.citylist.Division;
import com.talravia.copy.ui.citylist.OnResult;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.TaskApi;
import com.talravia.scyscz.beans.TaskInfo;
import com.talravia.scyscz.databinding.ActivityTaskBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.global.SPConfig;
import com.talravia.uibase.ui.OnActivityResultCallBack;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.talravia.uibase.recyclerview.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TaskActivity extends RefreshListActivity<ActivityTaskBinding> {
    /**
     * Task type sent as taskType; 0 means no type was supplied and the screen closes.
     */
    int mode;
    /**
     * Location filter parts; each stays null when not saved and becomes "" when the picker clears
     * it.
     */
    String province, city, county;
    TaskTakeAdapter adapter;

    /**
     * The mode must be non-zero, or initData finishes the activity at once.
     */
    public static void startForArgs(Context context, int mode) {
        Intent i = new Intent(context, TaskActivity.class);
        i.putExtra("mode", mode);
        context.startActivity(i);
    }


    @Override
    protected void initData() {
        // A missing extra reads as 0, so a launch without startForArgs ends here.
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            finish();
            return;
        }
        // Only modes 1 and 2 have a title; any other non-zero mode leaves it blank.
        binding.titleBar.setTitleText(mode == 1 ? "单项任务" :
                mode == 2 ? "班组长招募" : "");

        adapter = new TaskTakeAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int positionInList, View view, RecyclerView.ViewHolder viewHolder) {
                startActivityForResult(TaskTakeDetailActivity.getIntent(getContext(), (TaskInfo) data), new OnActivityResultCallBack() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        // Only an OK result reloads from page one; cancelling keeps the current
                        // list and scroll.
                        if (resultCode == RESULT_OK) {
                            pager.autoRefresh();
                        }
                    }
                });
            }
        });
        binding.includeLayout.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.includeLayout.rvContent.addItemDecoration(new DividerDecoration(getContext())
                .setDivider(R.drawable.divider_transparent_12)
                .setShowDividerVertical(DividerDecoration.DIVIDER_middle));
        binding.includeLayout.rvContent.setAdapter(adapter);
        binding.tvLocation.setText("请选择");

        // The pager's query is later sent as the taskTitle filter.
        pager.bindEditTextAction(binding.etSearch, EditorInfo.IME_ACTION_SEARCH);
        pager.setAutoLoad(true);
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.includeLayout.tvEmpty);

        // Runs after the adapter and pager are set up, because it writes the location label.
        initLocation();
    }

    private void initLocation() {
        // Saved per user as "province-city-county", e.g. "P-C-D" gives P, C and D, while "P-C"
        // leaves county null.
        String strLocation = SPUtils.getInstance(SPConfig.getUserId()).getString(SPConfig.KEY_home_location_info);
        if (!TextUtils.isEmpty(strLocation)) {
            String[] locations = strLocation.split("-");
            if (locations != null) {
                if (locations.length > 0) {
                    province = locations[0];
                }
                if (locations.length > 1) {
                    city = locations[1];
                }
                if (locations.length > 2) {
                    county = locations[2];
                }
            }
        }
        setLocationText();
    }

    /**
     * Used by the picker callback; the refresh reloads page one with the new location filter.
     */
    final void setLocationForSelect(String mProvince, String mCity, String mCounty) {
        province = mProvince;
        city = mCity;
        county = mCounty;
        setLocationText();
        pager.autoRefresh();
    }

    /**
     * Shows the most specific non-empty part, e.g. province "P", city "C", county "" shows "C";
     * when all are empty a fixed "all" label is shown.
     */
    private void setLocationText() {
        String textLocation = "";
        if (!TextUtils.isEmpty(county)) {
            textLocation = this.county;
        } else if(!TextUtils.isEmpty(city)) {
            textLocation = city;
        } else if (!TextUtils.isEmpty(province)) {
            textLocation = province;
        }else
            textLocation = "所有";
        binding.tvLocation.setText(textLocation);
    }

    @Override
    protected void setListener() {
        binding.tvLocation.setOnClickListener(v -> {
            CityListActivity.startForCallBack(this, new OnResult<Division>() {
                @Override
                public void onResult(Division province, Division city, Division county) {
                    Log.d("TAG", "onResult() called with: province = [" + province + "], city = [" + city + "], county = [" + county + "]");
                    // A null division becomes "", so an unpicked level is sent as an empty filter.
                    setLocationForSelect(province == null ? "" : province.getName(), city == null ? "" : city.getName(), county == null ? "" : county.getName());
                }
            });
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.includeLayout.refreshLayout;
    }

    @Override
    public void onPageRequestLoad(boolean forRefresh, Pager pager) {
        // Clearing before a refresh lets page one replace the old rows, while load-more pages
        // append.
        if (forRefresh)
            adapter.removeAllData();
        EasyHttp.post(this)
                .api(TaskApi.GetPageListJson.builder()
                        .page(pager.getPage())
                        .size(pager.getSize())
                        .takeUserId(AppConfig.getUserLoginInfo().getId())
                        .taskType(mode)
                        .taskStater(1)
                        .provincename(province)
                        .cityname(city)
                        .districtname(county)
                        .taskTitle(pager.getQuery())
                        .build()).request(new OnHttpListener<HttpData<List<TaskInfo>>>() {

            @Override
            public void onSucceed(HttpData<List<TaskInfo>> result) {
                // The pager is told of every completed response, even one the server marks as
                // failed; only successful data is appended.
                pager.setLoadSuccess(result);
                if (result.isSuccess()) {
                    adapter.addData(result.getData());
                } else
                    showToast(result.getMsg());
            }

            @Override
            public void onFail(Exception e) {
                // Lets the pager end its loading state so the user can retry.
                pager.setLoadFailed();
                showToastForHttpFail(e);
            }
        });
    }
}
