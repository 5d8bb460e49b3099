/*
 * Drives the account screens under Robolectric by typing into fields, clicking, and waiting for
 * toasts, dialogs or a finishing activity. Stored state is then checked through AppConfig, or by
 * posting a password login and looking for "Tag":1 in the reply. Tests that create an account take
 * their number from newMobile. The password-change tests call codeLogin first, so a user is stored
 * before the screen opens.
 */
package com.talravia.scyscz;

import android.app.Dialog;

import com.talravia.copy.ui.WebViewActivity;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.LauncherActivity;
import com.talravia.scyscz.ui.main.MainActivity;
import com.talravia.scyscz.ui.user.LoginActivity;
import com.talravia.scyscz.ui.user.ModifyPwdActivity;
import com.talravia.scyscz.ui.user.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1–J6: consent, the two logins, registration and both password changes.
 */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentAndConfirmGoesToLogin() {
        LauncherActivity launcher = start(LauncherActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The privacy link is checked first. The launcher stays on its dialog, so confirm can be
        // clicked next.
        click(dialog.findViewById(R.id.tv_yszc));
        assertEquals(WebViewActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        click(dialog.findViewById(R.id.tv_dialog_message_confirm));
        // Confirming stores "1", the only value hasAgree accepts.
        assertTrue(AppConfig.hasAgree());
        next(launcher, LoginActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void declinedConsentEndsAndStoresNothing() {
        LauncherActivity launcher = start(LauncherActivity.class);
        // Cancelling finishes the launcher without writing consent, so hasAgree stays false.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_cancel));
        assertTrue(launcher.isFinishing());
        assertFalse(AppConfig.hasAgree());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndOpensMainWhenLoggedIn() {
        loginSeedUser();
        LauncherActivity launcher = start(LauncherActivity.class);
        // getLatestDialog returns null when no dialog has been shown during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
        waitUntil(launcher::isFinishing);
        next(launcher, MainActivity.class);
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, SEED_MOBILE);
        type(login, R.id.et_pwd, SEED_PWD);
        click(login.findViewById(R.id.bt_login));
        // With the agreement box unticked, the agreement toast appears before any password check.
        assertEquals("请先阅读《用户注册协议》与《隐私政策》，并同意其内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.cb_agree));
        // A five-character password is refused synchronously with the password prompt, before any
        // request is sent.
        type(login, R.id.et_pwd, "12345");
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入密码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong password reaches the server, so its error arrives later as a
        // toast that must be waited for.
        type(login, R.id.et_pwd, "654321");
        click(login.findViewById(R.id.bt_login));
        waitForToast("密码错误");
        type(login, R.id.et_pwd, SEED_PWD);
        click(login.findViewById(R.id.bt_login));
        waitUntil(login::isFinishing);
        // The stored id is the one hasLogin relies on.
        assertEquals("U1", AppConfig.getUserLoginInfo().getId());
        next(login, MainActivity.class);
    }

    @Test
    public void codeLoginOfANewMobileShowsTheDefaultPasswordNotice() {
        String mobile = newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), 1)).setup().get();
        type(login, R.id.et_phone, mobile);
        click(login.findViewById(R.id.bt_verify_code));
        waitUntil(() -> server.lastCode(mobile, 0) != null);
        click(login.findViewById(R.id.cb_agree));
        // Picks a code that is sure to differ from the one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        type(login, R.id.et_verify_code, "000000".equals(server.lastCode(mobile, 0)) ? "111111" : "000000");
        click(login.findViewById(R.id.bt_login));
        waitForToast("验证码错误");
        type(login, R.id.et_verify_code, server.lastCode(mobile, 0));
        click(login.findViewById(R.id.bt_login));
        // A code login with an unknown number creates the account and shows the default-password
        // notice. Confirming that notice completes the login.
        waitForDialog("新注册用户默认密码为手机号码后六位，请尽快前往设置中修改密码。");
        confirmDialog();
        assertTrue(login.isFinishing());
        // After a code login, the stored userCode equals the mobile number.
        assertEquals(mobile, AppConfig.getUserLoginInfo().getUserCode());
        next(login, MainActivity.class);
    }

    @Test
    public void registerSendsTheCodeAndCreatesTheUser() {
        String mobile = newMobile();
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, mobile);
        click(register.findViewById(R.id.bt_verify_code));
        // The answer's toast, so it cannot come after the mismatch toast checked below.
        waitForToast("验证码已发送");
        // The second argument to lastCode is 0 in the login test, 1 in the code reset and 2 here,
        // matching the screen that sent the code.
        type(register, R.id.et_verify_code, server.lastCode(mobile, 2));
        type(register, R.id.et_pwd, "abc_123");
        // The agreement box is still unticked, yet the mismatch toast appears, so the password
        // match is checked before agreement.
        type(register, R.id.et_pwd_sure, "abc_124");
        click(register.findViewById(R.id.bt_register));
        assertEquals("两次输入密码不一样", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_pwd_sure, "abc_123");
        click(register.findViewById(R.id.cb_agree));
        click(register.findViewById(R.id.bt_register));
        waitUntil(register::isFinishing);
        // Logging in through the API with the new password shows that the account exists.
        assertTrue(post("/v1/UserApi/LoginByPwd", "{\"mobile\":\"" + mobile + "\",\"pwd\":\"abc_123\"}").contains("\"Tag\":1"));
    }

    @Test
    public void changePasswordWithTheOldOne() {
        String mobile = newMobile();
        codeLogin(mobile);
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, ModifyPwdActivity.getIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), 0)).setup().get();
        // The notice in the code-login test gives the default password as the mobile's last six
        // digits; for an 11-digit number, substring(5) takes exactly those six.
        type(modify, R.id.et_pwd_old, mobile.substring(5));
        // A hyphen is outside the accepted digits, underscore and letters, so new-pwd is refused
        // with the format toast.
        type(modify, R.id.et_pwd, "new-pwd");
        type(modify, R.id.et_pwd_sure, "new-pwd");
        click(modify.findViewById(R.id.bt_modify));
        assertEquals("请正确输入密码，支持数字、下划线及大小写字母的组合", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_pwd, "new_pwd");
        type(modify, R.id.et_pwd_sure, "new_pwd");
        click(modify.findViewById(R.id.bt_modify));
        waitUntil(modify::isFinishing);
        assertTrue(post("/v1/UserApi/LoginByPwd", "{\"mobile\":\"" + mobile + "\",\"pwd\":\"new_pwd\"}").contains("\"Tag\":1"));
    }

    @Test
    public void changePasswordWithACode() {
        String mobile = newMobile();
        codeLogin(mobile);
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, ModifyPwdActivity.getIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), 1)).setup().get();
        type(modify, R.id.et_phone, mobile);
        click(modify.findViewById(R.id.bt_verify_code));
        waitUntil(() -> server.lastCode(mobile, 1) != null);
        type(modify, R.id.et_verify_code, server.lastCode(mobile, 1));
        type(modify, R.id.et_pwd, "code_pwd");
        type(modify, R.id.et_pwd_sure, "code_pwd");
        // In this mode the submit button has the id bt_login, not bt_modify.
        click(modify.findViewById(R.id.bt_login));
        // The change is confirmed by polling a password login until it succeeds, instead of
        // waiting for the activity to finish.
        waitUntil(() -> post("/v1/UserApi/LoginByPwd", "{\"mobile\":\"" + mobile + "\",\"pwd\":\"code_pwd\"}").contains("\"Tag\":1"));
    }
}
