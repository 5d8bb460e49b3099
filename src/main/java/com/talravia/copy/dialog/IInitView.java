/*
 * A callback pair that lets a dialog configure its picker and title bar.
 */
package com.talravia.copy.dialog;

import com.talravia.copy.widget.TitleBarView;

public interface IInitView<O> {
    void onSetPicker(O vPicker);

    void onSetTitle(TitleBarView titleBar);
}
