/*
 * Lists the notices of one category in a paged, refreshable list and opens the tapped notice's
 * title and HTML content in RichTextActivity. The category index comes from the fragment arguments
 * and selects one of three infoType strings sent to the info page-list API. A first load clears
 * the adapter before results arrive, and later pages are appended.
 */
package com.talravia.scyscz.ui.notice;

import android.os.Build;
import android.os.Bundle;

import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.ItemIconTextBinding;
import com.talravia.copy.databinding.LayoutRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.InfoApi;
import com.talravia.scyscz.beans.NoticeInfo;
import com.talravia.scyscz.ui.other.RichTextActivity;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NoticeFragment extends RefreshListFragment<LayoutRefreshListBinding> {
    /**
     * The mode is stored boxed through putSerializable. getInt in initData can still read it back
     * because the stored value is an Integer.
     */
    public static NoticeFragment newInstance(int mode){
        Bundle arg=new Bundle() ;
        arg.putSerializable("mode",mode);
        NoticeFragment fragment =new NoticeFragment() ;
        fragment.setArguments(arg);
        return fragment;
    }
    /**
     * mode indexes this array directly, so the valid modes are 0, 1 and 2; for example, mode 1
     * sends "guide". Any other value throws ArrayIndexOutOfBoundsException on the first request.
     */
    String [] types=new String[]{"faq","guide","train"} ;

    int mode ;
    @Override
    protected void initData() {
        // The mode falls back to 0 when the key is missing, but getArguments must not be null, so
        // create the fragment through newInstance.
        mode=getArguments().getInt("mode",0) ;
        pager.setAutoLoad(true);
    }
    BindingAdapter<NoticeInfo, ItemIconTextBinding> adapter=new BindingAdapter<NoticeInfo, ItemIconTextBinding>(){
        @Override
        public void onBindView(ItemIconTextBinding binding, int position, NoticeInfo item) {
            binding.tvContent.setText(item.getInfoTitle());
            binding.ivRight.setImageResource(R.drawable.ic_arrow_right);
            // setImageTintList needs API 21, so on older devices the arrow keeps its own colour.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                binding.ivRight.setImageTintList(getColorStateListByColorId(R.color.text_color_hint));
            }
        }
    };
    @Override
    protected void setListener() {
        UIHelperAction.bindAdapterEmptyHintLayout(adapter,binding.tvEmpty);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext())
                .setShowDividerVertical(DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end)
                .setDividerVertical(R.drawable.divider_gray_1)
                );
        // A tapped row passes its title and raw HTML content straight to RichTextActivity.
        adapter.setOnItemClickListener((item, position, finalView, viewHolder) -> RichTextActivity.startForArgs(getContext(),item.getInfoTitle(),item.getInfoContent()) );
    }

    @Override
    public void onPageRequestLoad(boolean isFirst,Pager pager ) {
        // isFirst marks a fresh load, so the old rows are dropped before the new page is appended.
        if(isFirst){
            adapter.removeAllData();
        }
        EasyHttp.post(this)
                .api(InfoApi.GetPageListJson.builder()
                    .page(pager.getPage())
                    .size(pager.getSize())
                    .infoType(types[mode])
                    .build())
                .request(new OnHttpListener<HttpData<List<NoticeInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<NoticeInfo>> data) {
                        pager.setLoadSuccess(data);
                        adapter.addData(data.getData());
                    }
                    @Override
                    public void onFail(Exception e) {
                        showToastForHttpFail(e);
                        pager.setLoadFailed();
                    }
                });

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }
}
