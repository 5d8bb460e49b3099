/*
 * Drives MainActivity's training, messages and settlement tabs through the base class helpers.
 * Each test logs in or builds a user, starts MainActivity, takes one tab's view by index and polls
 * with waitUntil until the asynchronous loads fill its lists. Server state is read back directly
 * with post, as unread does, to check what a tap changed. newUserWithMessages prepares a user
 * whose messages run past one chat page, so paging and the pull for older rows can be seen.
 */
package com.talravia.scyscz;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talravia.copy.dialog.DateTimePickerDialog;
import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.beans.MsgInfo;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.ui.main.MainActivity;
import com.talravia.scyscz.ui.msg.MsgActivity;
import com.talravia.scyscz.ui.other.RichTextActivity;
import com.talravia.scyscz.ui.settlement.WorkDetailActivity;
import com.talravia.scyscz.ui.settlement.WorkSettlementActivity;
import com.talravia.scyscz.ui.settlement.WorkSignInActivity;
import com.talravia.scyscz.ui.settlement.WorkStatisticsActivity;
import com.talravia.uibase.recyclerview.AbsAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J14 training, J22 messages and J16 work records: the train, messages and settlement tabs of MainActivity.
 */
public class TabJobsTest extends AppTestBase {

    @Test
    public void trainingTabListsTheArticlesAndOpensOne() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        View train = tab(main, 1);
        RecyclerView list = train.findViewById(R.id.rv_content);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // A short page is the last one; a refresh replaces the rows instead of adding the same page again.
        SmartRefreshLayout refresh = train.findViewById(R.id.include_layout);
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        // Still three after the pull; a refresh that appended the same page would show six.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View first = row(list, 0);
        assertEquals("新人入职安全培训", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        click(first);
        RichTextActivity article = next(main, RichTextActivity.class);
        assertEquals("在线培训", ((TitleBarView) article.findViewById(R.id.title_bar)).tvTitleBarTitle.getText().toString());
        // The article body reaches the WebView through loadDataWithBaseURL, so its HTML is read
        // from the shadow's last such call rather than from a loaded URL.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.v_web)).getLastLoadDataWithBaseURL().data.contains("安全第一"));
    }

    @Test
    public void messageTabMarksTheTypeReadAndPullLoadsOlderPages() {
        String id = newUserWithMessages();
        MainActivity main = start(MainActivity.class);
        View msg = tab(main, 3);
        RecyclerView list = msg.findViewById(R.id.rv_content);
        // Two rows, one per message type, before anything is opened.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View system = row(list, 0);
        assertEquals("系统通知", ((TextView) system.findViewById(R.id.tv_title)).getText().toString());
        // The badge on the system row counts the 17 unread messages the setup produced.
        assertEquals("17", ((TextView) system.findViewById(R.id.tv_red)).getText().toString());
        click(system);
        // Opening the type marks it read on the server, so the test polls the server's unread
        // count rather than the badge.
        waitUntil(() -> unread(id) == 0);
        MsgActivity chat = next(main, MsgActivity.class);
        RecyclerView rows = chat.findViewById(R.id.rv_content);
        // The first chat page shows 15 of the 17 messages; the remaining 2 arrive with the pull.
        waitUntil(() -> rows.getAdapter().getItemCount() == 15);
        // Taken before the pull so its position can be checked afterwards: two older rows inserted
        // above move it from index 0 to index 2.
        MsgInfo oldestShown = messages(rows).get(0);
        SmartRefreshLayout refresh = chat.findViewById(R.id.include_layout);
        refresh.autoRefresh();
        waitUntil(() -> rows.getAdapter().getItemCount() == 17);
        // The older page goes above the rows already shown, and with nothing older the pull is off.
        assertEquals(oldestShown, messages(rows).get(2));
        assertFalse(refresh.autoRefresh());
    }

