/*
 * Covers the task flows: the home tab's banner, paging and search, the place filter and its
 * per-user store, and TaskActivity lists by type. It also covers taking a task, the my-tasks pager
 * by status, finishing a take with photos, and disputing or confirming a settlement. Activities a
 * screen starts are never run by themselves. The test reads the started intent from the shadow,
 * builds the target with Robolectric.buildActivity and hands its result back with receiveResult.
 * Expected values come straight from the server through server and takeStatus. Lists are laid out
 * at a fixed large size so every row has a view to tap.
 */
package com.talravia.scyscz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.widget.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talravia.copy.other.GlideEngine;
import com.talravia.copy.ui.TabFragmentActivity;
import com.talravia.copy.ui.citylist.CityListActivity;
import com.talravia.scyscz.beans.BaseTaskInfo;
import com.talravia.scyscz.beans.TakeInfo;
import com.talravia.scyscz.beans.TaskInfo;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.main.MainActivity;
import com.talravia.scyscz.ui.mine.AboutActivity;
import com.talravia.scyscz.ui.task.TaskActivity;
import com.talravia.scyscz.ui.task.TaskTakeDetailActivity;
import com.talravia.uibase.recyclerview.AbsAdapter;
import com.talravia.uibase.viewpager.BaseFragmentAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7–J13: open tasks on the home tab and in TaskActivity, the place filter, taking a task, my
 * tasks by status, finishing one with photos, and confirming or disputing a settlement.
 */
public class TaskJobsTest extends AppTestBase {

    /** The place filter is kept per user, in a store the base class does not clear. */
    @After
    public void forgetPlace() {
        // clear(true) commits at once, so the next test starts with no stored place for U1.
        SPUtils.getInstance("U1").clear(true);
    }

