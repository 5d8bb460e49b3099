/*
 * Keeps the logged-in user as Gson JSON and the consent flag as a string in one SharedPreferences
 * file, and builds on both. Login and logout also bind or unbind push, a refresh request rewrites
 * the stored user, and the update check compares the server's version with the installed one.
 * Every read parses the stored JSON again, so whatever loginIn or a refresh writes is seen by the
 * next getUserLoginInfo call.
 */
package com.talravia.scyscz.global;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.talravia.copy.dialog.AppUpdateDialog;
import com.talravia.copy.dialog.IValue;
import com.talravia.copy.request.HttpData;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.api.VersionApi;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.beans.VersionInfo;

import java.io.File;


/**
 * The stored login and consent, and the account-wide requests built on them.
 */
public class AppConfig {

    /**
     * Every access goes through the same named store, so all keys used here share one file.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance(SPConfig.NAME_app);
    }

    /**
     * Never null: logged out reads as an empty user, because callers dereference it at once.
     */
    public static UserLoginInfo getUserLoginInfo() {
        // When nothing is stored, fromJson yields null, and the next line turns that into a blank
        // user.
        UserLoginInfo info = new Gson().fromJson(sp().getString(SPConfig.KEY_user_login_info), UserLoginInfo.class);
        return info == null ? new UserLoginInfo() : info;
    }

    public static boolean hasLogin() {
        // Login state is defined only by a stored id, so a stored user without an id counts as
        // logged out.
        return getUserLoginInfo().getId() != null;
    }

    public static boolean hasAgree() {
        // Only the exact string "1" counts as agreement. Any other value, or nothing stored, reads
        // as not agreed.
        return "1".equals(sp().getString(SPConfig.KEY_permission_isagree));
    }

    public static void setAgree(String agree) {
        // Passing true to SPUtils commits synchronously, so the value is on disk before the call
        // returns.
        sp().put(SPConfig.KEY_permission_isagree, agree, true);
    }

    public static void loginIn(UserLoginInfo info) {
        sp().put(SPConfig.KEY_user_login_info, new Gson().toJson(info), true);
        // Push is bound only after the user is written. info must not be null, since its id is
        // read.
        AliPushHelper.bindPush(info.getId());
    }

    public static void loginOut() {
        // Removing the key makes hasLogin false immediately, because every read parses the store
        // again.
        sp().remove(SPConfig.KEY_user_login_info, true);
        AliPushHelper.unBindPush();
    }

    /**
     * The local PDF.js page (assets/pdfjs/viewer.html) that draws the file: WebView has no PDF viewer.
     */
    public static String getPDFUrl(String localFilePath) {
        // The path first becomes a file URI and is then percent-encoded as a whole, so its slashes
        // and colon survive as one query value. For example, /sdcard/a b.pdf becomes
        // file%3A%2F%2F%2Fsdcard%2Fa%2520b.pdf.
        return "file:///android_asset/pdfjs/viewer.html?file=" + Uri.encode(Uri.fromFile(new File(localFilePath)).toString());
    }

    /**
     * Fetches the user again and stores it, so flags the server changed (certification, contract)
     * show locally; the callback gets whether that worked.
     */
    public static void refreshUserInfoForUpdateLocalInfo(Context context, IValue<Boolean> callback) {
        // An activity ties the request to its own lifecycle. Any other context falls back to an
        // application-wide lifecycle, so the call still runs.
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : new ApplicationLifecycle();
        UserApi.GetUserByIdDetail request = UserApi.GetUserByIdDetail.builder().userid(getUserLoginInfo().getId()).build();
        EasyHttp.post(owner).api(request).request(new OnHttpListener<HttpData<UserLoginInfo>>() {
            @Override
            public void onSucceed(HttpData<UserLoginInfo> data) {
                // Only a successful answer that carries a user overwrites the store; in every
                // other case the stored user is kept.
                boolean ok = data.isSuccess() && data.getData() != null;
                if (ok) {
                    sp().put(SPConfig.KEY_user_login_info, new Gson().toJson(data.getData()), true);
                    // The event is posted after the store is written, so listeners that call
                    // getUserLoginInfo see the new user.
                    EventConfig.postMessage(EventConfig.KEY_user_refresh_success);
                }
                callback.onValue(ok);
            }

            @Override
            public void onFail(Exception e) {
                callback.onValue(false);
            }
        });
    }

    /**
     * @param showLatest the user asked for the check, so say so when there is nothing newer
     */
    public static void requestUpdateApp(FragmentActivity activity, boolean showLatest) {
        EasyHttp.post(activity).api(VersionApi.GetClientAppVersionHandler.builder().build())
                .request(new OnHttpListener<HttpData<VersionInfo>>() {
                    @Override
                    public void onSucceed(HttpData<VersionInfo> data) {
                        VersionInfo info = data.getData();
                        // The dialog appears only when the server's version is strictly newer. An
                        // equal version, a missing body or a non-success answer all fall through
                        // to the latest-version branch.
                        if (data.isSuccess() && info != null && isNewer(info.getVersion(), AppUtils.getAppVersionName())) {
                            new AppUpdateDialog(activity).setVersion(info.getVersion())
                                    .setContent(info.getDescription())
                                    .setForceUpdate("1".equals(info.getISAllUpload()))
                                    .setDownloadUrl(info.getUrl()).show();
                        } else if (showLatest) {
                            ToastUtils.showShort("当前已是最新版本");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (showLatest) ToastUtils.showShort("检查更新失败");
                    }
                });
    }

    /**
     * Compares dotted versions part by part, numerically: "1.10" is newer than "1.9".
     */
    static boolean isNewer(String version, String current) {
        String[] a = version.split("\\."), b = current.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". For "1.10" against "1.9", the loop
        // finds 1 equal to 1, then 10 greater than 9, and returns true. Equal versions run out the
        // loop and return false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "3-beta", counts as 0 instead of failing the
            // whole comparison.
            return 0;
        }
    }
}
