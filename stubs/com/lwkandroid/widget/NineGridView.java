/*
 * Stand-in for NineGridView (com.lwkandroid.widget) in this build: the adapter's images in rows of
 * three square cells. In edit mode (the default) a plus cell follows while there is room, and a
 * long press on an image deletes it.
 */
package com.lwkandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class NineGridView extends ViewGroup {
    /**
     * Three columns and a 6dp gap are fixed and XML attributes are ignored; NineGridView takes its
     * column count and child gaps from its attributes.
     */
    private static final int COLUMNS = 3;

    private final int gap;
    private DefaultNgvAdapter<?> adapter;
    private boolean editMode = true;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(DefaultNgvAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
    }

    public void setEnableEditMode(boolean enable) {
        editMode = enable;
        refresh();
    }

    void refresh() {
        removeAllViews();
        if (adapter == null) return;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int size = cellSize(width);
        int count = adapter.getDataList().size();
        for (int i = 0; i < count; i++) {
            int position = i;
            NgvChildImageView child = new NgvChildImageView(getContext());
            child.setOnClickListener(v -> adapter.contentClicked(position, child));
            if (editMode) {
                // Long press deletes here, where NineGridView's edit mode deletes through a tap on
                // the child's delete icon.
                child.setOnLongClickListener(v -> {
                    adapter.delete(position);
                    return true;
                });
            }
            addView(child);
            adapter.load(i, child, size);
        }
        if (editMode && count < adapter.getMaxCount()) {
            ImageView plus = new ImageView(getContext());
            plus.setImageResource(android.R.drawable.ic_input_add);
            plus.setScaleType(ImageView.ScaleType.CENTER);
            plus.setBackgroundColor(0xFFEEEEEE);
            plus.setOnClickListener(v -> adapter.plusClicked(plus));
            addView(plus);
        }
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(cellSpec, cellSpec);
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
