/*
 * Drives the mine tab's account screens end to end against the stub server: certification, the
 * online contract, the individual-business stages, the bill list and bank cards. Each test logs in
 * first, with a fresh code-login account when it changes server state or the seed user when it
 * only reads. It then opens a screen from the tab through open() or next(), fills fields with
 * type(), taps with click(), and waits for toasts, dialogs or finishing with the AppTestBase
 * helpers. Picker and camera results are fed straight into PictureSelectionConfig.listener, and
 * child results are handed back with backTo(), since Robolectric delivers neither by itself. What
 * the server stored is checked by fetching the same endpoints or files over HTTP.
 */
package com.talravia.scyscz;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talravia.copy.helper.CameraService;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.main.MainActivity;
import com.talravia.scyscz.ui.mine.BankCardActivity;
import com.talravia.scyscz.ui.mine.BankCardAddActivity;
import com.talravia.scyscz.ui.mine.ContractOnlineActivity;
import com.talravia.scyscz.ui.mine.ContractWebActivity;
import com.talravia.scyscz.ui.mine.PersonApplyActivity;
import com.talravia.scyscz.ui.mine.TaskBillActivity;
import com.talravia.scyscz.ui.mine.UserCertificationActivity;
import com.talravia.scyscz.ui.selector.DictionarySelectorActivity;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17–J21 and J26 from the mine tab: account, bank cards, certification, contract, individual business.
 */
public class AccountMoneyJobsTest extends AppTestBase {

