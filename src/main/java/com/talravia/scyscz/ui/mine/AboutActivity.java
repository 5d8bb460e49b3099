/*
 * Hosts the about screen through the base binding activity, with no data loading or listeners.
 */
package com.talravia.scyscz.ui.mine;

import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.databinding.ActivityAboutBinding;

public class AboutActivity extends MyBindingActivity<ActivityAboutBinding> {

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
