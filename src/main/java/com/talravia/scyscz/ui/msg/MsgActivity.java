/*
 * Shows the messages of one conversation, which is passed in through the intent, and loads them
 * from the notice page-list API through the refresh base class and its pager. Each successful
 * response is sorted oldest first by insert date and placed at the top of the adapter, so within a
 * batch the newest message ends up lowest. A global-layout listener switches the layout manager
 * between stacking from the end and from the start, depending on whether the content is taller
 * than the visible area.
 */
package com.talravia.scyscz.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.databinding.LayoutTitleRefreshListBinding;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.adapter.ChatAdapter;
import com.talravia.scyscz.api.NoticeApi;
import com.talravia.scyscz.beans.ConversationInfo;
import com.talravia.scyscz.beans.MsgInfo;
import com.talravia.scyscz.global.AppConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MsgActivity extends RefreshListActivity<LayoutTitleRefreshListBinding> {

    /**
     * Start the activity through this method, because initData reads the conversation back from
     * the "data" extra as a Serializable and finishes the activity when it is absent.
     */
    public static Intent getIntent(Context context, ConversationInfo data) {
        return new Intent(context, MsgActivity.class)
                .putExtra("data",data);
    }

    ConversationInfo data;
    ChatAdapter adapter =new ChatAdapter() ;


    @Override
    protected void initData() {
        // data has to be set before any request, because onPageRequestLoad reads its type without
        // a null check.
        data = (ConversationInfo)getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        binding.titleBar.setTitleText(data.getTypeName());

        binding.includeLayout.rvContent.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.includeLayout.rvContent.setLayoutManager(layoutManager);
        // Load-more is turned off and the pager is set to refresh only, so messages are fetched
        // only through refresh and never appended page by page.
        binding.includeLayout.refreshLayout.setEnableLoadMore(false);
        pager.setOnlyRefresh(true);
        pager.setAutoLoad(true);
        UIHelperAction.bindAdapterEmptyHintLayout(adapter,binding.includeLayout.tvEmpty);
        // This runs on every layout pass, so the anchoring follows the content size as rows
        // arrive. If the scroll range is larger than the visible extent, the list anchors to the
        // bottom and the latest message stays in view. If everything fits, it anchors to the top,
        // so a short list has no empty gap above it.
        binding.includeLayout.rvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean needScroll = binding.includeLayout.rvContent.computeVerticalScrollRange() >  binding.includeLayout.rvContent.computeVerticalScrollExtent();
                //需要滚动，并且还没有滚动到底部
                if (needScroll && !layoutManager.getStackFromEnd()) {
                    layoutManager.setStackFromEnd(true);
                }
                //不需要滚动，并且当前已经锁定到底部了
                else if(!needScroll && layoutManager.getStackFromEnd()){
                    layoutManager.setStackFromEnd(false);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onPageRequestLoad(boolean isFirst, Pager pager) {
        EasyHttp.post(this)
                .api(NoticeApi
                        .GetPageListJson
                        .builder()
                        .page(pager.getPage())
                        .size(pager.getSize())
                        .type_(data.getType())
                        .userID(AppConfig.getUserLoginInfo().getId())
                        .build())
                .request(new OnHttpListener<HttpData<List<MsgInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<MsgInfo>> result) {
                        // The comparison uses insertDate parsed to milliseconds in ascending
                        // order, so a 09:00 message sorts before a 10:30 one.
                        Collections.sort(result.getData(), new Comparator<MsgInfo>() {
                            @Override
                            public int compare(MsgInfo o1, MsgInfo o2) {
                                return Long.compare(TimeUtils.string2Millis(o1.getInsertDate()),TimeUtils.string2Millis(o2.getInsertDate()));
                            }
                        });
                        pager.setLoadSuccess(result);
                        // Inserting at index 0 places the whole fetched batch above any rows
                        // already in the adapter, and nothing is cleared first.
                        adapter.addData(0,result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request still reports to the pager before the toast is shown,
                        // so the refresh state is ended.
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
