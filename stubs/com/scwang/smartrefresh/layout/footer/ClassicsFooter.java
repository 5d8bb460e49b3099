/* Stand-in for SmartRefreshLayout's ClassicsFooter in this build: a line of text while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The text is fixed; the library's ClassicsFooter changes it with each state, such as no
        // more data.
        setText("正在加载...");
        // Opaque enough to read over the list it covers.
        setBackgroundColor(0xF0FFFFFF);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public View getView() {
        return this;
    }
}