    /**
     * Each tap on commit fixes only the field the previous toast named. This proves the checks run
     * in the order name, ID number, sex, education, photos, and that each stops at the first
     * failure.
     */
    @Test
    public void certificationChecksInOrder() {
        UserCertificationActivity cert = start(UserCertificationActivity.class);
        View commit = cert.findViewById(R.id.bt_commit);
        // A name mixing a Chinese character with a Latin letter is refused; the space-padded name
        // typed next gets past the name check.
        type(cert, R.id.et_name, "张a");
        click(commit);
        assertEquals("请输入合法名字", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.et_name, " 张三 ");
        // This 18-character number is refused, while the one typed next, ending in a lowercase x,
        // is accepted; the next test shows it is stored upper-cased.
        type(cert, R.id.et_card_id, "110105199003071234");
        click(commit);
        assertEquals("请输入正确的18位有效身份证号码", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.et_card_id, "11010519491231002x");
        click(commit);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(cert.findViewById(R.id.et_sex));
        // pickMenu counts menu rows from 0; any sex row satisfies this check.
        pickMenu(1);
        click(commit);
        assertEquals("请选择学历", ShadowToast.getTextOfLatestToast());
        click(cert.findViewById(R.id.et_education));
        pickMenu(4);
        click(commit);
        // No card photo was taken, so the last check fires even though every text field is valid.
        assertEquals("请拍摄身份证正反面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationSendsBothPhotosAndRefreshesTheUser() throws Exception {
        // A fresh account, because submitting certification changes the user on the server.
        codeLogin(newMobile());
        // Granted before the camera row is chosen below; that path is then expected to start
        // CameraService and the camera activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserCertificationActivity cert = open(mineTab(), "实名认证", UserCertificationActivity.class);
        type(cert, R.id.et_name, "张三");
        type(cert, R.id.et_card_id, "11010519491231002x");
        click(cert.findViewById(R.id.et_sex));
        pickMenu(0);
        click(cert.findViewById(R.id.et_education));
        pickMenu(4);
        click(cert.findViewById(R.id.et_address));
        // Confirms the address picker with its title-bar right button, keeping whatever region it
        // shows; the text it writes is compared with the stored province and city at the end.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_bar_right));
        String address = ((TextView) cert.findViewById(R.id.et_address)).getText().toString();
        // The front from the album, the back from the camera, handed back where the picker would.
        File front = image(cert, "front", 0xff0000), back = image(cert, "back", 0x0000ff);
        // Row 0 of the photo menu is the album: it must open PictureSelectorActivity, and its
        // result is delivered by calling the shared listener directly.
        click(cert.findViewById(R.id.iv_card_front));
        pickMenu(0);
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(cert).getNextStartedActivity().getComponent().getClassName());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(front)));
        Thread.sleep(850); // PictureSelector ignores a second open within 800 ms
        click(cert.findViewById(R.id.iv_card_back));
        // Row 1 is the camera: a CameraService starts alongside the empty camera activity and is
        // stopped once the result arrives.
        pickMenu(1);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(CameraService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), shadowOf(cert).getNextStartedActivity().getComponent().getClassName());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(back)));
        assertEquals(CameraService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        click(cert.findViewById(R.id.bt_commit));
        // Commit asks for confirmation first; only the positive button sends the request.
        assertEquals("确定信息无误并提交审核？", message());
        confirmDialog();
        // The request runs in the background, so the looper is run until the screen finishes
        // itself, with RESULT_OK.
        waitUntil(cert::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        UserLoginInfo user = AppConfig.getUserLoginInfo();
        assertTrue(user.isCertificated());
        assertEquals("11010519491231002X", user.getIDCard());
        // The age follows from the birth year 1949 in the ID number; the assertion expects a plain
        // difference of years.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1949, user.getAge());
        // The address field holds province, a space, city and a trailing space, so it is rebuilt
        // from the stored user the same way.
        assertEquals(user.getProvince() + " " + user.getCity() + " ", address);
        // The stored image URLs are fetched and compared byte for byte; the two PNGs differ in
        // colour, so swapped sides would not pass.
        assertArrayEquals(Files.readAllBytes(front.toPath()), fetch(user.getIDCardUp()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), fetch(user.getIDCardDw()));
    }

    @Test
    public void contractNeedsCertificationThenDownloadsAndShowsThePdf() throws Exception {
        // The id of the fresh account is needed to certify it directly on the server later.
        String id = codeLogin(newMobile()).getId();
        MainActivity main = mineTab();
        click(find(main.findViewById(R.id.rv_mine), "在线签约"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built through a controller rather than next(), so the same instance can be paused and
        // resumed later.
        ActivityController<ContractOnlineActivity> controller = Robolectric.buildActivity(ContractOnlineActivity.class, intent).setup();
        ContractOnlineActivity online = controller.get();
        // tv_empty is visible while no contract is shown; at the end it must be GONE.
        assertEquals(View.VISIBLE, online.findViewById(R.id.tv_empty).getVisibility());
        click(online.findViewById(R.id.bt_apply));
        assertEquals("是否开始签约？", message());
        confirmDialog();
        // Without certification the sign flow stops at a dialog instead of opening the contract
        // page.
        waitForDialog("请先完成实名认证");
        String png = Base64.getEncoder().encodeToString(Files.readAllBytes(image(online, "id", 0x00ff00).toPath()));
        // Certifies the account straight through the API, with one green PNG as both sides, so the
        // second attempt gets past the check.
        post("/v1/UserApi/UserCertification", "{\"userID\":\"" + id + "\",\"name\":\"李四\",\"idCard\":\"11010519491231002X\",\"idCardUp\":\""
                + png + "\",\"idCardDw\":\"" + png + "\"}");
        click(online.findViewById(R.id.bt_apply));
        confirmDialog();
        // peekNextStartedActivity leaves the intent queued, so next() can still consume it.
        waitUntil(() -> shadowOf(online).peekNextStartedActivity() != null);
        ContractWebActivity web = next(online, ContractWebActivity.class);
        WebView view = web.findViewById(R.id.wv_browser_view);
        // The page's link answers with an attachment, which the WebView hands to its download listener.
        String page = new String(fetch(shadowOf(view).getLastLoadedUrl()), StandardCharsets.UTF_8);
        // The href of the first anchor on the loaded page is the PDF's URL.
        String pdfUrl = Jsoup.parse(page).select("a").attr("href");
        shadowOf(view).getDownloadListener().onDownloadStart(pdfUrl, "", "attachment", "application/pdf", 0);
        // The download target comes from the user object, so the toast text and the file check use
        // the same path.
        String path = AppConfig.getUserLoginInfo().getContractOnlineFilePath(online);
        // ToastUtils draws its own toast view, so the text is read from that view.
        waitUntil(() -> ShadowToast.getLatestToast() != null && ("下载完成 " + path).contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));
        // Read as ISO-8859-1 so each byte maps to one char; a PDF file begins with %PDF.
        assertTrue(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        web.finish();
        // Pausing and resuming the contract screen mimics coming back from the web page; the waits
        // below expect the signed state and the new button label after it.
        controller.pause().resume();
        waitUntil(() -> AppConfig.getUserLoginInfo().isSignContract());
        assertEquals("已签约，查看在线记录", ((TextView) online.findViewById(R.id.bt_apply)).getText().toString());
        // WebView has no PDF viewer: the file goes to the packed PDF.js page, which loads both scripts.
        Uri shown = Uri.parse(shadowOf((WebView) online.findViewById(R.id.v_web)).getLastLoadedUrl());
        // With the query stripped, the loaded URL must be the packed viewer page, and its file
        // parameter must carry the downloaded file's URI.
        assertEquals("file:///android_asset/pdfjs/viewer.html", shown.buildUpon().clearQuery().build().toString());
        assertEquals(Uri.fromFile(new File(path)).toString(), shown.getQueryParameter("file"));
        // These asset reads fail outright if the viewer page or either script is absent.
        String viewer = new String(online.getAssets().open("pdfjs/viewer.html").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(viewer.contains("src=\"pdf.min.js\"") && viewer.contains("src=\"pdf.worker.min.js\""));
        assertTrue(new String(online.getAssets().open("pdfjs/pdf.min.js").readAllBytes(), StandardCharsets.UTF_8).contains("pdfjsLib="));
        assertTrue(online.getAssets().open("pdfjs/pdf.worker.min.js").readAllBytes().length > 0);
        assertEquals(View.GONE, online.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void individualBusinessGoesThroughItsStages() {
        codeLogin(newMobile());
        MainActivity main = mineTab();
        apply(main, "个体户申请", "申请成为个体户", "确定提交个体户审核申请？");
        // While the application is under review, the button refuses further action with a toast
        // naming the current step.
        click(status(main, "个体户申请", "申请个体户审核中").findViewById(R.id.bt_apply));
        assertEquals("当前步骤处于申请个体户审核中，不可进行个体户申请/注销", ShadowToast.getTextOfLatestToast());
        apply(main, "工商登记", "申请工商登记", "确定完成了工商登记，并提交开始审核申请？");
        // Tax registration is refused while business registration is still under review.
        click(status(main, "税务登记", "申请税务登记").findViewById(R.id.bt_apply));
        assertEquals("当前步骤处于申请工商登记审核中，不可进行税务登记", ShadowToast.getTextOfLatestToast());
        apply(main, "税务登记", "申请税务登记", "确定完成了税务登记，并提交开始审核申请？");
        // Each status() call opens a new screen, so consecutive calls on one entry read whatever
        // the server reports at that moment.
        status(main, "个体户申请", "申请成为个体户");
        apply(main, "个体户申请", "注销个体户", "确定提交注销个体户申请？");
        // Deregistration then shows its own under-review label.
        status(main, "个体户申请", "注销个体户审核中");
    }

    @Test
    public void myAccountListsTheBills() {
        // The seed user is enough, since the test only reads bills.
        loginSeedUser();
        TaskBillActivity bills = open(mineTab(), "我的账户", TaskBillActivity.class);
        RecyclerView list = bills.findViewById(R.id.rv_content);
        // The expected rows come from the bill endpoint for merchant U1, fetched directly, so the
        // test follows whatever the stub serves.
        JsonObject answer = new Gson().fromJson(new String(fetch(server.baseUrl() + "/v1/TakeAPi/GetInAll?merchantId=U1"), StandardCharsets.UTF_8), JsonObject.class);
        // Waits until the adapter holds exactly as many rows as the Data array.
        waitUntil(() -> list.getAdapter().getItemCount() == answer.getAsJsonArray("Data").size());
        JsonObject first = answer.getAsJsonArray("Data").get(0).getAsJsonObject();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(first.get("taskTitle").getAsString(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // %.02f gives two decimals, so 12.5 becomes 12.50, matching the row text's format.
        String settled = String.format("%.02f", first.get("SettlementAmount").getAsDouble());
        String open = String.format("%.02f", first.get("graduate").getAsDouble());
        // The two amounts must differ; otherwise a row that swapped settled and unsettled would
        // still pass.
        assertNotEquals(settled, open);
        assertEquals("已结算" + settled + "/未结算" + open, ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void bankCardIsAddedWithAPickedBankAndDeletedByLongPress() {
        codeLogin(newMobile());
        BankCardActivity cards = open(mineTab(), "银行卡", BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_content);
        // A fresh account starts with no cards, so the empty view shows once loading ends.
        waitUntil(() -> cards.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        click(cards.findViewById(R.id.bt_add));
        BankCardAddActivity add = next(cards, BankCardAddActivity.class);
        View commit = add.findViewById(R.id.bt_commit);
        // Commit checks the holder name, then the bank, then the card number, with a toast for the
        // first one missing.
        click(commit);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_user_name, "王五");
        click(commit);
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.et_bank));
        DictionarySelectorActivity banks = next(add, DictionarySelectorActivity.class);
        RecyclerView bankList = banks.findViewById(R.id.rv_content);
        waitUntil(() -> bankList.getAdapter().getItemCount() > 0 && bankList.getChildCount() > 0);
        // Row 1 of the bank dictionary must be the bank asserted below; the wait on getChildCount
        // makes sure the row view exists.
        click(bankList.getChildAt(1));
        // The selector finished with a result; backTo delivers it so the add screen can fill
        // et_bank.
        backTo(add, banks);
        assertEquals("中国建设银行", ((TextView) add.findViewById(R.id.et_bank)).getText().toString());
        click(commit);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_card_number, "6217000010001234567");
        click(commit);
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        backTo(cards, add);
        waitUntil(() -> list.getChildCount() == 1);
        // The masked number keeps only the last four digits visible: 6217000010001234567 shows
        // 4567.
        assertEquals("***** **** **** **** 4567", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());
        list.getChildAt(0).performLongClick();
        // The delete prompt is expected to carry the full card number.
        assertEquals("是否删除尾号为6217000010001234567的银行卡？", message());
        confirmDialog();
        waitForToast("删除成功");
        // After deletion the list reloads, and the adapter must end up empty.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    /** A pull clears the cards at once; a long press on a card still drawn before the next layout asks nothing. */
    @Test
    public void longPressOnACardThePullHasJustClearedAsksNothing() {
        // The seed user already has cards, so the list fills without adding one.
        loginSeedUser();
        BankCardActivity cards = open(mineTab(), "银行卡", BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rv_content);
        waitUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // Dialog count before the press; the same count afterwards shows no delete prompt opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // autoRefresh returns true only when it actually starts a refresh.
        assertTrue(((SmartRefreshLayout) cards.findViewById(R.id.refresh_layout)).autoRefresh());
        // false means no long-click handler consumed the press.
        assertFalse(row.performLongClick());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The refresh must still complete and refill the list.
        waitUntil(() -> list.getChildCount() > 0);
    }

    /** MainActivity on its mine tab. */
    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps a mine-tab entry and builds the screen it starts. */
    private static <T extends Activity> T open(MainActivity main, String entry, Class<T> cls) {
        click(find(main.findViewById(R.id.rv_mine), entry));
        // next() consumes the started intent and fails if it names another class.
        return next(main, cls);
    }

    private static View find(RecyclerView list, String text) {
        // Only rows currently attached are searched, so an entry outside the laid-out area is
        // reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The click target is the row's ll_parent, not the text view.
            if (text.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) return row.findViewById(R.id.ll_parent);
        }
        throw new AssertionError("no entry " + text);
    }

    /** Opens an individual-business entry and waits for the stage's button label. */
    private static PersonApplyActivity status(MainActivity main, String entry, String label) {
        PersonApplyActivity apply = open(main, entry, PersonApplyActivity.class);
        TextView button = apply.findViewById(R.id.bt_apply);
        // The button shows the generic label until the status answer arrives; any other text means
        // loading is done.
        waitUntil(() -> !"申请".contentEquals(button.getText()));
        assertEquals(label, button.getText().toString());
        return apply;
    }

    private static void apply(MainActivity main, String entry, String label, String confirm) {
        PersonApplyActivity apply = status(main, entry, label);
        click(apply.findViewById(R.id.bt_apply));
        assertEquals(confirm, message());
        confirmDialog();
        // Success finishes the screen with RESULT_OK and a fixed toast.
        waitUntil(apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row of the menu dialog shown last. */
    private static void pickMenu(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        // Runs whatever the item click posted before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // null when the latest dialog has no message view.
        return text == null ? null : text.getText().toString();
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    private static void backTo(Activity parent, Activity child) {
        // Only a finished child has a result to deliver.
        assertTrue(child.isFinishing());
        // The child's own intent identifies the original request, so the parent sees the request
        // code it started with.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** A small real PNG in the app's cache, as the picker's compression leaves it. */
    private static File image(Activity activity, String name, int rgb) throws IOException {
        // An 8×8 image of one colour; a distinct rgb such as 0xff0000 per call makes each file's
        // bytes different.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
        File file = new File(activity.getCacheDir(), name + ".png");
        // ImageIO writes real PNG bytes, so comparing them with what the server stored is
        // meaningful.
        ImageIO.write(img, "png", file);
        return file;
    }

    private static LocalMedia media(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Marked compressed with the same path, so the app gets this file whether it reads the
        // compress path or the original.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        return media;
    }

    private static byte[] fetch(String url) {
        try {
            // A new client per call; the raw body bytes are returned for exact comparison.
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        } catch (IOException e) {
            // I/O failures become assertion failures, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }
}
