/*
 * Collects feedback text plus up to six picked images and posts them in one request. The nine-grid
 * adapter holds the chosen items as plain Objects, and the picker callback replaces them. On
 * submit, the items are cast back to LocalMedia and converted to Files by PictureSelectorHelper.
 * The commit button is enabled by a text watcher, but the click handler still rejects text that is
 * only whitespace. A successful post returns RESULT_OK and closes the screen.
 */
package com.talravia.scyscz.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.helper.PictureSelectorHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.FeedBackApi;
import com.talravia.scyscz.databinding.ActivityFeedbackBinding;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.widget.DefaultNgvAdapter;
import com.lwkandroid.widget.INgvImageLoader;
import com.lwkandroid.widget.NgvChildImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 我要反馈
public class FeedBackActivity extends MyBindingActivity<ActivityFeedbackBinding> {

    public static Intent getIntent(Context context, int mode) {
        return new Intent(context, FeedBackActivity.class).putExtra("mode", mode);
    }

    @Override
    protected void initData() {

        // Mode 0 is local picking: the plus tile opens the picker, and previews treat the items as
        // LocalMedia.
        imgMode = 0;

        binding.vNine.setAdapter(ngvAdapter);
        ngvAdapter.setOnChildClickListener(new MyNvClickListener());

        binding.btCommit.setOnClickListener(v->{
            // Whitespace-only input enables the button but stops here; for example, "  " shows the
            // toast instead of the dialog.
            if (binding.adviseEdit.getText().toString().trim().equals("")) {
                showToast("请留下您要反馈的内容！");
                return;
            }
            showConfirmDialog("确定要反馈吗？", ()->{
                // The raw-list casts depend on the adapter holding only picker results, which is
                // all onCallbackResult stores; the text is sent untrimmed.
                requestFeedBack( binding.adviseEdit.getText().toString(), PictureSelectorHelper.convertFileList((List<LocalMedia>) (List) ngvAdapter.getDataList()));
            });
        });

        binding.adviseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, including spaces.
                binding.btCommit.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showConfirmDialog(String hint, Runnable runnable) {
        DialogHelper.showConfirmDialog(getContext(), hint, runnable);
    }

    private void requestFeedBack(String text, List<File> files) {
        showLoadingDialog();
        EasyHttp.post(this).api(FeedBackApi.FeedBack.builder()
                .content(text)
                .files(files)
                .build()
        ).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData data) {
                hideLoadingDialog();
                // The server message is shown in both cases; only success closes the screen with
                // RESULT_OK for the caller.
                showToast(data.getMsg());
                if (data.isSuccess()){
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                // The screen stays with the entered feedback, so the user can resubmit.
                showToastForHttpFail(e);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * 0 means picked local media; 1 means the items are URL strings that are previewed through
     * ImgUrl.
     */
    int imgMode;
    /**
     * The grid holds at most 6 images, the same limit passed to selectImg.
     */
    DefaultNgvAdapter<Object> ngvAdapter = new DefaultNgvAdapter(6,
            new GlideDisplayer());

    private class GlideDisplayer implements INgvImageLoader<Object> {
        @Override
        public void load(Object object, ImageView imageView, int width, int height) {
            //使用Glide加载图片
            if (object instanceof LocalMedia) {
                // A LocalMedia is resolved to its path and a String is used as it is; any other
                // type becomes null, so Glide loads no image.
                object = PictureSelectorHelper.getPath((LocalMedia) object);
            } else if (!(object instanceof String)) object = null;
            Glide.with(imageView.getContext())
                    .load(object)
                    .apply(new RequestOptions().override(width, height))
                    .error(R.drawable.ic_img_broken)
                    .placeholder(R.drawable.ic_img_placeholder)
                    .into(imageView);
        }
    }

    private class MyNvClickListener implements DefaultNgvAdapter.OnChildClickedListener<Object> {
        @Override
        public void onPlusImageClicked(ImageView imageView, int position) {
            // Adding only works in mode 0. The current list goes in as the preselection, so the
            // picker returns the whole new selection.
            if (imgMode != 0) return;
            PictureSelectorHelper.with(FeedBackActivity.this)
                    .selectImg(6,0, true,
                            (List<LocalMedia>) (List) ngvAdapter.getDataList(),
                            new PictureSelectorHelper.OnCallbackListener<LocalMedia>() {
                                @Override
                                public void onCallbackResult(List<LocalMedia> result) {
                                    // This replaces the grid contents rather than appending, so
                                    // images the user deselected are dropped.
                                    ngvAdapter.setDataList((List<Object>) (List) result);
                                }
                            });
        }

        @Override
        public void onContentImageClicked(int position, Object object, NgvChildImageView imageView) {
            if (imgMode == 0) {
                // The preview gets a copy of the list, not the adapter's own list.
                PictureSelectorHelper.with(FeedBackActivity.this)
                        .preview(position, new ArrayList<>((List<LocalMedia>) (List) ngvAdapter.getDataList()));
            } else if (imgMode == 1){
                // Each item's toString is wrapped as a preview path.
                List<PictureSelectorHelper.IPreviewPath> paths = new ArrayList<>();
                for (Object obj : ngvAdapter.getDataList())
                    paths.add(new ImgUrl(obj.toString()));
                PictureSelectorHelper.with(FeedBackActivity.this)
                        .preview(position, paths);
            }
        }

        @Override
        public void onImageDeleted(int position, Object data) {

        }
    }

    /**
     * Adapts a URL string to the preview interface for mode 1.
     */
    private class ImgUrl implements PictureSelectorHelper.IPreviewPath {

        public ImgUrl(String url) {
            imgUrl = url;
        }
        String imgUrl;
        @Override
        public String getImgPath() {
            return imgUrl;
        }
    }
}
