/*
 * Home tab combining a banner, a location picker, a search box and a paged task list. initData
 * builds the adapter and banner and requests banner images. setListener wires the clicks, search
 * and item results, then loads the saved location and attaches the skeleton. The pager calls
 * onPageRequestLoad with its page, size and query, and results go into the adapter. The chosen
 * location is saved per user as "province-city-county", and both reading it back and picking a new
 * one feed the task query and trigger a refresh.
 */
package com.talravia.scyscz.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.helper.SkeletonHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListFragment;
import com.talravia.copy.ui.citylist.CityListActivity;
import com.talravia.copy.ui.citylist.Division;
import com.talravia.copy.ui.citylist.OnResult;
import com.talravia.scyscz.R;
import com.talravia.scyscz.action.AttachmentAction;
import com.talravia.scyscz.api.SlideShowApi;
import com.talravia.scyscz.api.TaskApi;
import com.talravia.scyscz.beans.FuncInfo;
import com.talravia.scyscz.beans.TaskInfo;
import com.talravia.scyscz.databinding.FragmentMainHomeBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.global.SPConfig;
import com.talravia.scyscz.ui.mine.AboutActivity;
import com.talravia.scyscz.ui.other.RichTextActivity;
import com.talravia.scyscz.ui.task.TaskActivity;
import com.talravia.scyscz.ui.task.TaskTakeAdapter;
import com.talravia.scyscz.ui.task.TaskTakeDetailActivity;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends RefreshListFragment<FragmentMainHomeBinding> implements AttachmentAction {

    public static HomeFragment newInstance() {
        // Arguments are an empty Bundle, so the fragment reads nothing from them.
        Bundle bundle = new Bundle();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Created in initData and used by setListener and onPageRequestLoad, so initData has to run
     * first.
     */
    TaskTakeAdapter<TaskInfo> adapter;
    /**
     * These stay null until a saved location is read or a new one is chosen. They are passed as-is
     * into the task query and decide the location label.
     */
    String province, city, county;

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not just once, so the transparent status bar with dark text
        // returns whenever this tab comes back to the front.
        setStatusBar();
    }

    @Override
    protected void initData() {
        adapter = new TaskTakeAdapter<>();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDivider(R.drawable.divider_transparent_12).setShowDividerVertical(DividerDecoration.DIVIDER_middle));
        binding.rvContent.setAdapter(adapter);
        binding.tvLocation.setText("请选择");

        pager.setAutoLoad(true);
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.tvEmpty);

        // banner -------
        binding.bannerView.setLifecycleRegistry(getLifecycle())
                .setAdapter(new BannerAdapter())
                .setIndicatorSliderColor(
                        getColor(R.color.text_color_hint),
                        getColor(R.color.bg_theme))
                .setInterval(8000)
                .setPageStyle(8, 0.8f)
                .setPageMargin(SizeUtils.dp2px(12)).create();
        // Keeps a strip as tall as the status bar when the header collapses, and the matching top
        // padding on the banner keeps its images out from under the transparent status bar.
        binding.layoutCollapsing.setMinimumHeight(BarUtils.getStatusBarHeight());
        binding.bannerView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // Banner images are requested once here, and either outcome of the request fills the
        // banner.
        requestBanner();

    }

    private void setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Override
    protected void setListener() {
        // Both icons open TaskActivity, each with its own argument.
        binding.ivDx.setOnClickListener(v -> TaskActivity.startForArgs(getContext(), 1));
        binding.ivBzz.setOnClickListener(v -> TaskActivity.startForArgs(getContext(), 2));
        Log.d("TAG", "setListener: " + FragmentMainHomeBinding.class.toString());
        // A missing division becomes an empty string. Picking only province A therefore stores
        // "A--", and the label falls back to A.
        binding.tvLocation.setOnClickListener(v ->
                CityListActivity.startForCallBack(this, new OnResult<Division>() {
                    @Override
                    public void onResult(Division province, Division city, Division county) {
                        Log.d("TAG", "onResult() called with: province = [" + province + "], city = [" + city + "], county = [" + county + "]");
                        setLocationForSelect(
                                province == null ? "" : province.getName(),
                                city == null ? "" : city.getName(),
                                county == null ? "" : county.getName());
                    }
                }));
        // The search key on the keyboard hands the typed text to the pager, which
        // onPageRequestLoad reads back through getQuery.
        pager.bindEditTextAction(binding.etSearch, EditorInfo.IME_ACTION_SEARCH);

        // The detail screen is opened for a result, and only RESULT_OK refreshes the list, so
        // backing out leaves it unchanged.
        adapter.setOnItemClickListener((info, position, view, holder) ->
                this.startActivityForResult(TaskTakeDetailActivity.getIntent(getContext(), info), (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK)
                        pager.autoRefresh();
                }));
        // Runs after the listeners are set up, so the first label shown already reflects the saved
        // location.
        initLocation();
        SkeletonHelper.with(getLifecycle(), binding.rvContent, R.layout.item_replace, pager, true);
    }

    private void initLocation() {
        // The preference file is named by user id, so each login keeps its own location.
        String locationString = SPUtils.getInstance(SPConfig.getUserId()).getString(SPConfig.KEY_home_location_info);
        if (!TextUtils.isEmpty(locationString)) {
            // "A-B-C" yields three parts. "A--" yields only ["A"], because Java's split drops
            // trailing empty strings, so city and county keep their earlier values.
            String[] strings = locationString.split("-");
            if (strings != null) {
                if (strings.length > 0) province = strings[0];
                if (strings.length > 1) city = strings[1];
                if (strings.length > 2) county = strings[2];
            }
        }
        // Runs even when nothing was saved, which replaces the initial placeholder with the label
        // fallback.
        setLocationText();
    }

    final void setLocationForSelect(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
        // The true flag makes SPUtils commit synchronously, so the value is on disk before the
        // refresh starts.
        SPUtils.getInstance(SPConfig.getUserId()).put(SPConfig.KEY_home_location_info,
                province + "-" + city + "-" + county, true);
        setLocationText();
        // A new location restarts loading so the list matches the filter.
        pager.autoRefresh();
    }

    private void setLocationText() {
        // Picks the most specific non-empty name. For example, province A, city B and an empty
        // county give B; if all three are empty, the fallback text shows.
        String text = !TextUtils.isEmpty(county) ? county :
                !TextUtils.isEmpty(city) ? city :
                        !TextUtils.isEmpty(province) ? province :
                                "所有";
        binding.tvLocation.setText(text);
    }

    @Override
    public void onPageRequestLoad(boolean isRefreshing, Pager pager) {
        // A refresh clears the list before the request, so a failed refresh leaves it empty, while
        // loading more pages appends.
        if (isRefreshing) adapter.removeAllData();
        // Each page request sends the current user as taker, a null task type, a fixed state
        // value, the three location names and the search text.
        EasyHttp.post(this)
                .api(TaskApi.GetPageListJson.builder().page(pager.getPage())
                        .size(pager.getSize()).takeUserId(AppConfig.getUserLoginInfo().getId())
                        .taskType(null)
                        .taskStater(1)
                        .provincename(province).cityname(city).districtname(county)
                        .taskTitle(pager.getQuery())
                        .build())
                .request(new OnHttpListener<HttpData<List<TaskInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<TaskInfo>> result) {
                        // The pager receives the result even when it reports no success, but rows
                        // are added only on success; otherwise the server message is shown.
                        pager.setLoadSuccess(result);
                        if (result.isSuccess()) adapter.addData(result.getData());
                        else showToast(result.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure tells the pager that loading failed and shows an
                        // error toast, leaving the adapter untouched.
                        pager.setLoadFailed();
                        showToastForHttpFail(e);
                    }
                });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    //======banner==================================
    private void requestBanner() {
        EasyHttp.get(this)
                .api(SlideShowApi.GetBanner.builder().build())
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        // The payload is one string that splitUrl from AttachmentAction turns into
                        // image URLs, each wrapped as a FuncInfo icon.
                        if (result.isSuccess()) {
                            List<String> urls = splitUrl(result.getData());
                            List<FuncInfo> infos = new ArrayList<>();
                            for (String url : urls) infos.add(new FuncInfo().setIcon(url));
                            setBanner(infos);
                        } else setBannerDefault();
                    }

                    @Override
                    public void onFail(Exception e) {
                        showToastForHttpFail(e);
                        // On failure the error is shown and the local banners are used, so the
                        // banner still fills after a failed request.
                        setBannerDefault();
                    }
                });
    }

    private void setBannerDefault() {
        // Three copies of the same bundled image, built with an anonymous ArrayList subclass
        // initialiser.
        setBanner(new ArrayList<FuncInfo>() {{
            add(new FuncInfo().setIcon(R.mipmap.bg_banner));
            add(new FuncInfo().setIcon(R.mipmap.bg_banner));
            add(new FuncInfo().setIcon(R.mipmap.bg_banner));
        }});
    }

    private void setBanner(List<FuncInfo> data) {
        binding.bannerView.refreshData(data);
    }

    private class BannerAdapter extends BaseBannerAdapter<FuncInfo> {

        @Override
        protected void bindData(BaseViewHolder<FuncInfo> holder, FuncInfo data, int position, int pageSize) {
            // Disk caching is off, so images are fetched again on each bind, with the placeholder
            // shown while loading and on error.
            Glide.with(getContext()).load(data.getIcon())
                    .placeholder(R.drawable.ic_img_placeholder)
                    .error(R.drawable.ic_img_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) holder.findViewById(R.id.iv_content));
            // Clicks are routed by page position: 0 opens AboutActivity, 1 opens a rich-text page,
            // and every later position opens a second rich-text page with its own title and
            // content.
            holder.findViewById(R.id.iv_content).setOnClickListener(v -> {
                if (position == 0) startActivity(AboutActivity.class);
                else if (position == 1)
                    RichTextActivity.startForArgs(getContext(), "活动推广", "活动推广内容");
                else RichTextActivity.startForArgs(getContext(), "政策法规", "政策法规内容");
            });
        }

        @Override
        public int getLayoutId(int viewType) {
            // Every page uses the same item layout, whatever its view type.
            return R.layout.item_banner;
        }
    }

}