    @Test
    public void homeShowsTheBannerAndPagesRefreshesAndSearchesTasks() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        RecyclerView list = home.findViewById(R.id.rv_content);
        // Asks for all open tasks in one 100-row page to learn the total. A total from 16 to 29
        // means page one is full at 15 and page two is short; for example, 22 gives 15 then 7.
        int total = server("/v1/TaskApi/GetPageListJson?PageSize=100&PageIndex=1", "{\"taskStater\":1}").get("Total").getAsInt();
        assertTrue(total > 15 && total < 30);
        // 15 is one page. rows gives -1 while the skeleton adapter is in place, so this waits for
        // real data.
        waitUntil(() -> rows(list) == 15);
        // The banner view's first child is its ViewPager2; all three banner items must be bound
        // before one can be tapped.
        ViewPager2 banner = (ViewPager2) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        waitUntil(() -> banner.getAdapter().getItemCount() == 3);
        // Laying out the pager creates its page views, so iv_content can be found and clicked.
        layOut(banner);
        click(banner.findViewById(R.id.iv_content));
        next(main, AboutActivity.class);

        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        // true means a load-more started; that second page brings the rows up to the server total.
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rows(list) == total);
        // The second page came back short, so there is nothing more to load.
        assertFalse(refresh.autoLoadMore());

        EditText search = home.findViewById(R.id.et_search);
        search.setText("保洁");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three tasks match the keyword, and every title contains it.
        waitUntil(() -> rows(list) == 3);
        for (int i = 0; i < 3; i++) assertTrue(task(list, i).getTaskTitle().contains("保洁"));
        // A pull reads the box again.
        search.setText("");
        assertTrue(refresh.autoRefresh());
        // An empty box gives the unfiltered first page of 15 again.
        waitUntil(() -> rows(list) == 15);
    }

    @Test
    public void placeFilterReloadsHomeAndTheTaskList() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        RecyclerView list = home.findViewById(R.id.rv_content);
        // Waiting for the first page makes the place change below a reload rather than part of the
        // first load.
        waitUntil(() -> rows(list) == 15);
        click(home.findViewById(R.id.tv_location));
        // Province, city and county are tapped in turn; picking the county ends the picker with
        // its result.
        pickPlace(main, "广东省", "深圳市", "南山区");
        assertEquals("南山区", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        waitUntil(() -> rows(list) == 3);
        // Compared as sets, because the order of the three rows is not checked.
        assertEquals(new HashSet<>(Arrays.asList("仓库货物分拣", "商场活动布置", "保洁班组长招募")), new HashSet<>(titles(list)));
        // Stored as province, city and county joined with '-', in U1's own store.
        assertEquals("广东省-深圳市-南山区", SPUtils.getInstance("U1").getString("home_location_info"));

        // TaskActivity starts from the stored place, and a pick there reloads without storing.
        click(home.findViewById(R.id.iv_dx));
        TaskActivity tasks = next(main, TaskActivity.class);
        RecyclerView taskList = tasks.findViewById(R.id.rv_content);
        waitUntil(() -> rows(taskList) == 2);
        click(tasks.findViewById(R.id.tv_location));
        // With no county, the title bar's right button confirms at the city level, so the label
        // shows the city alone.
        pickPlace(tasks, "广东省", "广州市", null);
        assertEquals("广州市", ((TextView) tasks.findViewById(R.id.tv_location)).getText().toString());
        waitUntil(() -> rows(taskList) == 4);
        // Unchanged, so the pick in TaskActivity affected only that screen's list.
        assertEquals("广东省-深圳市-南山区", SPUtils.getInstance("U1").getString("home_location_info"));
    }

    @Test
    public void homeIconsOpenTasksByTypeAndAnAcceptedDetailReloadsThem() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        click(home.findViewById(R.id.iv_dx));
        TaskActivity single = next(main, TaskActivity.class);
        // iv_dx and iv_bzz open the same TaskActivity with different titles and lists, of 14 and 2
        // rows.
        assertEquals("单项任务", ((TextView) single.findViewById(R.id.tv_title_bar_title)).getText().toString());
        RecyclerView singles = single.findViewById(R.id.rv_content);
        waitUntil(() -> rows(singles) == 14);

        click(home.findViewById(R.id.iv_bzz));
        TaskActivity leaders = next(main, TaskActivity.class);
        assertEquals("班组长招募", ((TextView) leaders.findViewById(R.id.tv_title_bar_title)).getText().toString());
        RecyclerView list = leaders.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 2);
        EditText search = leaders.findViewById(R.id.et_search);
        search.setText("装卸");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search narrows the two rows to the one whose title contains the keyword.
        waitUntil(() -> rows(list) == 1);
        BaseTaskInfo shown = task(list, 0);
        assertEquals("装卸班组长招募", shown.getTaskTitle());

        // The row opens the detail for a result; only RESULT_OK from it reloads the list.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            clickRow(list, "装卸班组长招募");
            // The detail is started for a result, so it is read with
            // getNextStartedActivityForResult, which also consumes it before the next pass.
            Intent opened = shadowOf(leaders).getNextStartedActivityForResult().intent;
            assertEquals(TaskTakeDetailActivity.class.getName(), opened.getComponent().getClassName());
            // Delivers the code to the activity's onActivityResult as if the detail had finished
            // with it.
            shadowOf(leaders).receiveResult(opened, result, null);
            // assertSame proves the canceled result left the very same row object, so no reload
            // happened.
            if (result == Activity.RESULT_CANCELED) assertSame(shown, task(list, 0));
        }
        // Still one row but a new object, so only the RESULT_OK pass reloaded the list.
        waitUntil(() -> rows(list) == 1 && task(list, 0) != shown);
    }

    /** A search clears the rows at once; a tap on a row still drawn before the next layout opens nothing. */
    @Test
    public void tapOnARowTheSearchHasJustClearedOpensNothing() {
        loginSeedUser();
        MainActivity main = start(MainActivity.class);
        click(tab(main, 0).findViewById(R.id.iv_bzz));
        TaskActivity leaders = next(main, TaskActivity.class);
        RecyclerView list = leaders.findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 2);
        // Laid out before the search so a row view exists to keep.
        layOut(list);
        View row = list.getChildAt(0);
        EditText search = leaders.findViewById(R.id.et_search);
        search.setText("装卸");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Clicked synchronously after the search has cleared the data but before any new layout,
        // so this row view is stale.
        row.performClick();
        assertNull(shadowOf(leaders).getNextStartedActivity());
        // The filtered load still completes afterwards.
        waitUntil(() -> rows(list) == 1);
    }

    @Test
    public void takeATaskFromHomeAndTheButtonFollowsTheUser() {
        UserLoginInfo user = loginSeedUser();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = tab(main, 0).findViewById(R.id.rv_content);
        waitUntil(() -> rows(list) == 15);
        clickRow(list, "写字楼日常保洁");
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The started detail is not run by itself, so it is built from the intent MainActivity
        // started.
        TaskTakeDetailActivity detail = Robolectric.buildActivity(TaskTakeDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.bt_commit);
        assertEquals("我要接单", button.getText().toString());
        assertTrue(button.isEnabled());
        click(button);
        // The take is sent only once the confirm dialog is accepted.
        confirmDialog();
        waitUntil(detail::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // Hands the detail's result code and intent back, as returning to MainActivity would; the
        // reload then marks the task as taken.
        shadowOf(main).receiveResult(intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitUntil(() -> find(list, "写字楼日常保洁") != null && find(list, "写字楼日常保洁").getIstake() == 1);

        TaskInfo taken = find(list, "写字楼日常保洁");
        // assertButton builds a fresh detail from the TaskInfo and the logged-in user each time,
        // so the button reflects the current state.
        assertButton(taken, "已接单", false);
        user.setSignAContract(0);
        // loginIn stores the changed user, so the next detail built reads it.
        AppConfig.loginIn(user);
        // setIstake returns the TaskInfo itself, so the now untaken task shows the contract
        // message instead.
        assertButton(taken.setIstake(0), "还未签约", false);
        user.setCertification(0);
        AppConfig.loginIn(user);
        // With both contract and certification at 0, the certification message is the one shown.
        assertButton(taken, "还未实名认证", false);
    }

    @Test
    public void mineTabOpensMyTasksByStatus() {
        loginSeedUser();
        TabFragmentActivity tabs = openMyTasks();
        ViewPager pager = tabs.findViewById(R.id.vp_content);
        assertEquals(6, pager.getAdapter().getCount());
        for (int mode = 0; mode < 6; mode++) {
            List<String> expected = new ArrayList<>();
            // The expected titles are the server's first page of 15 for U1 in that status, in
            // server order.
            server("/v1/TakeAPi/GetPageListJson?PageSize=15&PageIndex=1", "{\"TakeUserId\":\"U1\",\"status\":" + mode + "}")
                    .getAsJsonArray("Data").forEach(e -> expected.add(e.getAsJsonObject().get("TaskTitle").getAsString()));
            // takeList selects the page and idles so its fragment view exists before the wait.
            RecyclerView list = takeList(tabs, mode);
            waitUntil(() -> titles(list).equals(expected));
        }
        // Rejected ones carry the reason after the state.
        RecyclerView rejected = takeList(tabs, 2);
        // Laid out so every row has a view to read its tip from.
        layOut(rejected);
        List<String> tips = new ArrayList<>();
        for (int i = 0; i < rejected.getChildCount(); i++) tips.add(((TextView) rejected.getChildAt(i).findViewById(R.id.tv_tip)).getText().toString());
        // tips.toString() is the failure message, listing every tip seen.
        assertTrue(tips.toString(), tips.stream().anyMatch(t -> t.endsWith("：招募人数已满")));
    }

    @Test
    public void finishATaskWithPhotos() throws Exception {
        loginSeedUser();
        TabFragmentActivity tabs = openMyTasks();
        // Mode 1 opens a take whose detail shows the attachment area and the finish button.
        TaskTakeDetailActivity detail = openTake(tabs, 1);
        TakeInfo take = (TakeInfo) detail.getIntent().getSerializableExtra("data");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_attachment).getVisibility());
        TextView button = detail.findViewById(R.id.bt_commit);
        assertEquals("确定完成订单", button.getText().toString());

        // The plus cell asks for the camera first, then opens the picker with Glide.
        NineGridView grid = detail.findViewById(R.id.v_nine);
        // Child 0 is the plus cell while no photo has been picked.
        click(grid.getChildAt(0));
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // No system permission dialog runs here, so the grant is made on the shadow application
        // and the callback is called directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs queued main-thread work so the picker start is recorded before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PictureSelectionConfig.imageEngine instanceof GlideEngine);
        // Static picker settings that the app set when it opened the picker: Glide loads the
        // images and at most 6 can be chosen.
        assertEquals(6, PictureSelectionConfig.getInstance().maxSelectNum);

        // The picker ends by handing its choice to the listener the app gave it.
        File[] photos = {photo("a.png", 0x3699FF), photo("b.png", 0xFF8A00)};
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            picked.add(media);
        }
        // The picker activity is not run, so its result goes straight to the static listener.
        PictureSelectionConfig.listener.onResult(picked);
        ShadowLooper.idleMainLooper();
        // Three cells: the two picked photos and the plus cell.
        assertEquals(3, grid.getChildCount());

        click(button);
        confirmDialog();
        waitUntil(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JsonObject stored = server("/v1/TakeAPi/GetTakeDetail", "{\"id\":\"" + take.getId() + "\"}").getAsJsonObject("Data");
        // Status 3 after finishing, read from the server rather than from the screen.
        assertEquals(3, stored.get("status").getAsInt());
        // files holds the uploaded URLs joined by commas, one per photo.
        String[] urls = stored.get("files").getAsString().split(",");
        assertEquals(2, urls.length);
        // Each URL serves exactly the bytes of the photo picked in the same position.
        for (int i = 0; i < 2; i++) assertArrayEquals(Files.readAllBytes(photos[i].toPath()), fetch(urls[i]));

        // Back in my tasks, the in-progress tab reloads without it.
        RecyclerView list = takeList(tabs, 1);
        shadowOf(tabs).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        // rows > 0 rules out both the skeleton (-1) and an empty list; the finished take's id must
        // then be gone.
        waitUntil(() -> rows(list) > 0 && !ids(list).contains(take.getId()));
    }

    @Test
    public void disputeNeedsAReasonAndConfirmSettles() {
        loginSeedUser();
        TabFragmentActivity tabs = openMyTasks();
        // Mode 4 lists takes in status 4, whose detail shows the review area.
        TaskTakeDetailActivity detail = openTake(tabs, 4);
        String id = ((TakeInfo) detail.getIntent().getSerializableExtra("data")).getId();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_review).getVisibility());
        click(detail.findViewById(R.id.bt_reject));
        confirmDialog();
        // An empty reason only raises a toast; the detail stays open and the status stays 4.
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertEquals(4, takeStatus(id));

        click(detail.findViewById(R.id.bt_reject));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("少算了一天");
        confirmDialog();
        waitUntil(detail::isFinishing);
        assertEquals("已提交结算异议，等待复核", ShadowToast.getTextOfLatestToast());
        // A dispute moves the take back to status 3.
        assertEquals(3, takeStatus(id));

        shadowOf(tabs).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        RecyclerView list = takeList(tabs, 4);
        // After the reload, one take remains in mode 4, and the next openTake opens it.
        waitUntil(() -> rows(list) == 1);
        TaskTakeDetailActivity other = openTake(tabs, 4);
        String otherId = ((TakeInfo) other.getIntent().getSerializableExtra("data")).getId();
        click(other.findViewById(R.id.bt_confirm));
        confirmDialog();
        waitUntil(other::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        // Confirming moves that take to status 5.
        assertEquals(5, takeStatus(otherId));
    }

    // ---- helpers ----

    /** Mine tab → 我的任务. */
    private static TabFragmentActivity openMyTasks() {
        MainActivity main = start(MainActivity.class);
        // Tab 4 is the mine tab; its rv_mine row with this text opens the status pager.
        clickRow(tab(main, 4).findViewById(R.id.rv_mine), "我的任务");
        return next(main, TabFragmentActivity.class);
    }

    private static RecyclerView takeList(TabFragmentActivity tabs, int mode) {
        ViewPager pager = tabs.findViewById(R.id.vp_content);
        pager.setCurrentItem(mode);
        ShadowLooper.idleMainLooper();
        // Selecting the page and idling makes the pager create that fragment and its view, which
        // getFragment then returns.
        return ((BaseFragmentAdapter<?>) pager.getAdapter()).getFragment(mode).getView().findViewById(R.id.rv_content);
    }

    /** Opens the first take of the tab's list, for a result, as a tap does. */
    private static TaskTakeDetailActivity openTake(TabFragmentActivity tabs, int mode) {
        RecyclerView list = takeList(tabs, mode);
        waitUntil(() -> rows(list) > 0);
        layOut(list);
        click(list.getChildAt(0));
        Intent intent = shadowOf(tabs).getNextStartedActivityForResult().intent;
        // The default of -2 keeps a missing extra from matching any mode from 0 to 5.
        assertEquals(mode, intent.getIntExtra("mode", -2));
        return Robolectric.buildActivity(TaskTakeDetailActivity.class, intent).setup().get();
    }

    /** Taps down the levels of the picker the screen started; no county confirms at the county level. */
    private static void pickPlace(Activity from, String province, String city, String county) {
        // The screen started the picker for a result; reading the intent here consumes it.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        CityListActivity picker = Robolectric.buildActivity(CityListActivity.class, intent).setup().get();
        // Each tap pushes the next level's fragment, so topList reads the top fragment again
        // before every tap.
        clickRow(topList(picker), province);
        clickRow(topList(picker), city);
        if (county != null) clickRow(topList(picker), county);
        else click(picker.findViewById(R.id.tv_title_bar_right));
        // The picker must have finished itself after the last tap or the confirm, before its
        // result is delivered.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the reload the delivered result triggers.
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView topList(CityListActivity picker) {
        List<Fragment> levels = picker.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is the level on top.
        return levels.get(levels.size() - 1).getView().findViewById(R.id.rv_content);
    }

    private static void assertButton(TaskInfo info, String text, boolean enabled) {
        // Built each time from the activity's own intent factory, so the user and task state are
        // read when the detail is created.
        TaskTakeDetailActivity detail = Robolectric.buildActivity(TaskTakeDetailActivity.class,
                TaskTakeDetailActivity.getIntent(RuntimeEnvironment.getApplication(), info)).setup().get();
        TextView button = detail.findViewById(R.id.bt_commit);
        assertEquals(text, button.getText().toString());
        assertEquals(enabled, button.isEnabled());
    }

    /** Rows of the list's own adapter; -1 while the skeleton stands in for it. */
    private static int rows(RecyclerView list) {
        // An empty real list gives 0, which is kept distinct from the skeleton's -1.
        return list.getAdapter() instanceof AbsAdapter ? list.getAdapter().getItemCount() : -1;
    }

    private static BaseTaskInfo task(RecyclerView list, int i) {
        // Both TaskInfo and TakeInfo rows are read through BaseTaskInfo; find and ids cast
        // further.
        return (BaseTaskInfo) ((AbsAdapter<?, ?>) list.getAdapter()).getData(i);
    }

    private static TaskInfo find(RecyclerView list, String title) {
        // Returns the first row whose title matches exactly, or null; the cast assumes a list of
        // TaskInfo.
        for (int i = 0; i < rows(list); i++) if (task(list, i).getTaskTitle().equals(title)) return (TaskInfo) task(list, i);
        return null;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) out.add(task(list, i).getTaskTitle());
        return out;
    }

    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) out.add(((TakeInfo) task(list, i)).getId());
        return out;
    }

    /** Lays the view out tall enough for every row, so each one has a view to tap. */
    private static void layOut(ViewGroup view) {
        // An exact size of 1080 by 20000 lets RecyclerView bind a view for every row of these
        // lists.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static void clickRow(RecyclerView list, String text) {
        layOut(list);
        // Scans only the laid-out children, which the tall layout makes cover every row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        // Fails the test when no row carries the text.
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        // A TextView matches only on equal text, so a longer title that contains it does not
        // count.
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static JsonObject server(String path, String json) {
        // Parses what post returns into a JsonObject.
        return new Gson().fromJson(post(path, json), JsonObject.class);
    }

    private static int takeStatus(String id) {
        // Reads the take's Data.status back from the server.
        return server("/v1/TakeAPi/GetTakeDetail", "{\"id\":\"" + id + "\"}").getAsJsonObject("Data").get("status").getAsInt();
    }

    private static File photo(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        // Every pixel of the 4×4 image gets the same colour.
        for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) image.setRGB(x, y, rgb);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static byte[] fetch(String url) throws Exception {
        // A blocking GET that reads the whole response body.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
