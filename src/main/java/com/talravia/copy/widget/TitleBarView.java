/*
 * Builds a title bar from a fixed layout that holds left, title and right text views and a bottom
 * line, then styles it from XML attributes. The constructor inflates the layout, binds the views
 * and wires the left view to the activity's back action unless told not to. It then applies each
 * attribute set in XML through the same public setters callers may use later. Every text or
 * drawable setter makes its view visible first, so a view hidden in the layout appears once it is
 * given content.
 */
package com.talravia.copy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.TextViewCompat;

import com.talravia.copy.R;

/**
 * 自定义标题栏
 */
public class TitleBarView extends FrameLayout {
    private static final String TAG = "TitleBarView";

    /**
     * Bound in initView right after inflation; each stays null if the layout lacks the matching
     * id.
     */
    public TextView tvTitleBarLeft;
    public TextView tvTitleBarRight;
    public TextView tvTitleBarTitle;
    public View lineBottom;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化自定义标题栏
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflation must come before initView, since the views are looked up among the inflated
        // children.
        inflate(getContext(), R.layout.widget_titlebar, this);
        initView();
        //设置对应的资源文件
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);

        //左侧字体点击
        int leftTextClick = typedArray.getInt(R.styleable.TitleBarView_leftTextClick, 0);
        // Only the value 1 turns the back action off; an absent attribute reads as 0 and keeps it.
        // The click does nothing when the context is not an Activity.
        if (leftTextClick != 1) {
            tvTitleBarLeft.setOnClickListener(v -> {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            });
        }
        //设置默认颜色
        int defColor = getResources().getColor(R.color.titlebar_text_color);
        //读取资源文件
        int count = typedArray.getIndexCount();
        // Iterates only the attributes actually given, so unset ones keep the layout's own look
        // and never trigger checkVisible.
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.TitleBarView_rightText) {
                setRightText(typedArray.getText(index));
            } else if (index == R.styleable.TitleBarView_leftText) {
                setLeftText(typedArray.getText(index));
            } else if (index == R.styleable.TitleBarView_titleText) {
                setTitleText(typedArray.getText(index));
            } else if (index == R.styleable.TitleBarView_leftDrawable) {
                setLeftDrawable(typedArray.getResourceId(index, 0));
            } else if (index == R.styleable.TitleBarView_rightDrawable) {
                setRightDrawable(typedArray.getResourceId(index, 0));
            } else if (index == R.styleable.TitleBarView_leftTextColor) {
                tvTitleBarLeft.setTextColor(typedArray.getColor(index, defColor));
            } else if (index == R.styleable.TitleBarView_titleTextColor) {
                tvTitleBarTitle.setTextColor(typedArray.getColor(index, defColor));
            } else if (index == R.styleable.TitleBarView_rightTextColor) {
                tvTitleBarRight.setTextColor(typedArray.getColor(index, defColor));
            } else if (index == R.styleable.TitleBarView_leftDrawableTint) {
                // TextViewCompat, since the TextView method needs API 23 and minSdk is 21.
                TextViewCompat.setCompoundDrawableTintList(tvTitleBarLeft, typedArray.getColorStateList(index));
            } else if (index == R.styleable.TitleBarView_rightDrawableTint) {
                TextViewCompat.setCompoundDrawableTintList(tvTitleBarRight, typedArray.getColorStateList(index));
            } else if (index == R.styleable.TitleBarView_lineBottomVisible) {
                // The line is removed with GONE rather than hidden, so it takes no space when
                // switched off.
                lineBottom.setVisibility(typedArray.getBoolean(index, true) ? VISIBLE : GONE);
            }
        }
        //回收资源
        typedArray.recycle();
    }

    /**
     * @param text 右侧文字
     */
    public void setRightText(Object text) {
        checkVisible(tvTitleBarRight);
        setText(tvTitleBarRight, text);
    }

    /**
     * @param text 左侧文字
     */
    public void setLeftText(Object text) {
        checkVisible(tvTitleBarLeft);
        setText(tvTitleBarLeft, text);
    }

    /**
     * @param text 标题文字
     */
    public void setTitleText(Object text) {
        checkVisible(tvTitleBarTitle);
        setText(tvTitleBarTitle, text);
    }

    /**
     * @param leftDrawable 左侧图标ID
     */
    public void setLeftDrawable(@DrawableRes int leftDrawable) {
        checkVisible(tvTitleBarLeft);
        // Replaces all four compound drawables, so any top, right or bottom drawable is cleared;
        // an id of 0 removes the left one as well.
        tvTitleBarLeft.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0);
    }

    /**
     * @param rightDrawable 右侧图标ID
     */
    public void setRightDrawable(@DrawableRes int rightDrawable) {
        checkVisible(tvTitleBarRight);
        // Likewise clears the left, top and bottom drawables while setting the right one.
        tvTitleBarRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0);
    }

    /**
     * 判断当前View是否显示
     *
     * @param view
     */
    private void checkVisible(View view) {
        if (view == null) return;
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(VISIBLE);
        }
    }

    private void initView() {
        tvTitleBarLeft = findViewById(R.id.tv_title_bar_left);
        tvTitleBarRight = findViewById(R.id.tv_title_bar_right);
        tvTitleBarTitle = findViewById(R.id.tv_title_bar_title);
        lineBottom = findViewById(R.id.line_bottom);
    }

    /**
     * 赋值TextView
     *
     * @param textView
     * @param text
     */
    private void setText(TextView textView, Object text) {
        // Null text changes nothing, though the calling setter has already made the view visible.
        if (textView != null && text != null) {
            if (text instanceof CharSequence) {
                textView.setText((CharSequence) text);
            } else if (text instanceof Integer) {
                // An Integer is first tried as a string resource id; if that lookup throws, the
                // number itself is shown, e.g. 42 shows "42".
                try {
                    textView.setText((int) text);
                } catch (Exception e) {
                    textView.setText(Integer.toString((int) text));
                }
            } else {
                textView.setText(String.valueOf(text));
            }
        }
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return
     */
    public int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }
}
