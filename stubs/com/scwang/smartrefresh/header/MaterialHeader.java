/* Stand-in for SmartRefreshHeader's MaterialHeader in this build: a spinning progress circle. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Only the first colour is used: it tints the spinner. */
    public MaterialHeader setColorSchemeResources(int... colorRes) {
        if (colorRes.length > 0) {
            // The library's MaterialHeader cycles through every colour it is given as the spinner
            // turns.
            setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colorRes[0])));
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
