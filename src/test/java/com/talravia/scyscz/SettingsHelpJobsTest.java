/*
 * Drives the settings and help screens reached from the mine tab: update check and APK download,
 * cache size and clearing, feedback with images, log out, account deletion and the help centre's
 * tabs. Each test logs in, opens MainActivity, picks a row of a laid-out list through row(), and
 * builds the started screen with next(). Network failure paths use offline() and restore the
 * server through the Runnable it returns. The feedback test captures stdout to read what the stub
 * server logged.
 */
package com.talravia.scyscz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.widget.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talravia.copy.ui.TabFragmentActivity;
import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.main.MainActivity;
import com.talravia.scyscz.ui.mine.AboutActivity;
import com.talravia.scyscz.ui.mine.FeedBackActivity;
import com.talravia.scyscz.ui.mine.SettingActivity;
import com.talravia.scyscz.ui.other.RichTextActivity;
import com.talravia.scyscz.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J24 settings, J23 feedback, J25 log out and delete the account, J15 help centre: the mine tab's entries.
 */
public class SettingsHelpJobsTest extends AppTestBase {

    @Test
    public void checkForUpdatesDownloadsTheNewerVersionOrSaysItIsLatest() {
        loginSeedUser();
        SettingActivity setting = settings(start(MainActivity.class));
        // Row 2 of the settings list is the update check; its right text shows the installed
        // version.
        View update = row(setting.findViewById(R.id.rv_content), 2);
        assertEquals("1.0", ((TextView) update.findViewById(R.id.tv_right)).getText().toString());
        click(update);
        // The check is a server request, so the dialog appears only after waiting.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        TextView start = dialog.findViewById(R.id.tv_update);
        click(start);
        // tv_update's text turns to the finished label when the download completes, with the bar
        // at 100.
        waitUntil(() -> "下载完成".equals(start.getText().toString()));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_progress)).getProgress());
        // Exactly one non-empty .apk is expected in the external cache.
        File[] apks = setting.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals(1, apks.length);
        assertTrue(apks[0].length() > 0);
        // The install intent carries the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(setting).getNextStartedActivity().getType());
        dialog.dismiss();
        // Installed at the server's version, the asked-for check says so and opens nothing.
        shadowOf(setting.getPackageManager()).getInternalMutablePackageInfo(setting.getPackageName()).versionName = "1.1.0";
        click(update);
        // ToastUtils shows its text in a view of its own.
        waitUntil(() -> ShadowToast.getLatestToast() != null && "当前已是最新版本".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        // The latest dialog is still the old one, so no new update dialog opened.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutOpensAndClearCacheShowsTheSizeThenEmptiesIt() throws IOException {
        loginSeedUser();
        File junk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "junk.bin");
        // 2048 zero bytes in the external cache; the size row shows 2048 / 1024 with three
        // decimals, 2.000KB.
        Files.write(junk.toPath(), new byte[2048]);
        SettingActivity setting = settings(start(MainActivity.class));
        RecyclerView rows = setting.findViewById(R.id.rv_content);
        // Row 3 opens About; next() only checks it was started.
        click(row(rows, 3));
        next(setting, AboutActivity.class);
        // Row 4 is clear cache; its size appears only after an asynchronous count.
        TextView size = row(rows, 4).findViewById(R.id.tv_right);
        waitUntil(() -> "2.000KB".equals(size.getText().toString()));
        click(row(rows, 4));
        waitUntil(() -> !junk.exists());
        // Advances the main looper's clock 500 ms, so work posted with a delay runs before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        // The row is looked up again after clearing; an empty cache reads 0.000B.
        waitUntil(() -> "0.000B".equals(row(rows, 4).<TextView>findViewById(R.id.tv_right).getText().toString()));
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTextWithPickedImages() throws IOException {
        loginSeedUser();
        SettingActivity setting = settings(start(MainActivity.class));
        click(row(setting.findViewById(R.id.rv_content), 1));
        FeedBackActivity feedback = next(setting, FeedBackActivity.class);
        View commit = feedback.findViewById(R.id.bt_commit);
        type(feedback, R.id.advise_edit, "  ");
        assertTrue(commit.isEnabled());
        // Whitespace-only text keeps commit enabled but is refused with a toast, while empty text
        // disables the button.
        click(commit);
        assertEquals("请留下您要反馈的内容！", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.advise_edit, "");
        assertFalse(commit.isEnabled());
        type(feedback, R.id.advise_edit, "接单页面偶尔卡顿");
        // The plus cell opens the picker (at most six); its result comes back through the listener it was given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NineGridView grid = feedback.findViewById(R.id.v_nine);
        click(grid.getChildAt(0));
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, PictureSelectionConfig.getInstance().maxSelectNum);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(feedback.getCacheDir(), name);
            // A PNG signature and three bytes, enough for a .png file on disk.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Two picked images plus the add cell make three children.
        assertEquals(3, grid.getChildCount());
        // A request that fails keeps the screen and its text, to send again.
        Runnable online = offline();
        click(commit);
        confirmDialog();
        waitForToast("请求失败,请稍后再试");
        assertFalse(feedback.isFinishing());
        online.run();
        // The server logs what it stored: the text and one file per image.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush, so each server println lands in the buffer at once.
        System.setOut(new PrintStream(log, true));
        try {
            click(commit);
            confirmDialog();
            waitUntil(feedback::isFinishing);
        } finally {
            // Restored in finally, so a timeout does not leave stdout captured.
            System.setOut(out);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The regex keeps the text after the [feedback] tag up to the end of that line; the check
        // needs the feedback text and a files value of two .png names joined by a comma.
        String stored = log.toString().replaceAll("(?s).*\\[feedback] ([^\n]*).*", "$1");
        assertTrue(stored, stored.contains("接单页面偶尔卡顿") && stored.matches(".*\"files\":\"[^,\"]+\\.png,[^,\"]+\\.png\".*"));
    }

    @Test
    public void logOutClosesEveryScreenAndDeleteAccountLogsOutForGood() {
        String mobile = newMobile();
        get("/v1/UserApi/GetLoginValidateCode?mobile=" + mobile + "&type=0");
        String json = post("/v1/UserApi/LoginByValidateCode", "{\"mobile\":\"" + mobile + "\",\"validateCode\":\"" + server.lastCode(mobile, 0) + "\"}");
        UserLoginInfo user = new Gson().fromJson(new Gson().fromJson(json, JsonObject.class).get("Data"), UserLoginInfo.class);
        // Logged in by code by hand, without the consent flag that codeLogin sets.
        AppConfig.loginIn(user);
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = settings(main);
        click(setting.findViewById(R.id.bt_exit));
        confirmDialog();
        assertFalse(AppConfig.hasLogin());
        // Log out finishes the main screen as well as settings, then starts LoginActivity.
        assertTrue(main.isFinishing() && setting.isFinishing());
        next(setting, LoginActivity.class);
        // Logged in again, the account is deleted from the same screen; a request that fails keeps the user in.
        AppConfig.loginIn(user);
        setting = start(SettingActivity.class);
        Runnable online = offline();
        // Row 5 is delete account; the first attempt runs offline.
        click(row(setting.findViewById(R.id.rv_content), 5));
        confirmDialog();
        waitForToast("请求失败,请稍后再试");
        assertTrue(AppConfig.hasLogin() && !setting.isFinishing());
        online.run();
        click(row(setting.findViewById(R.id.rv_content), 5));
        confirmDialog();
        waitForToast("申请注销成功，等待管理人员审核！");
        assertFalse(AppConfig.hasLogin());
        next(setting, LoginActivity.class);
        // A password login afterwards, with the last six digits of the mobile as password, must be
        // answered with the pending-deletion message.
        assertTrue(post("/v1/UserApi/LoginByPwd", "{\"mobile\":\"" + mobile + "\",\"pwd\":\"" + mobile.substring(5) + "\"}").contains("该账号已申请注销"));
        // A second application is refused by the server, and the app says so and stays logged in.
        AppConfig.loginIn(user);
        // A new SettingActivity each time, since the previous one finished.
        setting = start(SettingActivity.class);
        click(row(setting.findViewById(R.id.rv_content), 5));
        confirmDialog();
        waitForToast("该账号已申请注销");
        assertTrue(AppConfig.hasLogin() && !setting.isFinishing());
    }

    @Test
    public void helpCentreTabsListTheirArticlesAndOpenOne() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        // Row 0 of the mine tab's rv_setting list opens the help centre.
        click(row(tab(main, 4).findViewById(R.id.rv_setting), 0));
        TabFragmentActivity help = next(main, TabFragmentActivity.class);
        assertEquals("帮助中心", ((TitleBarView) help.findViewById(R.id.title_bar)).tvTitleBarTitle.getText().toString());
        ViewPager pager = help.findViewById(R.id.vp_content);
        String[] firsts = {"为什么无法接单？", "接单流程指南", "新人入职安全培训"};
        // Row counts of each tab's first page, by tab index.
        int[] counts = {15, 2, 3};
        View first = null;
        for (int i = 0; i < firsts.length; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            // instantiateItem hands back the page's fragment, whose view holds that tab's list.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            RecyclerView list = page.findViewById(R.id.rv_content);
            int count = counts[i];
            // count is copied to an effectively final local for the lambda.
            waitUntil(() -> list.getAdapter().getItemCount() == count);
            if (i == 0) {
                // 17 questions: a pull up adds the second page's two rows below the first page's.
                assertTrue(((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoLoadMore());
                waitUntil(() -> list.getAdapter().getItemCount() == 17);
                assertEquals("如何联系客服？", ((TextView) row(list, 16).findViewById(R.id.tv_content)).getText().toString());
            }
            // After the loop, first holds the third tab's first row, which the click below opens.
            first = row(list, 0);
            assertEquals(firsts[i], ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        }
        click(first);
        RichTextActivity article = next(help, RichTextActivity.class);
        assertEquals("新人入职安全培训", ((TitleBarView) article.findViewById(R.id.title_bar)).tvTitleBarTitle.getText().toString());
        // The article body is loaded as data with a base URL, so its text is checked there.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.v_web)).getLastLoadDataWithBaseURL().data.contains("安全第一"));
    }

    @Test
    public void helpCentreStaysOpenWhenRotated() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        click(row(tab(main, 4).findViewById(R.id.rv_setting), 0));
        // Built through a controller so the same instance can be recreated, as a rotation would.
        ActivityController<TabFragmentActivity> help = Robolectric.buildActivity(TabFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // recreate() destroys and rebuilds the activity; it must not finish itself, and the title
        // must survive.
        help.recreate();
        assertFalse(help.get().isFinishing());
        assertEquals("帮助中心", ((TitleBarView) help.get().findViewById(R.id.title_bar)).tvTitleBarTitle.getText().toString());
    }

    /** Main, the mine tab, its 设置 entry. */
    private static SettingActivity settings(MainActivity main) {
        // Row 1 of rv_setting on tab 4 is the settings entry.
        click(row(tab(main, 4).findViewById(R.id.rv_setting), 1));
        return next(main, SettingActivity.class);
    }
}
