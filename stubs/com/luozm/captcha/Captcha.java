/* Stand-in for the slide captcha view (com.luozm.captcha) in this build: an empty view; nothing uses it. */
package com.luozm.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Captcha extends View {

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        // Attributes reach View only; the library's Captcha reads its own, such as the image, and
        // draws a slider puzzle.
        super(context, attrs);
    }
}
