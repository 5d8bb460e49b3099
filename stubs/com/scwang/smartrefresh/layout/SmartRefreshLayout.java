/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) in this build: a FrameLayout around
 * its content. A pull down at the top refreshes, a pull up at the end loads more (autoRefresh and
 * autoLoadMore do the same from code); the finish calls end those states, and "no more data" stops
 * loading more until the next refresh. The default header/footer show while each state lasts.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private View header;
    private View footer;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the content so they draw over it.
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this).getView();
            addIndicator(header, Gravity.TOP | Gravity.CENTER_HORIZONTAL, LayoutParams.WRAP_CONTENT);
        }
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this).getView();
            addIndicator(footer, Gravity.BOTTOM, LayoutParams.MATCH_PARENT);
        }
    }

    private void addIndicator(View view, int gravity, int width) {
        view.setVisibility(GONE);
        // The indicators lie over the content and only appear or vanish; SmartRefreshLayout drags
        // the content with the finger and shows the header or footer in the space that opens.
        addView(view, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
    }

    private static void show(View indicator, boolean visible) {
        if (indicator != null) indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        noMoreData = false;
        show(header, true);
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        // Loading more starts only from a pull up or this call; SmartRefreshLayout by default also
        // starts it by itself once the content is scrolled to its end.
        if (!enableLoadMore || noMoreData || refreshing || loading || loadMoreListener == null) return false;
        loading = true;
        show(footer, true);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /**
     * The header hides at once; the library's finishRefresh first plays the header's closing
     * animation.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        show(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        show(footer, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** 1 = a pull down with the content at its top, -1 = a pull up with it at its end, else 0. */
    private int pullDirection(float dy) {
        if (Math.abs(dy) < touchSlop || refreshing || loading) return 0;
        if (dy > 0 && enableRefresh && !canScroll(this, -1)) return 1;
        if (dy < 0 && enableLoadMore && !noMoreData && !canScroll(this, 1)) return -1;
        return 0;
    }

    private boolean canScroll(View view, int direction) {
        if (view != this && view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int direction = Math.abs(dy) >= triggerDistance ? pullDirection(dy) : 0;
            if (direction > 0) autoRefresh();
            else if (direction < 0) autoLoadMore();
        }
        return true;
    }
}
