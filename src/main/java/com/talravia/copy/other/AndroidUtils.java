/*
 * Stateless static helpers for common Android tasks: checking services, hit-testing touches,
 * resolving URIs to paths, installing an APK through FileProvider, reading screen and bar sizes,
 * showing and hiding the keyboard, reading device identifiers, converting units, vibrating, batch
 * click listeners and measuring views. Each method works only from its arguments and the Context
 * passed in.
 */
package com.talravia.copy.other;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public class AndroidUtils {
    private static final String TAG = "AndroidUtils";
    /**
     * 判断服务是否后台运行
     */
    public static boolean isRunning(Context mContext, Class serviceClass) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for all running services (the limit is Integer.MAX_VALUE) and matches by fully
        // qualified class name.
        ArrayList<android.app.ActivityManager.RunningServiceInfo> runningService = (ArrayList<android.app.ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares raw screen coordinates with the view's window position using strict bounds. For
     * example, a view at (100,200) of size 50×40 matches only x in (100,150) and y in (200,240),
     * so a touch exactly on an edge counts as outside.
     */
    public static boolean isViewBound(View view, MotionEvent ev) {
        int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);
        return ev.getRawX() > leftTop[0]
                && ev.getRawY() > leftTop[1]
                && ev.getRawX() < leftTop[0] + view.getWidth()
                && ev.getRawY() < leftTop[1] + view.getHeight();
    }


    /**
     * 获取Uri的路径
     */
    public static String getURIFilePath(Context context, Uri uri) {
        String urlpath = null;
        // Content URIs are resolved by querying the DATA column and reading its first row.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            //system ContentProvider uri
            String[] proj ={MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor on success and on any exception.
            try (Cursor actualimagecursor = context.getContentResolver().query(uri, proj, null, null, null)) {
                // Any exception here, including a missing column or a null cursor, is caught and
                // leaves urlpath null.
                int index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); //获取索引
                if (actualimagecursor.moveToFirst()) {
                    urlpath = actualimagecursor.getString(index);
                }
            }catch (Exception e){

            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            // file 路径
            urlpath = uri.getPath();
        }

        // Null for schemes other than content and file, and for a content query with no rows.
        return urlpath;
    }

    /**
     * 安装app  调用系统 安装界面 指定 apk路径
     */
    public static boolean installApk(Context context, String path) {
        Log.d(TAG, "installApk: 000000000");
        try {
            // An empty path or a missing file returns false without showing any message.
            if (TextUtils.isEmpty(path)) {
                return false;
            }

            File file = new File(path);
            if (!file.exists()) {
                return false;
            }


            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 加入 flag：由于在activity 外部使用Intent启动活动，故加入 Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24+ the installer needs this read grant to open the content URI produced
                // below.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // A content URI on API 24+, a file URI below.
            Uri fileUri = getPathUri(context,path);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            Log.d(TAG, "installApk: 1111111");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "installApk: 3333333333333");
            // Any Exception or Error shows the same toast and returns false; true is returned only
            // after startActivity returns normally.
            Toast.makeText(context, "安装失败，请重新下载", Toast.LENGTH_LONG).show();
            return false;
        } catch (Error er) {
            er.printStackTrace();
            Log.d(TAG, "installApk: 4444444444444");
            Toast.makeText(context, "安装失败，请重新下载", Toast.LENGTH_LONG).show();
            return false;
        }

        Log.d(TAG, "installApk: 22222222222");
        return true;
    }

    public static Uri getPathUri(Context context,String path) {
        Uri fileUri;
        //android 7.0 及以上通过 FileProvider 获取 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider", e.g.
            // "com.talravia.copy.provider", and it has to match a provider declared for the app.
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                    new File(path));
        } else {
            fileUri = Uri.fromFile(new File(path));
        }
        return fileUri;
    }

    /**
     * 获得屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Pixels from the current resources' display metrics, which follow the current
        // orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyBoard(Activity context) {
        View view = context.getCurrentFocus();
        // The keyboard is hidden only when the focused view is an EditText.
        if (view != null && view instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 强制请求软件盘 可以使EditText 不被键盘遮挡
     */
    public static void requestKeyBoard(Activity context,EditText editText){
        editText.requestFocus();
        InputMethodManager inputManager = ContextCompat.getSystemService(context, InputMethodManager.class);
        // SHOW_IMPLICIT is requested after focusing, so the keyboard targets this EditText.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String getAndroidId(Context context) {
        //每台手机的androidId值都是不一样的，但是同一台设备中androidId值不会变化
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * 获取设备DeviceId
     */
    //先获取DeviceId，没有获取到在去获取AndroidId
    public static String getDeviceId(Context context) {
        String serial = null;
        try {
            // On API 26+ the Android ID is used; below that, the telephony device ID. A
            // SecurityException leaves serial null, and the Android ID fallback below then
            // applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //高版本不再支持mTelephonyManager.getDeviceId()
                serial = getAndroidId(context);
            } else {
                TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                serial = mTelephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            Log.d(TAG, "getDeviceId: "+e.getMessage());
        }
        // A null or empty result falls back to the Android ID.
        if (serial == null || serial.length() == 0) {
            serial = getAndroidId(context);
        }
        return serial;
    }

    public static String getDeviceOAID(Context context){
        return "";
    }

    public static String getAndroidVersion(){
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName(){
        return Build.MODEL;
    }

    /**
     * in px
     */
    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Uses the theme's actionBarSize when it resolves; otherwise it returns 48dp converted to
        // pixels.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(
                    tv.data, context.getResources().getDisplayMetrics());
        }
        return dip2px(context,48);
    }


    public static int getStatusbarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension named status_bar_height by name.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * dp转px
     */
    public static int dip2px(Context mContext, float dpVal) {
        final float scale = mContext.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds positive results to the nearest integer; for example
        // 3dp at density 2.625 gives 7.875 + 0.5 = 8.375, so 8.
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(Context mContext, float spVal) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding, but scaledDensity also reflects the user's font-size setting.
        return (int) (spVal * fontScale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dip(Context mContext, float pxVal) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Inverse conversion: 100px at density 3.0 gives 33.33 + 0.5, so 33.
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * 震动
     */
    public static void vibrator(Context mContext, long time) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        //参数为震动时间
        vibrator.vibrate(time);
    }

    /**
     * 为多个 view 设置同一个点击事件，跳过为 null 的 view
     */
    public static void setOnClickPitch(View.OnClickListener listener, View... views) {

        // Null views are skipped, so optional views can be passed without checks.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * 计算 view的宽、高
     */
    public static int getMeasuredWidth(View mView) {
        // Runs a measure pass so getMeasuredWidth returns a value even for a view that has not
        // been laid out yet.
        mView.measure(-2, -2);
        return mView.getMeasuredWidth();
    }

    public static int getMeasuredHeight(View mView) {
        mView.measure(-2, -2);
        return mView.getMeasuredHeight();
    }
}
