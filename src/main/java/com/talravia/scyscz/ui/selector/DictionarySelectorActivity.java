/*
 * Lets the user pick one dictionary entry of the type set by the caller's mode and returns it in
 * the "data" extra with RESULT_OK. Entries are paged from the dictionary-by-type API; a first load
 * clears the adapter and later pages are appended. The mode also picks the title label, and in
 * mode 6 each row also shows an icon loaded with Glide.
 */
package com.talravia.scyscz.ui.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talravia.copy.databinding.ItemIconTextBinding;
import com.talravia.copy.databinding.LayoutTitleSearchRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.DictionaryApi;
import com.talravia.scyscz.beans.DictionaryInfo;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DictionarySelectorActivity extends RefreshListActivity<LayoutTitleSearchRefreshListBinding> {
    /**
     * Launch this for a result. mode is 1-based and must lie in 1 to 6 to match modeStrings.
     */
    public static Intent getIntent(Context context,int mode){
        return new Intent(context,DictionarySelectorActivity.class)
                .putExtra("mode",mode) ;
    }
    int mode ;

    BindingAdapter<DictionaryInfo, ItemIconTextBinding> adapter=new BindingAdapter<DictionaryInfo, ItemIconTextBinding>(){
        @Override
        public void onBindView(ItemIconTextBinding binding, int position, DictionaryInfo item) {
            binding.ivIcon.setVisibility(View.GONE);
            binding.tvContent.setText(item.getNAME());
            // The icon is hidden on every bind and shown again only for mode 6, where FREEFIELD7
            // is loaded into it with Glide.
            if(mode==6){
                binding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getFREEFIELD7()).into(binding.ivIcon);
            }
        }
    };

    @Override
    protected void initData() {
        pager.setAutoLoad(true);
        mode=getIntent().getIntExtra("mode",-1);
        // -1 is the default for a missing extra, and in that case the activity closes without
        // setting a result.
        if(mode==-1){
            finish();
            return;
        }
        // Modes are 1-based, so mode 1 takes modeStrings[0]. Mode 0 or any mode above 6 throws
        // here.
        binding.titleBar.setTitleText(String.format("选择 %s",modeStrings[mode-1]));
        binding.includeLayout.rvContent.setAdapter(adapter);
        binding.includeLayout.rvContent.addItemDecoration(new DividerDecoration(getContext())
                .setDivider(R.drawable.divider_gray_1)
                .setShowDivider(DividerDecoration.DIVIDER_middle));

    }
    /**
     * The six labels are indexed by mode - 1.
     */
    String [] modeStrings = new String []{"所属行业","结算方式","任务类型",
            "学历","工种","银行"};
    @Override
    protected void setListener() {
        adapter.setOnItemClickListener((item, position, finalView, viewHolder) -> {
            // The tapped entry is returned to the caller and the selector closes at once.
            setResult(Activity.RESULT_OK,new Intent().putExtra("data",item));
            finish();
        });
    }

    @Override
    public void onPageRequestLoad(boolean isFirst, Pager pager) {
        if(isFirst){
            adapter.removeAllData();
        }
        EasyHttp.get(this)
                .api(new DictionaryApi.GetDictionaryByType(
                        pager.getPage(),
                        pager.getSize(),
                        mode
                ))
                .request(new OnHttpListener<HttpData<List<DictionaryInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<DictionaryInfo>> data) {
                        // Here the pager receives the success flag and the item count instead of
                        // the whole response object.
                        pager.setLoadSuccess(data.isSuccess(),data.getDataSize());
                        adapter.addData(data.getData());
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
