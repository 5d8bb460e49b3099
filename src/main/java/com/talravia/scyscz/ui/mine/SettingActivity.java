/*
 * Shows the settings list and the logout button. initData fills a RecyclerView adapter with six
 * rows, and each row carries its own click action. onBindView adds the version name to the row
 * tagged id_update and a cache size to the row tagged id_cache. The cache size is computed off the
 * main thread and written back into that row's TextView. Clearing the cache deletes files on an IO
 * handler and then rebinds the row, so the size is recomputed. Logout and a successful account
 * deletion both end in exit(), which clears local login data and returns to the login screen.
 */
package com.talravia.scyscz.ui.mine;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.talravia.copy.databinding.ItemIconTextBinding;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.helper.HandlerHelper;
import com.talravia.copy.helper.RxJavaHelper;
import com.talravia.copy.other.ActivityManager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.beans.FuncInfo;
import com.talravia.scyscz.databinding.ActivitySettingBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.user.LoginActivity;
import com.talravia.scyscz.ui.user.ModifyPwdActivity;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class SettingActivity extends MyBindingActivity<ActivitySettingBinding> {

    BindingAdapter<FuncInfo, ItemIconTextBinding> adapter = new BindingAdapter<FuncInfo, ItemIconTextBinding>() {
        @Override
        public void onBindView(ItemIconTextBinding viewBinding, int position, FuncInfo item) {
            viewBinding.tvContent.setText(item.getName());
            viewBinding.ivIcon.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.drawable.ic_arrow_right).into(viewBinding.ivRight);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setImageTintList exists only from API 21, so older devices keep the arrow
                // drawable's own colour.
                viewBinding.ivRight.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_color_hint)));
            }
            if (item.getId() == id_cache) {
                viewBinding.tvRight.setVisibility(View.VISIBLE);
                setCacheSize(viewBinding.tvRight);
            } else if (item.getId() == id_update) {
                viewBinding.tvRight.setVisibility(View.VISIBLE);
                viewBinding.tvRight.setText(AppUtils.getAppVersionName());
            }
            viewBinding.llParent.setOnClickListener(item.getClickListener());
        }
    };

    /**
     * These ids are compared with FuncInfo.getId() to choose which rows show a right-hand value.
     * initData sets them on the rows with setId.
     */
    int  id_cache=1, id_update=2;
    /**
     * This is true while a cache-size computation is running, so binding the cache row again does
     * not start a second one. A bind that arrives meanwhile leaves its TextView as it is.
     */
    boolean cacheLoad = false;

    private void setCacheSize(TextView textView) {
        if (cacheLoad) return;
        cacheLoad = true;
        // io_main runs the directory-size scan on an IO thread and delivers the string on the main
        // thread, where the TextView can be set.
        Observable.<String>create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(FileUtils.getSize(getContext().getExternalCacheDir().getPath()));
            }
        }).compose(RxJavaHelper.<String>io_main()).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String value) {
                // The flag is reset on both result and error, so the next bind of the row, for
                // example after clearCache, can compute the size again.
                cacheLoad = false;
                textView.setText(value);
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                cacheLoad = false;
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        });
    }

    private void clearCache() {
        showLoadingDialog();
        // Files are deleted on the IO handler. The UI work is posted back to the main handler,
        // because views and the adapter must be touched there.
        HandlerHelper.io().post(() -> {
            FileUtils.deleteAllInDir(getContext().getExternalCacheDir());
            // After a 500 ms delay the dialog closes and the first row with id_cache is notified.
            // That rebinds the row, and setCacheSize then shows the new size.
            HandlerHelper.main().postDelayed(() -> {
                hideLoadingDialog();
                showToast("缓存已清理");
                int size = adapter.getDataList().size();
                for (int i = 0; i < size; i++) {
                    if (adapter.getDataList().get(i).getId() == id_cache) {
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }, 500);
        });
    }

    @Override
    protected void initData() {
        binding.rvContent.setAdapter(adapter);
        adapter.addData(new ArrayList<FuncInfo>() {{
            add(new FuncInfo("修改密码", null, view -> startActivity(ModifyPwdActivity.getIntent(getContext(), 0))));
            add(new FuncInfo("意见反馈", null, view -> startActivity(FeedBackActivity.getIntent(getContext(), 0))));
            // setId tags this row and the cache row, so onBindView shows a right-hand value beside
            // them.
            add(new FuncInfo("检查更新", null, view -> AppConfig.requestUpdateApp(SettingActivity.this, true)).setId(id_update));
            add(new FuncInfo("关于我们", null, view -> startActivity(AboutActivity.class)));
            add(new FuncInfo("清理缓存", null, view -> clearCache()).setId(id_cache));
            add(new FuncInfo("注销账号", null, view -> DialogHelper.showConfirmDialog(getContext(), "账号注销后系统将删除账号相关的所有数据，并永久注销账号，您确定要注销吗？", ()->delUser())));
        }});
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDivider(R.drawable.divider_gray_1)
                .setPaddingLeft(16).setPaddingRight(16).setShowDividerVertical(DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end));
    }

    @Override
    protected void setListener() {
        binding.btExit.setOnClickListener(view -> DialogHelper.showConfirmDialog(getContext(), "是否退出登录？", () -> {
            requestExit();
        }));
    }

    /**
     * LogoutListener also calls this method, whether its request succeeded or failed.
     */
    final void exit(){
        AppConfig.loginOut();//先清理本地用户信息
        ActivityManager.getInstance().finishAllActivities();//关闭所有界面回到登录界面
        startActivity(LoginActivity.getIntent(getContext(), 0));
    }

    /**
     * Logging out sends no request from here; confirming the dialog goes straight to exit().
     */
    private void requestExit() {
        exit();
    }

    private void delUser() {
        showLoadingDialog();
        // Posts the delete-account request with the logged-in user's ID. A network failure only
        // hides the dialog and shows the error, and the user stays logged in.
        EasyHttp.post(this).api(UserApi.DelAccount.builder().userID(AppConfig.getUserLoginInfo().getId()).build()).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData result) {
                hideLoadingDialog();
                // Only a successful request logs the user out. On failure the user stays on this
                // screen and sees the server's message.
                if (!result.isSuccess()) {
                    showToast(result.getMsg());
                    return;
                }
                showToast("申请注销成功，等待管理人员审核！");
                exit();
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }
}
