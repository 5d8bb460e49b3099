/*
 * Hosts one of two password-change fragments under a title bar. It closes with RESULT_OK when
 * either fragment reports success through a KEY_user_pwd_modify_success message.
 */
package com.talravia.scyscz.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talravia.copy.databinding.LayoutTitleContainerBinding;
import com.talravia.copy.helper.EventHelper;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.global.EventConfig;

import org.greenrobot.eventbus.Subscribe;

public class ModifyPwdActivity extends MyBindingActivity<LayoutTitleContainerBinding> {
    /**
     * Mode 0 opens the old-password form and mode 1 the verification-code form.
     */
    public static Intent getIntent(Context context,int mode){
        return new Intent(context,ModifyPwdActivity.class).putExtra("mode",mode);
    }
    int mode;

    @Override
    protected void initData() {
        EventHelper.bind(this);
        // The default of -1 matches neither mode, so a launch without the extra reaches the else
        // branch.
        mode=getIntent().getIntExtra("mode",-1);
        binding.titleBar.setTitleText("修改密码");
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        if (mode==1)
            fragment=ModifyPwdByVerifyCodeFragment.newInstance();
        else if (mode==0)
            fragment=ModifyPwdByPwdFragment.newInstance();
        else {
            // Returning here skips the transaction, so no fragment is added to a finishing
            // activity.
            finish();
            return;
        }
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out,
                R.anim.slide_left_in, R.anim.slide_left_out);
        transaction.add(R.id.container,fragment);
        transaction.commit();
    }

    @Override
    protected void setListener() {

    }
    @Subscribe
    public void onEvent(Message message){
        if (message.what==EventConfig.KEY_user_pwd_modify_success){
            // The result is set before finish so that a caller that started this screen for a
            // result sees success; no other path in this class sets RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
