/* Stand-in for NineGridView's NgvChildImageView (com.lwkandroid.widget) in this build: one grid image. */
package com.lwkandroid.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NgvChildImageView extends AppCompatImageView {

    public NgvChildImageView(Context context) {
        this(context, null);
    }

    public NgvChildImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No delete icon is drawn, unlike NineGridView's child, which shows one in edit mode.
        setScaleType(ScaleType.CENTER_CROP);
    }
}
