/*
 * Draws divider drawables around RecyclerView items and reserves room for them, for grid layouts
 * and linear lists. Each item is placed in a column and a row: grid items through the span lookup,
 * linear items through pos % spanCount and pos / spanCount, with getSpanCount choosing the span
 * count. getItemOffsets pads each side by the drawable's intrinsic width or height when the flag
 * for that edge is set, and onDraw paints the drawables into those same gaps, so both must keep
 * the same column and row rules. drawableH is painted as upright strips at item sides and
 * drawableV as flat strips above and below items; configuration goes through chained setters.
 */
package com.talravia.uibase.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The constants are separate bits, so several can be combined with | and each one is tested
     * with hasValue.
     */
    @IntDef(value = {DIVIDER_none, DIVIDER_begin, DIVIDER_middle, DIVIDER_end})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface Divider {

    }

    /**
     * DIVIDER_none is a bit of its own, not zero. The draw methods skip an axis only when its mask
     * equals it exactly, while getItemOffsets reserves no space on that axis whenever its bit is
     * set.
     */
    public static final int DIVIDER_none = 1;
    public static final int DIVIDER_begin = 1 << 1;
    public static final int DIVIDER_middle = 1 << 2;
    public static final int DIVIDER_end = 1 << 3;
    /**
     * Used only to read resources, in dpToPx and getDrawable.
     */
    private Context context;
    private Drawable drawableV,//是GridLayoutManager垂直方向的分割线
            drawableH;
    /**
     * 表示展示分割线的位置
     */
    private int showDividerVertical = DIVIDER_none, showDividerHorizontal = DIVIDER_none;

    /**
     * padding px
     */
    private int paddingLeftV, paddingRightV, paddingTopH, paddingBottomH;
    /**
     * While false, log() writes nothing.
     */
    private boolean debug = false;

    public DividerDecoration(Context context) {
        this.context = context;
    }

    /**
     * Paints drawableH as upright strips at the left and right of items, keyed by column; strip
     * width is the drawable's intrinsic width and its height is the item height shrunk by
     * paddingTopH and paddingBottomH.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        if (showDividerHorizontal == DIVIDER_none || drawableH == null) return;
        int spanCount = getSpanCount(parent);
        // The loop bound is the adapter's item count, so an adapter must be set; children are
        // fetched by layout index, not by adapter position.
        int count = parent.getAdapter().getItemCount();
        int pos;//从第0个item开始循环
        for (int i = 0; i < count; i++) {
            View itemView = parent.getLayoutManager().getChildAt(i);
            // An index past the attached children yields null, so indices beyond the visible
            // children are skipped.
            if (itemView == null) continue;
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(itemView);
            if (viewHolder == null) continue;
            pos = viewHolder.getAdapterPosition();
            // A holder with no known adapter position, such as one whose item was just removed,
            // gets no strip.
            if (pos < 0) continue;
            final int column, columnSize;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {//grid
                // For a grid, column is the span an item starts at and columnSize the spans it
                // covers, so an item of size 2 starting at span 1 in a 3-span grid ends its row.
                column = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(pos, spanCount);
                columnSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(pos);
            } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                // In a vertical list spanCount is 1, so every item is column 0 and also the last
                // column; in a horizontal list spanCount is the item count, so column equals pos.
                column = pos % spanCount;
                columnSize = 1;
            } else {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Bounds include the item's margins so the strip sits just outside them, inside the
            // gap getItemOffsets reserved.
            final int left = itemView.getLeft() - params.leftMargin;
            final int right = itemView.getRight() + params.rightMargin;
            final int top = itemView.getTop() - params.topMargin;
            final int bottom = itemView.getBottom() + params.bottomMargin;
            // The begin strip runs from left minus the drawable width up to left, beside
            // first-column items only.
            if (column == 0 && hasValue(showDividerHorizontal, DIVIDER_begin)) {//第一列
                drawableH.setBounds(left - getDrawableWidth(drawableH), top + paddingTopH, left, bottom - paddingBottomH);
                drawableH.draw(canvas);
            }
            // One strip goes right of each item: the end flag governs items whose spans reach
            // spanCount, the middle flag all others. Example: 3 spans, an item at column 0 of size
            // 1 gives 1 != 3, so the middle flag decides.
            if ((column + columnSize == spanCount && hasValue(showDividerHorizontal, DIVIDER_end))
                    || ((column + columnSize != spanCount && hasValue(showDividerHorizontal, DIVIDER_middle)))) {//最后一列 与 其他列
                drawableH.setBounds(right, top + paddingTopH, right + getDrawableWidth(drawableH), bottom - paddingBottomH);
                drawableH.draw(canvas);   //分割线位于右侧
            }
        }
    }

    private void log(String TAG, String msg) {
        if (debug) Log.d(TAG, msg);
    }


    /**
     * 由于 GridLayoutManager 的 SpanSize 可以任意分配，所以要想计算 Column 就需要反算
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Strips here are keyed by row instead of column, and the total row count is needed to
        // tell the last row apart.
        if (showDividerVertical == DIVIDER_none || drawableV == null) return;
        int spanCount = getSpanCount(parent);
        int count = parent.getAdapter().getItemCount();
        final int rowSize;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {//grid
            // The last item's row index plus one, so a partly filled last row is counted too.
            rowSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(count - 1, spanCount) + 1;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Ceiling of count / spanCount: 7 items in 3 columns give 1 + 6 / 3 = 3 rows; a
            // horizontal list, whose spanCount is its item count, gives 1.
            rowSize = 1 + ((count - 1) / spanCount);
        } else {
            // Other layout managers get no flat strips.
            return;
        }
        int pos;
        for (int i = 0; i < count; i++) {
            View itemView = parent.getLayoutManager().getChildAt(i);
            if (itemView == null) continue;
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(itemView);
            if (viewHolder == null) continue;
            pos = viewHolder.getAdapterPosition();
            if (pos < 0) continue;

            final int row;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {//grid
                // Grid rows come from the span group index, which counts items spanning several
                // columns correctly.
                row = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(pos, spanCount);
            } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                // Linear row is pos / spanCount, so each item of a vertical list is its own row
                // and a horizontal list has only row 0.
                row = pos / spanCount;
            } else continue;

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            final int top = itemView.getTop() - params.topMargin;
            final int bottom = itemView.getBottom() + params.bottomMargin;
            final int left = itemView.getLeft() - params.leftMargin;
            final int right = itemView.getRight() + params.rightMargin;
            // Logs the outer bounds, raw bounds and margins, but only when debug is on.
            log("TAG5", "drawVertical: pos " + pos + " \n " +
                    left + "  " + top + "  " + right + "  " + bottom + "  \n" +
                    itemView.getLeft() + "  " + itemView.getTop() + "  " + itemView.getRight() + "  " + itemView.getBottom() + "  \n" +
                    params.leftMargin + "  " + params.topMargin + "  " + params.rightMargin + "  " + params.bottomMargin + "  ");
            // The top strip runs from top minus the drawable height up to top, inset sideways by
            // paddingLeftV and paddingRightV.
            if (row == 0 && hasValue(showDividerVertical, DIVIDER_begin)) {
                //第一行
                drawableV.setBounds(left + paddingLeftV, top - getDrawableHeight(drawableV), right - paddingRightV, top);
                drawableV.draw(canvas);
                log("TAG4", "drawVertical: top " + pos + "  " + drawableV.getBounds().toString());
            }
            // The bottom strip is chosen by the end flag for the last row and by the middle flag
            // for every other row.
            if ((row == rowSize - 1 && hasValue(showDividerVertical, DIVIDER_end)) || (row != rowSize - 1 && hasValue(showDividerVertical, DIVIDER_middle))) {
                drawableV.setBounds(left + paddingLeftV, bottom, right - paddingRightV, bottom + getDrawableHeight(drawableV));
                drawableV.draw(canvas);
                log("TAG4", "drawVertical: bottom " + pos + "  " + drawableV.getBounds().toString());
            }
        }
    }

    /**
     * Grid gives its span count. A horizontal list gives the item count, treating all items as one
     * row, but at least 1 so an empty list is never divided by zero. A vertical list or any other
     * manager gives 1.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                //横向
                spanCount = Math.max(1, parent.getAdapter().getItemCount());
            }
        }
        return spanCount;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // ItemDecoration.onDraw runs before item views draw, so strips lie beneath them; side
        // strips are painted first, then top and bottom strips.
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Column and row follow the same rules as the draw methods, so the gap reserved here
        // matches where strips are painted.
        final int spanCount = getSpanCount(parent);
        final int total = parent.getAdapter().getItemCount();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Layout position is used because offsets are requested during layout; an unknown position
        // returns with the offsets super set.
        final int pos = params.getViewLayoutPosition();
        if (pos < 0) return;
        final int column, columnSize;//column是当前item的位置（头部算起），columnSize是当前item占用的列数
        final int row;
        final int rowSize;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {//grid
            column = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(pos, spanCount);
            columnSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(pos);
            row = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(pos, spanCount);
            // Row count is the last item's span group plus one. Example with 3 spans and 7
            // single-span items: pos 5 is column 2 in row 1, and rowSize is 3.
            rowSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(total - 1, spanCount) + 1;
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            column = pos % spanCount;
            columnSize = 1;
            row = pos / spanCount;
            rowSize = 1 + ((total - 1) / spanCount);
        } else return;
        final int left, right, bottom, top;
        // Side gaps use drawableH's width; a null drawable gives 0.
        if (!hasValue(showDividerHorizontal, DIVIDER_none)) {
            //垂直方向的分割线
            //1、没有分割线
            //2、已为第一列
            left = (column == 0 && hasValue(showDividerHorizontal, DIVIDER_begin)) ? getDrawableWidth(drawableH) : 0;
            //3、末尾列
            if (column + columnSize == spanCount) {
                // Continuing the example, pos 5 ends its row (2 + 1 == 3), so only the end flag
                // decides its right gap.
                right = hasValue(showDividerHorizontal, DIVIDER_end) ? getDrawableWidth(drawableH) : 0;
            } else {
                //4、其他列右边留分割线
                right = hasValue(showDividerHorizontal, DIVIDER_middle) ? getDrawableWidth(drawableH) : 0;
            }
        } else {
            left = right = 0;
        }
        // Top and bottom gaps use drawableV's height; row 1 of 3 is not the last, so pos 5 gets a
        // bottom gap only with the middle flag.
        if (!hasValue(showDividerVertical, DIVIDER_none)) {
            //1、有分割线
            //2、第一行
            top = (row == 0 && hasValue(showDividerVertical, DIVIDER_begin)) ? getDrawableHeight(drawableV) : 0;
            //3、最后一行
            if (row == rowSize - 1) {
                bottom = hasValue(showDividerVertical, DIVIDER_end) ? getDrawableHeight(drawableV) : 0;
            } else {
                //4、其他行下边留分割线
                bottom = hasValue(showDividerVertical, DIVIDER_middle) ? getDrawableHeight(drawableV) : 0;
            }
        } else {
            top = bottom = 0;
        }
        // Padding values only shorten painted strips; they never change these offsets.
        outRect.set(left, top, right, bottom);
    }

    /**
     * Chainable, like the setters below.
     */
    public DividerDecoration setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * A null drawable counts as 0 so offsets can be computed before a divider is set; otherwise
     * the intrinsic size sets the gap.
     */
    private int getDrawableHeight(Drawable drawable) {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    private int getDrawableWidth(Drawable drawable) {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    /**
     * Replaces the whole mask; combine flags with |, e.g. DIVIDER_middle | DIVIDER_end (4 | 8 =
     * 12) for lines between and after rows.
     */
    public DividerDecoration setShowDividerVertical(@Divider int showDividerVertical) {
        this.showDividerVertical = showDividerVertical;
        return this;
    }

    public DividerDecoration setShowDividerHorizontal(@Divider int showDividerHorizontal) {
        this.showDividerHorizontal = showDividerHorizontal;
        return this;
    }

    /**
     * Sets paddingLeftV, which insets the flat strips painted by drawVertical, not the side
     * strips.
     */
    public DividerDecoration setPaddingLeft(int paddingLeft) {
        this.paddingLeftV = paddingLeft;
        return this;
    }

    public DividerDecoration setPaddingRight(int paddingRight) {
        this.paddingRightV = paddingRight;
        return this;
    }

    /**
     * Both left and right insets get the same pixel value.
     */
    public DividerDecoration setPaddingHorizontal(int padding) {
        return setPaddingLeft(padding).setPaddingRight(padding);
    }

    /**
     * The dp value is converted to pixels first, rounded to nearest.
     */
    public DividerDecoration setPaddingHorizontalDP(int padding) {
        return setPaddingHorizontal(dpToPx(padding));
    }

    /**
     * Sets paddingTopH, which shortens the upright strips painted from drawableH.
     */
    public DividerDecoration setPaddingTop(int paddingTop) {
        this.paddingTopH = paddingTop;
        return this;
    }

    public DividerDecoration setPaddingBottom(int paddingBottom) {
        this.paddingBottomH = paddingBottom;
        return this;
    }

    public DividerDecoration setPaddingVertical(int padding) {
        return setPaddingTop(padding).setPaddingBottom(padding);
    }

    public DividerDecoration setPaddingVerticalDP(int padding) {
        return setPaddingVertical(dpToPx(padding));
    }

    public DividerDecoration setDividerVertical(Drawable drawable) {
        this.drawableV = drawable;
        return this;
    }

    public DividerDecoration setDividerHorizontal(Drawable drawable) {
        this.drawableH = drawable;
        return this;
    }

    /**
     * Loads the resource through context and hands it to the Drawable overload.
     */
    public DividerDecoration setDividerVertical(@DrawableRes int drawable) {
        return setDividerVertical(getDrawable(drawable));
    }

    public DividerDecoration setDividerHorizontal(@DrawableRes int drawable) {
        return setDividerHorizontal(getDrawable(drawable));
    }

    /**
     * The resource is loaded twice, once per axis, the horizontal one through the int overload.
     */
    public DividerDecoration setDivider(@DrawableRes int drawable) {
        return setDividerVertical(getDrawable(drawable)).setDividerHorizontal(drawable);
    }

    /**
     * Applies one mask to both axes.
     */
    public DividerDecoration setShowDivider(@Divider int showDividerVertical) {
        return setShowDividerVertical(showDividerVertical).setShowDividerHorizontal(showDividerVertical);
    }

    @Px
    private int dpToPx(float value) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private Drawable getDrawable(int drawable) {
        return context.getResources().getDrawable(drawable);
    }

    private boolean hasValue(@Divider int value, @Divider int mark) {
        // True only when every bit of mark is set in value: value 12 with mark 4 gives 12 & 4 = 4,
        // true; with mark 2 gives 0, false.
        return (value & mark) == mark;
    }

}
