/*
 * Hosts the registration flow: initData makes the status bar transparent with dark icons, then
 * adds RegisterFragment to the shared container layout.
 */
package com.talravia.scyscz.ui.user;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.talravia.copy.databinding.LayoutContainerBinding;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.gyf.immersionbar.ImmersionBar;

public class RegisterActivity extends MyBindingActivity<LayoutContainerBinding> {

    /**
     * Builds the launch intent with no extras, so the fragment starts with empty fields.
     */
    public static Intent getIntent(Context context)
    {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_left_out);
        transaction.add(R.id.container, RegisterFragment.newInstance());
        transaction.commit();
    }

    /**
     * No listeners here; all input handling lives in RegisterFragment.
     */
    @Override
    protected void setListener() {
    
    }
}
