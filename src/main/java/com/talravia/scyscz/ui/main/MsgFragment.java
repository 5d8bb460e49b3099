/*
 * Loads the user's per-type message summaries and shows them in a pull-to-refresh list. The list
 * is requested again on every resume and on each pull. Tapping a row sends a mark-read request for
 * that type without waiting for the answer, then opens the conversation at once. Views are looked
 * up by id in initData, so refreshLayout stays null until then.
 */
package com.talravia.scyscz.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.NoticeApi;
import com.talravia.scyscz.beans.ConversationInfo;
import com.talravia.scyscz.databinding.FragmentMainMsgBinding;
import com.talravia.scyscz.databinding.ItemConversationBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.msg.MsgActivity;
import com.talravia.uibase.recyclerview.BindingAdapter;

import java.util.List;

/**
 * The messages tab: one row per message type with its unread count. The layout's binding exposes
 * only its root, so the list inside is found by id.
 */
public class MsgFragment extends MyBindingFragment<FragmentMainMsgBinding> {

    public static MsgFragment newInstance() {
        Bundle bundle = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in initData and used by both request callbacks to stop the refresh animation.
     */
    SmartRefreshLayout refreshLayout;

    BindingAdapter<ConversationInfo, ItemConversationBinding> adapter = new BindingAdapter<ConversationInfo, ItemConversationBinding>() {
        @Override
        public void onBindView(@NonNull ItemConversationBinding holder, int position, ConversationInfo item) {
            holder.tvTitle.setText(item.getTypeName());
            holder.tvContent.setText(item.getTitle());
            holder.tvTime.setText(item.getInsertDate());
            // The count text is always set, but the badge shows only above zero: 3 shows "3",
            // while 0 hides it.
            holder.tvRed.setText(String.valueOf(item.getUnRead()));
            holder.tvRed.setVisibility(item.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a conversation, its unread count has been cleared on the server.
        requestConversations();
    }

    @Override
    protected void initData() {
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.tvTitleBarLeft.setVisibility(View.GONE);
        titleBar.setTitleText("消息");
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setAdapter(adapter);
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, findViewById(R.id.tv_empty));
        refreshLayout = findViewById(R.id.refresh_layout);
        // Only pull-down is used, because one response carries every conversation type and there
        // are no pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> requestConversations());
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener((item, position, view, holder) -> {
            // Opening a conversation reads it, so its type is marked read first.
            EasyHttp.post(this).api(NoticeApi.MarkReadByType.builder()
                    .id(AppConfig.getUserLoginInfo().getId()).type_(item.getType()).build())
                    .request(new OnHttpListener<HttpData>() {
                        // Both outcomes are left empty. The screen opens either way, and the next
                        // resume reloads the counts.
                        @Override
                        public void onSucceed(HttpData result) {
                        }

                        @Override
                        public void onFail(Exception e) {
                        }
                    });
            // Started right after the request is sent, not after it answers, so the conversation
            // can open before the server has marked it read.
            startActivity(MsgActivity.getIntent(getContext(), item));
        });
    }

    private void requestConversations() {
        EasyHttp.post(this).api(NoticeApi.GetNoticeUnRead.builder().id(AppConfig.getUserLoginInfo().getId()).build())
                .request(new OnHttpListener<HttpData<List<ConversationInfo>>>() {
                    @Override
                    public void onSucceed(HttpData<List<ConversationInfo>> result) {
                        // The refresh animation stops on every outcome, whether success, error
                        // answer or failure, so a pull never stays spinning.
                        refreshLayout.finishRefresh();
                        if (result.isSuccess()) {
                            // Each answer carries the whole list, so it is set in one go.
                            adapter.setData(result.getData());
                        } else {
                            // A non-success answer shows the server's message and leaves the old
                            // rows in place.
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        refreshLayout.finishRefresh();
                        showToastForHttpFail(e);
                    }
                });
    }
}
