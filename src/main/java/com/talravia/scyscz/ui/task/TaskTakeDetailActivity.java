/*
 * Shows the details of one task as a full screen and lets the user act on it. The screen can be
 * opened with either a TaskInfo (a task not yet taken) or a TakeInfo (a task the user has taken).
 * initData reads the passed object and calls the bindViewInfo overload that matches its type. That
 * overload fills the header, the info list and the image grid, and sets up the buttons. For a
 * TakeInfo, the integer mode chooses which controls appear. Each button leads, after a confirm
 * dialog, to one of three HTTP requests, and each request ends the screen with RESULT_OK when the
 * server reports success.
 */
package com.talravia.scyscz.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talravia.copy.databinding.ItemInfoBinding;
import com.talravia.copy.dialog.IValue;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.helper.PictureSelectorHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.TakeApi;
import com.talravia.scyscz.api.TaskDetailApi;
import com.talravia.scyscz.beans.BaseTaskInfo;
import com.talravia.scyscz.beans.FuncInfo;
import com.talravia.scyscz.beans.TakeInfo;
import com.talravia.scyscz.beans.TaskInfo;
import com.talravia.scyscz.databinding.ActivityTaskDetailBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.widget.DefaultNgvAdapter;
import com.lwkandroid.widget.INgvImageLoader;
import com.lwkandroid.widget.NgvChildImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskTakeDetailActivity extends MyBindingActivity<ActivityTaskDetailBinding> {

    /**
     * Passes -1 as the mode. The TaskInfo branch of initData never reads mode, so that value is
     * not used for it.
     */
    public static Intent getIntent(Context context, TaskInfo data) {
        return getIntent(context, data, -1);
    }

    /**
     * The extra keys "data" and "mode" must match the keys that initData reads back with
     * getSerializableExtra and getIntExtra.
     */
    public static Intent getIntent(Context c, BaseTaskInfo data, int mode) {
        return new Intent(c, TaskTakeDetailActivity.class).putExtra("data", data).putExtra("mode", mode);
    }

    /**
     * Fills the key/value rows built by either bindViewInfo overload, using each FuncInfo's name
     * as the title and its desc as the content.
     */
    BindingAdapter<FuncInfo, ItemInfoBinding> adapter = new BindingAdapter<FuncInfo, ItemInfoBinding>() {
        @Override
        public void onBindView(ItemInfoBinding itemBinding, int position, FuncInfo itemData) {
            itemBinding.tvTitle.setText(itemData.getName());
            itemBinding.tvContent.setText(itemData.getDesc());
            // Clears the row layout's own padding so that the rows sit flush in this list.
            itemBinding.llParent.setPadding(0, 0, 0, 0);
        }
    };

    /**
     * Only one of dataTake and dataTask is set, chosen by the runtime type of the "data" extra.
     * The other one stays null.
     */
    TakeInfo dataTake;
    TaskInfo dataTask;
    /**
     * Read only by bindViewInfo(TakeInfo). It decides the time label, the attachment grid
     * behaviour and the review buttons.
     */
    int mode;

    @Override
    protected void initData() {
        // With no extra there is nothing to show, so the screen closes before any view is touched.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColorInt(Color.parseColor("#3699FF")).fitsSystemWindows(true).init();
        // The default -2 tells a missing extra apart from the -1 that the one-argument getIntent
        // sets. Both values fall outside the modes handled in bindViewInfo.
        mode = getIntent().getIntExtra("mode", -2);
        // Both adapters are attached before binding, so the setData and setDataList calls in
        // bindViewInfo go to lists that are already on screen.
        binding.rvContent.setAdapter(adapter);
        binding.vNine.setAdapter(ngvAdapter);
        // A "data" object of any other type leaves both bind paths skipped and the screen
        // unfilled.
        if (data instanceof TaskInfo) {
            dataTask = (TaskInfo) data;
            bindViewInfo(dataTask);
        } else if (data instanceof TakeInfo) {
            dataTake = (TakeInfo) data;
            bindViewInfo(dataTake);
        }
    }

    /**
     * 截取 年月日
     */
    private String getYMD(String val) {
        // Keeps the part before a single space, or else before a single 'T'. For example "d t"
        // gives "d" and "dTt" gives "d". A string with no separator, or with two or more, comes
        // back unchanged. A null value throws NullPointerException at split.
        String s1[] = val.split(" ");
        if (s1.length == 2) {
            return s1[0];
        } else {
            String s2[] = val.split("T");
            if (s2.length == 2) {
                return s2[0];
            }
        }
        return val;
    }

    private void bindViewInfo(TakeInfo info) {
        binding.tvTaskName.setText(info.getTaskTitle());
        // The salary is inserted as text, so "%s" accepts any value type here.
        binding.tvState.setText(String.format("%s元/包干", info.getSalary()));
        binding.tvCompanyName.setText(info.getName());
        // Modes 3 to 5 show the raw completion time. Every other mode shows only the date part of
        // the audit time, through getYMD.
        binding.tvTime.setText(
                mode == 3 || mode == 4 || mode == 5 ?
                        String.format("完成时间：%s", info.getCompleteTime())
                        :
                        String.format("发布时间：%s", getYMD(info.getAuditTime()))
        );
        binding.tvCompanyVerify.setText("已认证");
        // The double-brace list is an anonymous ArrayList subclass, so it keeps a reference to
        // this activity.
        adapter.setData(new ArrayList<FuncInfo>() {
            {
                add(new FuncInfo("任务编号：", info.getTaskCode()));
                add(new FuncInfo("工种：", info.getTaskJobType()));
                add(new FuncInfo("工作类型：", info.getWorktypeCN()));
                add(new FuncInfo("工作时间：", String.format("%s | %s", getYMD(info.getTaskBeginDate()), getYMD(info.getTaskEndDate()))));
                // "%d" needs getMaxMan to return an integral type, or String.format throws at
                // runtime.
                add(new FuncInfo("招募人数：", String.format("%d人", info.getMaxMan())));
                add(new FuncInfo("结算方式：", info.getSalaryBalanceTypeCN()));
                add(new FuncInfo("工作地址：", info.getTaskAddress()));
            }
        });
        binding.tvContent.setText(info.getTaskContext());
        // An empty or null remark is replaced by a fixed "no requirement" label. The TaskInfo
        // overload sets the remark unchanged.
        binding.tvRemark.setText(TextUtils.isEmpty(info.getTaskRemarks()) ? "无要求" : info.getTaskRemarks());
        // This flag is cleared only when the grid has been made a local picker. That keeps server
        // URL strings and picked LocalMedia items from being mixed in the same list.
        boolean needAttach = true;
        switch (mode) {
            case 0:

                break;
            case 1:
                // As in mode 2, the grid is a picker, so server files stay out of it.
                setCompleteAttachmentView(info);
                needAttach = false;
                break;
            case 2:
                // Mode 2 switches to the picker only when the state code is 205. Otherwise it
                // shows server files read-only, as modes 0, 3, 4 and 5 do.
                if (info.getStater() == 205) {
                    setCompleteAttachmentView(info);
                    needAttach = false;
                }
                break;
            case 3:

                break;
            case 4:
                binding.llReview.setVisibility(View.VISIBLE);
                // Reject asks for a reason first. The empty check inside onValue stops a request
                // with a blank reason.
                binding.btReject.setOnClickListener((v) -> {
                    DialogHelper.showInputDialog(getContext(), "结算单有误", "请输入有误原因", new IValue<String>() {
                        @Override
                        public void onValue(String data) {
                            if (TextUtils.isEmpty(data)) {
                                showToast("原因不能为空");
                                return;
                            }
                            requestSalary(false, info.getId(), data);
                        }
                    });
                });
                binding.btConfirm.setOnClickListener((v) -> {
                    // Confirm sends an empty reason together with isok true.
                    showConfirmDialog("确定提交结算无误？", () -> requestSalary(true, info.getId(), ""));
                });
                break;
            case 5:

                break;
        }

        if (needAttach) {
            // getFileList must not return null, since isEmpty is called on it directly. Its items
            // are shown as URL strings by GlideDisplayer and preview.
            List dataList = info.getFileList();
            if (!dataList.isEmpty()) {
                // imgMode 1 makes clicks on grid items open a URL preview instead of the picker.
                this.imgMode = 1;
                binding.llAttachment.setVisibility(View.VISIBLE);
                binding.vNine.setEnableEditMode(false);
                ngvAdapter.setOnChildClickListener(new MyNvClickListener());
                ngvAdapter.setDataList(dataList);
            }
        }
    }

    /**
     * Puts the grid in picker mode (imgMode 0) and wires the commit button to upload the picked
     * images. The grid starts with no items here, so it only ever holds results from the picker.
     */
    private void setCompleteAttachmentView(TakeInfo info) {
        binding.llAttachment.setVisibility(View.VISIBLE);
        this.imgMode = 0;
        ngvAdapter.setOnChildClickListener(new MyNvClickListener());
        binding.btCommit.setVisibility(View.VISIBLE);
        binding.btCommit.setText("确定完成订单");
        binding.btCommit.setOnClickListener((v) -> {
            showConfirmDialog("确定是否完成任务？", () -> {
                // The double cast is unchecked. It is sound only because in imgMode 0 the grid is
                // filled only from picker results, which are LocalMedia.
                requestComplete(info.getId(), PictureSelectorHelper.convertFileList((List<LocalMedia>) (List) ngvAdapter.getDataList()));
            });
        });
    }

    private void bindViewInfo(TaskInfo info) {
        binding.tvTaskName.setText(info.getTaskTitle());
        binding.tvState.setText(String.format("%s元/包干", info.getSalary()));
        binding.tvCompanyName.setText(info.getName());
        binding.tvTime.setText(String.format("发布时间：%s", getYMD(info.getAuditTime())));
        binding.tvCompanyVerify.setText("已认证");
        adapter.setData(new ArrayList<FuncInfo>() {
            {
                add(new FuncInfo("任务编号：", info.getTaskCode()));
                add(new FuncInfo("工种：", info.getTaskJobType()));
                add(new FuncInfo("工作类型：", info.getWorktypeCN()));
                add(new FuncInfo("工作时间：", String.format("%s | %s", getYMD(info.getTaskBeginDate()), getYMD(info.getTaskEndDate()))));
                add(new FuncInfo("招募人数：", String.format("%d人", info.getMaxMan())));
                add(new FuncInfo("结算方式：", info.getSalaryBalanceTypeCN()));
                add(new FuncInfo("工作地址：", info.getTaskAddress()));
            }
        });
        binding.tvContent.setText(info.getTaskContext());
        binding.tvRemark.setText(info.getTaskRemarks());
        // An istake value of 1 means the task is already taken, which disables the button.
        boolean isApply = info.getIstake() == 1;
        binding.btCommit.setVisibility(View.VISIBLE);
        // Certification is checked before the contract. Failing either one shows its own label and
        // disables the button, whatever isApply is.
        if (AppConfig.getUserLoginInfo().isCertificated()) {
            if (AppConfig.getUserLoginInfo().isSignContract()) {
                binding.btCommit.setText(isApply ? "已接单" : "我要接单");
                binding.btCommit.setEnabled(!isApply);
            } else {
                binding.btCommit.setText("还未签约");
                binding.btCommit.setEnabled(false);
            }
        } else {
            binding.btCommit.setText("还未实名认证");
            binding.btCommit.setEnabled(false);
        }

        // The listener is set on every path. A disabled button does not deliver the click, so
        // requestApply runs only when the button is enabled.
        binding.btCommit.setOnClickListener((v) -> {
            showConfirmDialog("确定是否接单？", () -> {
                requestApply(info.getID());
            });
        });
    }

    /**
     * Both click handlers branch on imgMode, so the handler's behaviour is fixed by whichever
     * setup code last wrote that field.
     */
    private class MyNvClickListener implements DefaultNgvAdapter.OnChildClickedListener<Object> {
        @Override
        public void onPlusImageClicked(ImageView plusImageView, int remainCount) {
            if (TaskTakeDetailActivity.this.imgMode == 0) {
                // The current grid items are passed in as the existing selection. The first
                // argument, 6, matches the capacity given to ngvAdapter.
                PictureSelectorHelper.with(TaskTakeDetailActivity.this).selectImg(6, 0, true, (List<LocalMedia>) (List) ngvAdapter.getDataList(), new PictureSelectorHelper.OnCallbackListener<LocalMedia>() {
                    @Override
                    public void onCallbackResult(List<LocalMedia> result) {
                        // The picker result replaces the whole grid list instead of being added to
                        // it.
                        ngvAdapter.setDataList((List<Object>) (List) result);
                    }
                });
            }
        }

        @Override
        public void onContentImageClicked(int position, Object bean, NgvChildImageView childImageView) {
            if (TaskTakeDetailActivity.this.imgMode == 0) {
                // The preview gets a copy of the list, so changes made inside the preview do not
                // alter the adapter's list.
                PictureSelectorHelper.with(TaskTakeDetailActivity.this).preview(position, new ArrayList<LocalMedia>((List<LocalMedia>) (List) ngvAdapter.getDataList()));
            } else if (TaskTakeDetailActivity.this.imgMode == 1) {
                List<ImgUrl> list = new ArrayList<>();
                for (Object url : ngvAdapter.getDataList()) {
                    // Each item in imgMode 1 comes from getFileList, and its toString is taken as
                    // the image path for the preview.
                    list.add(new ImgUrl(url.toString()));
                }
                PictureSelectorHelper.with(TaskTakeDetailActivity.this).preview(position, list);
            }
        }

        @Override
        public void onImageDeleted(int position, Object bean) {

        }
    }

    /**
     * Adapts a plain URL string to the path interface that the preview expects.
     */
    private class ImgUrl implements PictureSelectorHelper.IPreviewPath {
        String imgUrl;

        public ImgUrl(String url) {
            this.imgUrl = url;
        }

        @Override
        public String getImgPath() {
            return imgUrl;
        }
    }

    /**
     * The grid holds up to 6 items typed as Object, so that it can carry either LocalMedia or
     * String. GlideDisplayer handles both types.
     */
    DefaultNgvAdapter<Object> ngvAdapter = new DefaultNgvAdapter<>(6, new GlideDisplayer());

    /**
     * 0 means the grid is a local picker and 1 means it shows server files read-only. The TaskInfo
     * path never attaches MyNvClickListener, so there this field has no effect.
     */
    int imgMode;

    /**
     * glide 加载图片
     */
    private class GlideDisplayer implements INgvImageLoader<Object> {
        @Override
        public void load(Object bean, ImageView imageView, int width, int height) {
            // An item that is neither LocalMedia nor String leaves url null.
            String url = null;
            if (bean instanceof LocalMedia) {
                url = PictureSelectorHelper.getPath((LocalMedia) bean);
            } else if (bean instanceof String) {
                url = (String) bean;
            }
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions().override(width, height))
                    .error(R.drawable.ic_img_broken)
                    .placeholder(R.drawable.ic_img_placeholder)
                    .into(imageView);
        }
    }

    /**
     * Left empty because the listeners depend on the loaded data and mode, so bindViewInfo
     * attaches them.
     */
    @Override
    protected void setListener() {

    }

    private void showConfirmDialog(String msg, Runnable runnable) {
        DialogHelper.showConfirmDialog(getContext(), msg, runnable);
    }

    /**
     * 申请 接单
     */
    private void requestApply(String taskId) {
        // Every callback below hides the loading dialog, whether the request succeeds or fails.
        showLoadingDialog();
        EasyHttp.get(this)
                .api(TakeApi.ApplyTake.builder()
                        .TakeUserID(AppConfig.getUserLoginInfo().getId())
                        .TaskID(taskId)
                        .build())
                .request(new OnHttpListener<HttpData>() {
                    @Override
                    public void onSucceed(HttpData result) {
                        hideLoadingDialog();
                        // The server message is shown even when the result is not a success. In
                        // that case the screen stays open.
                        showToast(result.getMsg());
                        if (result.isSuccess()) {
                            // RESULT_OK is set only after the server reports success, then the
                            // screen closes.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoadingDialog();
                        TaskTakeDetailActivity.this.showToastForHttpFail(e);
                    }
                });

    }

    /**
     * 确认结算无误/有误
     *
     * @param isok   是否结算无误
     */
    final void requestSalary(boolean isok, String takeid, String reason) {
        showLoadingDialog();
        EasyHttp.post(this)
                .api(TaskDetailApi.ConfimReceipt.builder()
                        .isok(isok ? 1 : 0)
                        .reason(reason)
                        .takeuserid(AppConfig.getUserLoginInfo().getId())
                        .takeid(takeid).build())
                .request(new OnHttpListener<HttpData>() {
                    @Override
                    public void onSucceed(HttpData result) {
                        hideLoadingDialog();
                        showToast(result.getMsg());
                        if (result.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoadingDialog();
                        TaskTakeDetailActivity.this.showToastForHttpFail(e);
                    }
                });
    }

    private void requestComplete(String takeId, List<File> files) {
        showLoadingDialog();
        // Sends the picked images as files with the take id. An empty grid sends whatever
        // convertFileList returns for an empty list.
        EasyHttp.post(this)
                .api(TakeApi.TakeOk.builder()
                        .takeId(takeId)
                        .files(files)
                        .build())
                .request(new OnHttpListener<HttpData>() {
                    @Override
                    public void onSucceed(HttpData result) {
                        hideLoadingDialog();
                        TaskTakeDetailActivity.this.showToast(result.getMsg());
                        if (result.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoadingDialog();
                        TaskTakeDetailActivity.this.showToastForHttpFail(e);
                    }
                });
    }

}
