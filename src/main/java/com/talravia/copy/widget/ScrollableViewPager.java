/*
 * Wraps ViewPager so one flag, read from the canScroll XML attribute in the constructor or set
 * later through setCanScroll, turns paging by touch and keys on or off. While the flag is false,
 * touch interception, touch handling and key paging all report the event as unhandled.
 * setCurrentItem still changes pages, but it animates only steps to a neighbouring page.
 */
package com.talravia.copy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talravia.copy.R;

public final class ScrollableViewPager extends ViewPager {
    /**
     * Checked on every touch, key and page change; it starts false, so paging stays off unless
     * enabled.
     */
    boolean canScroll = false;

    public ScrollableViewPager(Context context) {
        this(context, null);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollableViewPager);
        this.setCanScroll(typedArray.getBoolean(R.styleable.ScrollableViewPager_canScroll, false));
        typedArray.recycle();
    }

    public ScrollableViewPager setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        if (canScroll) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ignore) {
                return false;
            }
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (canScroll) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        if (canScroll) {
            return super.executeKeyEvent(event);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        boolean smoothScroll = true;//设置是否平滑滑动
        // With scrolling off, only a one-page move animates: from page 0 only to 1, from the last
        // page only to the one before it, otherwise to either neighbour; e.g. going from 2 to 5
        // jumps without animation.
        if (!canScroll) {
            int current = this.getCurrentItem();
            if (current == 0) {
                smoothScroll = item == current + 1;
            } else if (current == getCount() - 1) {
                smoothScroll = item == current - 1;
            } else {
                smoothScroll = Math.abs(current - item) == 1;
            }
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public int getCount() {
        PagerAdapter adapter = this.getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }
}
