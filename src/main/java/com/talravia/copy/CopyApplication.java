/*
 * Sets up app-wide services from the host Application in a fixed sequence: activity tracking, the
 * LitePal database, crash-screen settings, the shared OkHttp client behind EasyHttp, a
 * notification channel on Android 8.0 and later, and default SmartRefreshLayout header and footer
 * factories. Callers use only the static init, which forwards to a single lazily created instance
 * held by the nested Holder class. The host supplies the request server and the crash-restart
 * activity through IInit. The instance keeps the last Application it was given.
 */
package com.talravia.copy;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.talravia.copy.helper.CameraService;
import com.talravia.copy.helper.NotificationChannelHelper;
import com.talravia.copy.other.ActivityManager;
import com.talravia.copy.request.LogInterceptor;
import com.talravia.copy.request.RequestHandler;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.RequestServer;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class CopyApplication {

    /**
     * Private so that the only instance is the one created by Holder.
     */
    private CopyApplication() {
    }


    /**
     * Assigned first in init_, before any library setup runs.
     */
    Application application;
    /**
     * iInit must be non-null, because init_ calls both of its methods during setup.
     */
    public static void init(Application application, IInit iInit) {
        getInstance().init_(application, iInit);
    }

    /**
     * The Holder class is loaded on the first call, so INSTANCE is created then, and the JVM's
     * class-initialisation rules make that creation happen once even across threads.
     */
    private static CopyApplication getInstance() {
        return Holder.INSTANCE;
    }

    private void init_(Application application, IInit iInit) {
        this.application = application;
        ActivityManager.init(application);
        LitePal.initialize(application);
        // With enabled(false) the crash handler is switched off, so the other options only take
        // effect if that flag changes; the restart target comes from the host through IInit.
        CaocConfig.Builder.create().backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(false)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .restartActivity(iInit.getCrashRestartActivityClass())
                .errorActivity(DefaultErrorActivity.class)
                .apply();
        //http
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)    // 读取超时时间
                .callTimeout(30, TimeUnit.SECONDS)    // 请求超时时间
                .build();
        // Registers the client as EasyHttp's global configuration; the library's own logging is
        // off because LogInterceptor is already on the client, and RequestHandler receives
        // responses and failures.
        EasyConfig.with(okHttpClient)
                .setLogEnabled(false)
                .setServer(iInit.getRequestServer())
                .setHandler(new RequestHandler(application))
                .into();

        // NotificationChannel exists only from API 26, so older devices skip this block; the
        // channel id is shared with CameraService so that its notifications land in this
        // high-importance channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.with(application).addChannel(() -> {
                NotificationChannel channel = new NotificationChannel(CameraService.CHANEL_CAMERA, "拍照防闪退", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("");
                // Lights and vibration are disabled even though the importance is high.
                channel.enableLights(false);                               // 关闭指示灯
                channel.enableVibration(false);                       // 关闭震动
                return channel;
            });
        }
        //刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Used for every SmartRefreshLayout that sets no header of its own; the spinner takes
            // its colour from the theme colour resource.
            return new MaterialHeader(context)
                    // 设置下拉刷新主题颜色
                    .setColorSchemeResources(R.color.bg_theme);
        });
        //刷新尾部
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // Default load-more footer for layouts without their own.
            return new ClassicsFooter(context);
        });
    }

    /**
     * Host-specific values that this shared setup cannot choose for itself.
     */
    public interface IInit {
        RequestServer getRequestServer();
        Class<? extends Activity> getCrashRestartActivityClass();
    }

    private static class Holder {
        private static final CopyApplication INSTANCE = new CopyApplication();
    }
}
