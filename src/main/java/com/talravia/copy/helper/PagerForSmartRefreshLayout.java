/*
 * Drives a SmartRefreshLayout with the Pager state. A lifecycle observer runs init once, at
 * ON_CREATE for an activity or ON_RESUME for a fragment. init wires pull-to-refresh and load-more
 * to the IPageLoad request and can start a refresh right away. Results reported through
 * setLoadSuccess or setLoadFailed end in setLoadFinish, which stops the layout's animation, marks
 * when there is no more data and tells each OnLoadFinishListener. Those listeners also hear when
 * each request starts.
 */
package com.talravia.copy.helper;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用一个对象进行分页管理
 * 1、兼容Activity和Fragment：Activity在ON_CREATE时初始化，Fragment在ON_RESUME时初始化
 * 2、提供回调监听，用于加载开始与加载完成时的处理
 **/
public class PagerForSmartRefreshLayout extends Pager {
    IPageLoad iPageLoad;
    EditText searchEditText;
    boolean init = false;
    boolean autoLoad = false;
    boolean isFragment = false;

    /**
     * With onlyRefresh, a pull keeps the current page instead of resetting to 1, and every result
     * finishes as a refresh, so successive pulls step through the pages. When a page comes back
     * short, refresh is switched off.
     */
    boolean onlyRefresh = false;

    public void setOnlyRefresh(boolean onlyRefresh) {
        this.onlyRefresh = onlyRefresh;
    }

    /**
     * The list is locked while it is iterated, and the ON_DESTROY observer clears it.
     */
    final List<OnLoadFinishListener> onLoadFinishList=new ArrayList<>();

    /**
     * isFragment is read when each event arrives, not here. If the owner is already past CREATED,
     * the lifecycle registry replays ON_CREATE inside addObserver. So for an activity, init can
     * run before setFragment or setAutoLoad are called.
     */
    public PagerForSmartRefreshLayout(Lifecycle lifecycle, IPageLoad iPageLoad) {
        this.iPageLoad = iPageLoad;
        //增加接口视图销毁时检测
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if ((!isFragment && event == Lifecycle.Event.ON_CREATE)
                        || (isFragment && event == Lifecycle.Event.ON_RESUME)) {
                    init();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    removeAllOnLoadFinishListener();
                }
            }
        });

    }

    //只初始化一次，绑定刷新与加载更多监听
    protected void init() {
        if (init) return;
        init = true;
        // Starts the layout with load-more showing no more data, since hasMore stays false until a
        // full page arrives.
        this.setLoadFinishForInit();
        iPageLoad.getRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (startLoadMore()) {
                    onPageRequestLoad(false,PagerForSmartRefreshLayout.this);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // startRefresh resets page to 1, and onlyRefresh puts the saved value back, so a
                // refresh on page 3 asks for page 3.
                int backPage=page;
                if (startRefresh()) {
                    if (onlyRefresh) page=backPage;
                    if (searchEditText != null) {
                        // A pull picks up whatever is typed in the bound search field as the
                        // query.
                        setQuery(searchEditText.getText().toString().trim());
                    }
                    onPageRequestLoad(true,PagerForSmartRefreshLayout.this);
                }
            }
        });
        if (autoLoad) {
            //自动触发加载
            autoRefresh();
        }
    }

    private void onPageRequestLoad(boolean onRefresh, Pager pager) {
        // The request is issued before the listeners hear onStart.
        iPageLoad.onPageRequestLoad(onRefresh,pager);

        synchronized (onLoadFinishList) {
            for (OnLoadFinishListener listener : onLoadFinishList) {
                listener.onStart(onRefresh,pager);
            }
        }
    }

    //重写数据处理逻辑
    @Override
    public void setLoadSuccess(boolean isSuccess, int size) {
        if (onlyRefresh){
            super.setLoadSuccess(true, isSuccess, size);
        }else{
            super.setLoadSuccess(isSuccess, size);
        }
    }

    @Override
    public void setLoadFailed() {
        // In onlyRefresh mode a failure also ends the refresh. The page asked for is still to
        // load, so hasMore (cleared by startRefresh) is set again and the user can pull again.
        if (onlyRefresh) {
            loading = false;
            hasMore = true;
            setLoadFinish(true, hasMore);
        } else {
            super.setLoadFailed();
        }
    }

    public void bindEditTextAction(EditText editText, int action) {
        this.searchEditText = editText;
        editText.setImeOptions(action);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the configured IME action searches. It sets the query and triggers a
                // refresh through the layout, which reaches onRefresh.
                if (actionId == action) {
                    setQuery(v.getText().toString().trim());
                    autoRefresh();
                    return true;
                }
                return false;

            }
        });
    }

    public void autoRefresh() {
        // The layout's own refresh runs onRefresh, so the request still passes the startRefresh
        // gate.
        iPageLoad.getRefreshLayout().autoRefresh();
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    //true：在ON_RESUME时初始化；false：在ON_CREATE时初始化
    public PagerForSmartRefreshLayout setFragment(boolean isFragment) {
        this.isFragment = isFragment;
        return this;
    }

    @Override
    public void setLoadFinish(boolean first, boolean hasMore) {
        SmartRefreshLayout smartRefreshLayout = iPageLoad.getRefreshLayout();
        // Returns quietly when the layout is gone, and the listeners are then not told either.
        if (smartRefreshLayout == null) return;
        if (first) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // With no more data, load-more stays in its no-more-data state. After a short first page
        // in onlyRefresh mode, refresh itself is disabled as well.
        if (!hasMore) smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (first && onlyRefresh  && !hasMore){
            smartRefreshLayout.setEnableRefresh(false);
        }

        synchronized (onLoadFinishList) {
            // A copy, since a listener may remove itself when it is done (SkeletonHelper does).
            for (OnLoadFinishListener listener : new ArrayList<>(onLoadFinishList)) {
                listener.onFinish(first,hasMore);
            }
        }
    }


    public void addOnLoadFinishListener(OnLoadFinishListener onLoadFinishListener) {
        if (onLoadFinishListener==null) return;
        onLoadFinishList.add(onLoadFinishListener);
    }
    public void removeOnLoadFinishListener(OnLoadFinishListener onLoadFinishListener) {
        if (onLoadFinishListener==null) return;
        onLoadFinishList.remove(onLoadFinishListener);

    }
    public void removeAllOnLoadFinishListener() {
        onLoadFinishList.clear();
    }
    public interface OnLoadFinishListener{
        void onFinish(boolean first, boolean hasMore);
        void onStart(boolean first, Pager pager);
    }
    public interface  IPageLoad{
        void onPageRequestLoad(boolean first, Pager pager);
        SmartRefreshLayout getRefreshLayout();

    }
}