    @Test
    public void chatPullWorksAgainAfterAFailedLoad() {
        newUserWithMessages();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = tab(main, 3).findViewById(R.id.rv_content);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Going offline before the tap makes the chat's first page request fail; the returned
        // Runnable is run before each pull that should succeed.
        Runnable online = offline();
        click(row(list, 0));
        MsgActivity chat = next(main, MsgActivity.class);
        RecyclerView rows = chat.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = chat.findViewById(R.id.include_layout);
        waitForToast("请求失败,请稍后再试");
        // A failed first page or a failed older page ends the pull, and the next pull loads it.
        online.run();
        // autoRefresh returning true shows the pull is still enabled after the failed first page.
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> rows.getAdapter().getItemCount() == 15);
        // Clears the recorded toasts so the earlier failure toast cannot satisfy the next wait.
        ShadowToast.reset();
        online = offline();
        assertTrue(refresh.autoRefresh());
        waitForToast("请求失败,请稍后再试");
        online.run();
        assertTrue(refresh.autoRefresh());
        // Reaching 17 means the older page that failed was requested again, not skipped.
        waitUntil(() -> rows.getAdapter().getItemCount() == 17);
    }

    @Test
    public void workRecordTabsOpenTheirScreensAndTheHeaderPicksTheMonth() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        View settlement = tab(main, 2);
        // Four tab rows in order, each starting its own screen. getNextStartedActivity consumes
        // the intent, so each pass checks only the activity its own tap started.
        RecyclerView tabs = settlement.findViewById(R.id.rv_tab);
        Class<?>[] screens = {WorkSignInActivity.class, WorkDetailActivity.class, WorkStatisticsActivity.class, WorkSettlementActivity.class};
        String[] names = {"记工签到", "记工明细", "记工统计", "记工结算"};
        for (int i = 0; i < screens.length; i++) {
            View item = row(tabs, i);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.tv_content)).getText().toString());
            click(item);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(settlement.findViewById(R.id.tv_calendar));
        DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        // Calendar.MAY is the zero-based month 4; the calendar view and the header below report it
        // as month 5.
        date.set(2023, Calendar.MAY, 10);
        picker.vPicker.setSelectedDate(date);
        // The picker's right title button confirms the choice, which must update both the calendar
        // view and the header text.
        click(picker.titleBar.tvTitleBarRight);
        com.haibin.calendarview.Calendar shown = ((com.haibin.calendarview.CalendarView) settlement.findViewById(R.id.v_calendar)).getSelectedCalendar();
        assertEquals("2023-5-10", shown.getYear() + "-" + shown.getMonth() + "-" + shown.getDay());
        assertEquals("2023年5月", ((TextView) settlement.findViewById(R.id.tv_calendar)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static List<MsgInfo> messages(RecyclerView list) {
        // The adapter's data list, in the order the rows are shown, so index 0 is the top row.
        return ((AbsAdapter<MsgInfo, ?>) list.getAdapter()).getDataList();
    }

    private static int unread(String id) {
        JsonObject json = new Gson().fromJson(post("/v1/NoticeApi/GetNoticeUnRead", "{\"id\":\"" + id + "\"}"), JsonObject.class);
        // Reads UnRead from the first entry of Data; an empty Data array would throw here.
        return json.getAsJsonArray("Data").get(0).getAsJsonObject().get("UnRead").getAsInt();
    }

    /**
     * A new user (welcome message) who runs the individual-business stages round four times: each
     * approval sends a system message, 17 in all, one more than a page.
     */
    private static String newUserWithMessages() {
        UserLoginInfo user = codeLogin(newMobile());
        for (int i = 0; i < 16; i++) {
            // type cycles 1, 2, 3, 4 four times over the 16 passes (i = 5 gives 2); each apply is
            // followed by a status read before the next one.
            post("/v1/UserApi/ApplyIndividual", "{\"userID\":\"" + user.getId() + "\",\"type\":" + (i % 4 + 1) + "}");
            get("/v1/UserIndividualApi/GetUserIndividualStatus?userid=" + user.getId());
        }
        return user.getId();
    }
}
