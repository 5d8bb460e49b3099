/*
 * Hosts one of two login fragments in R.id.container and completes the login that either one
 * reports. The fragments post a Message whose what is KEY_user_login_success and whose obj is the
 * UserLoginInfo. onEvent stores that info through AppConfig.loginIn, opens MainActivity and closes
 * this screen.
 */
package com.talravia.scyscz.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talravia.copy.databinding.LayoutContainerBinding;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.helper.EventHelper;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.global.EventConfig;
import com.talravia.scyscz.ui.main.MainActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends MyBindingActivity<LayoutContainerBinding> {
    /**
     * Callers pass mode 1 to open on the verification-code form; any other value opens the
     * password form.
     */
    public static Intent getIntent(Context context, int mode){
        return new Intent(context, LoginActivity.class).putExtra("mode",mode);
    }
    int mode;

    @Override
    protected void initData() {
        EventHelper.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mode=getIntent().getIntExtra("mode",0);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        // A missing extra reads as 0, so only an explicit 1 picks the code form.
        if (mode==1)
            fragment=LoginByVerifyCodeFragment.newInstance();
        else
            fragment=LoginByPwdFragment.newInstance();
        // Animations set here apply only to operations added after this call, so it must come
        // before add.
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
        if (message.what==EventConfig.KEY_user_login_success){
            UserLoginInfo info=(UserLoginInfo)message.obj;
            if (info!=null){
                // loginIn runs before MainActivity starts so the next screen finds the login
                // already stored, and finish keeps Back from returning to this screen.
                Runnable runnable=()->{
                    AppConfig.loginIn(info);
                    startActivity(MainActivity.class);
                    finish();
                };
                // For a new registration the same steps go to the dialog, which warns about the
                // default password, instead of running at once.
                if (info.isNewLogin()){
                    DialogHelper.showSureDialog(getContext(),"新注册用户默认密码为手机号码后六位，请尽快前往设置中修改密码。",runnable);
                }else{
                    runnable.run();
                }
            }
        }
    }
}
