/*
 * Gives every test an app wired to one stub server and a clean start, plus helpers that drive the
 * UI and the server. The static block starts the server before any App exists, and @Before resets
 * singletons that an earlier test bound to its own App. Login helpers create accounts over HTTP
 * and store them through AppConfig. UI helpers click or type and then idle the main looper, while
 * waitUntil polls until background requests have answered. next() consumes Robolectric's
 * started-intent queue, so each started screen can be built once.
 */
package com.talravia.scyscz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.RequestServer;
import com.talravia.copy.other.ActivityManager;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.main.MainActivity;
import com.talravia.uibase.viewpager.BaseFragmentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a device runs it (App from the manifest), talking to the stub server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Credentials of the account the stub server already knows, used by loginSeedUser.
     */
    static final String SEED_MOBILE = "13800138000", SEED_PWD = "123456";
    static StubServer server;

    static {
        // Port 0 lets the system pick a free port; the base URL is set as app.server before any
        // test's App is created.
        server = StubServer.start(0);
        System.setProperty("app.server", server.baseUrl());
    }

    /** Loads this class, so the server setting is in place before the first test's App starts. */
    @BeforeClass
    public static void startServer() {
    }

    /**
     * Robolectric makes an App per test but keeps statics, and earlier tests' screens are never
     * destroyed: as in a new process, the event bus starts empty, the screen tracker and
     * utilcode's app are bound to this test's App, and the stored login and consent are gone
     * (SPUtils caches its preferences in a static map).
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // Nulling these statics makes the next lookups create new instances bound to this test's
        // App.
        for (Field f : new Field[]{EventBus.class.getDeclaredField("defaultInstance"), ActivityManager.class.getDeclaredField("manager")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        ActivityManager.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // true asks utilcode to commit synchronously, so the cleared state holds before the test
        // starts.
        SPUtils.getInstance("app").clear(true);
    }

    /** Runs the main looper until the condition holds, giving server answers time to arrive. */
    static void waitUntil(BooleanSupplier condition) {
        // A 15-second deadline; the condition is checked before every idle, so one already true
        // returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms sleep gives OkHttp and other background threads time to post their
                // answers to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs work posted alongside the change that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", which never matches a real text.
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits for a dialog (not the loading one) whose message is the given text. */
    static void waitForDialog(String message) {
        waitUntil(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // A hidden dialog or one without a message view, such as the loading one, counts as no
            // match.
            TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            return view != null && message.equals(view.getText().toString());
        });
    }

    /** Builds the activity the given one last started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // This removes the intent from the queue, so a second next() for the same start fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed user in through the server, as a finished login would store it. */
    static UserLoginInfo loginSeedUser() {
        String json = post("/v1/UserApi/LoginByPwd", "{\"mobile\":\"" + SEED_MOBILE + "\",\"pwd\":\"" + SEED_PWD + "\"}");
        // The Data member of the answer is parsed into the user model.
        UserLoginInfo info = new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class).get("Data"), UserLoginInfo.class);
        // Consent is written straight into the "app" preferences, while codeLogin goes through
        // AppConfig.setAgree.
        SPUtils.getInstance("app").put("home_permission_isagree", "1", true);
        AppConfig.loginIn(info);
        return info;
    }

    /** A request straight to the server, for state a test needs before the app runs. */
    static String post(String path, String json) {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Points the app at a port on this machine where nothing listens, as with no network; the answer puts it back. */
    static Runnable offline() {
        // The current server is captured first, so the returned Runnable can restore it.
        IRequestServer online = EasyConfig.getInstance().getServer();
        // Binding port 0 finds a free port; closing the socket at the end of the try leaves
        // nothing listening, so requests fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            EasyConfig.getInstance().setServer(new RequestServer("http://127.0.0.1:" + socket.getLocalPort(), "/v1"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return () -> EasyConfig.getInstance().setServer(online);
    }

    /** Clicks the positive button of the dialog shown last. */
    static void confirmDialog() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh account made through code login, so a test can change it freely. */
    static String newMobile() {
        // "139" plus the microsecond clock mod 10^8, zero-padded: nanoTime 123456789012345 gives
        // 123456789012, then 56789012, so 13956789012.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** A GET straight to the server; answers its body. */
    static String get(String path) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes the user through a code login, as the server does for a new mobile, and stores it as logged in. */
    static UserLoginInfo codeLogin(String mobile) {
        get("/v1/UserApi/GetLoginValidateCode?mobile=" + mobile + "&type=0");
        // The code the server last issued for this mobile with type 0 completes the login.
        String json = post("/v1/UserApi/LoginByValidateCode", "{\"mobile\":\"" + mobile + "\",\"validateCode\":\"" + server.lastCode(mobile, 0) + "\"}");
        UserLoginInfo info = new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class).get("Data"), UserLoginInfo.class);
        AppConfig.loginIn(info);
        AppConfig.setAgree("1");
        return info;
    }

    /** Shows the tab of MainActivity and returns its fragment's view. */
    static View tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.vp_content);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        // The view comes from the adapter's fragment at that index.
        return ((BaseFragmentAdapter<?>) pager.getAdapter()).getFragment(index).getView();
    }

    /** Lays the list out at a phone's size and answers the row's view. */
    static View row(RecyclerView list, int position) {
        // 1080 by 4000 px, exact, so enough rows are laid out to have view holders; a position
        // beyond that height has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
