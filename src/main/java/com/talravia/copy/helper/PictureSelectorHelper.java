/*
 * Wraps the PictureSelector library so that an Activity or Fragment can pick images from the
 * gallery, take a photo, or preview images, and turns the returned LocalMedia into paths or files.
 * The static with() factories choose which host the selector is bound to. Every picking entry
 * point first runs PermissionHelper.checkCameraAndStorage, and it configures and launches the
 * selector only inside that callback. Camera capture is wrapped in a proxy listener: on API 26+
 * the proxy starts CameraService before launch and stops it when the result or cancel arrives. The
 * static conversion helpers pick the most processed path available for each returned item.
 */
package com.talravia.copy.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.talravia.copy.R;
import com.talravia.copy.other.GlideEngine;
import com.talravia.uibase.action.ContextAction;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  PictureSelector 封装
 */
public class PictureSelectorHelper {

    /**
     * Bound to whichever host the constructor received; left null when both constructor arguments
     * are null.
     */
    PictureSelector selector;
    /**
     * Used for permission checks, the menu dialog and starting CameraService; for a Fragment host
     * this is getContext(), which is null while the fragment is detached.
     */
    Context context;

    /**
     * The Activity takes precedence: when both arguments are non-null, the fragment is ignored.
     */
    public PictureSelectorHelper(Activity activity, Fragment fragment) {
        if (activity!=null){
            selector = PictureSelector.create(activity);
            context = activity;
        }
        else if (fragment!=null){
            selector = PictureSelector.create(fragment); //初始化没有使用 context
            context = fragment.getContext();
        }
    }

    /**
     *  相册选择单张图片
     */
    public void selectImgSingle(OnResultCallbackListener<LocalMedia> listener) {
        selectImgSingle(null,listener);
    }

    public void selectImgSingle(LocalMedia localMedia, OnResultCallbackListener<LocalMedia> listener) {
        // The gallery's own camera button is shown only below API 26 (Android O).
        boolean isCamera = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        List<LocalMedia> list = null;
        if (localMedia!=null){
            // Passes the given item as the preselected selection; with no item, null selection
            // data goes to the selector.
            list = new ArrayList<LocalMedia>(){{add(localMedia);}};
        }
        // Passing max = min = 1 makes selectImg pick SINGLE mode.
        selectImg(1,1,isCamera,list,listener);
    }

    // 最后允许选中的图片不能少于 min  但是不能超过 max 张
    public void selectImg(int max, int min, boolean isCamera, List<LocalMedia> list, OnResultCallbackListener<LocalMedia> listener) {
        // The selector is configured and opened only if the permission check invokes this
        // callback.
        PermissionHelper.checkCameraAndStorage(context,()->{
            // Selection mode is SINGLE only when max and min are both 1, so max=9, min=1 gives
            // MULTIPLE. isAndroidQTransform fills the Android Q path that getPath checks first.
            selector.openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(isCamera)  //是否显示拍照按钮
                    .isCompress(true)  //是否压缩图片
                    .maxSelectNum(max)    // 最大图片选择数量
                    .minSelectNum(min)
                    .isAndroidQTransform(true)
                    .selectionMode(max==min && max==1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                    .selectionData(list)
                    .forResult(listener);
        });
    }

    public void selectSingleImgForType(OnResultCallbackListener<LocalMedia> listener) {
        // Menu index 0 opens the gallery and index 1 opens the camera; any other index only
        // dismisses the dialog.
        DialogHelper.getMenuDialog(context, new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which==0){
                    selectImgSingle(listener);
                }else if (which==1){
                    openCameraForPic(listener);
                }
            }
        }).show();
    }

    public void openCameraForPic(OnResultCallbackListener<LocalMedia> listener) {
        PermissionHelper.checkCameraAndStorage(context,()->{
            // start() runs before forResult so CameraService is already up while the camera is
            // open; the proxy stops the service on either result or cancel.
            ICallbackProxy<LocalMedia> proxy = new ICallbackProxy<>(context,listener);
            proxy.start();
            selector.openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isAndroidQTransform(true)
                    .isCompress(true)
                    .forResult(proxy);
        });
    }

    /**
     * Adapts any IPreviewPath list to LocalMedia items that carry only a path, in the same order,
     * so index still points at the same picture.
     */
    public void preview(int index,List<? extends IPreviewPath> list) {
        preview(index, new ArrayList<LocalMedia>() {{
                for (IPreviewPath pic : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(pic.getImgPath());
                    add(localMedia);
                }
        }});
    }

    /**
     * index is the position in list shown first; downloading from the preview is turned off.
     */
    public void preview(int index,ArrayList<LocalMedia> list) {
        selector.themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(index, list);
    }

    public interface IPreviewPath {
        String getImgPath();
    }

    public static PictureSelectorHelper with(Activity activity) {
        return new PictureSelectorHelper(activity,null);
    }

    public static PictureSelectorHelper with(Fragment fragment) {
        return new PictureSelectorHelper(null,fragment);
    }

    private void api() {
    }


    /**
     * Listener adapter that forwards onResult only for non-empty lists and ignores cancel, so
     * implementers write only onCallbackResult.
     */
    public interface OnCallbackListener<R> extends OnResultCallbackListener<R> {

        @Override
        default void onResult(List<R> result) {
            if (!result.isEmpty()) {
                onCallbackResult(result);
            }
        }

        @Override
        default void onCancel() {

        }

        void onCallbackResult(List<R> result);
    }

    /**
     * Forwards results to the caller's listener, and stops CameraService before each forward on
     * both the result path and the cancel path.
     */
    private static class ICallbackProxy<R> implements ContextAction, OnResultCallbackListener<R> {

        Context context;
        OnResultCallbackListener<R> listener;

        public ICallbackProxy(Context context, OnResultCallbackListener<R> listener) {
            this.context = context;
            this.listener = listener;
        }

        public void start(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ the service is started with startForegroundService; below that,
                // start() and stop() do nothing.
                getContext().startForegroundService(new Intent(getContext(),CameraService.class));
            }
        }

        public void stop(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().stopService(new Intent(getContext(),CameraService.class));
            }

        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void onResult(List<R> result) {
            stop();
            listener.onResult(result);
        }

        @Override
        public void onCancel() {
            stop();
            listener.onCancel();
        }

    }

    /**********************处理结果数据**********************************/
    public static List<String> convertPathList(List<LocalMedia> result) {
        // One path per item, in input order; a null item contributes the value getPath returns for
        // null.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : result) {
            paths.add(getPath(media));
        }
        return paths;
    }

    public static List<File> convertFileList(List<LocalMedia> result) {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : result) {
            // Each File is built from the same path choice as convertPathList.
            files.add(new File(getPath(media)));
        }
        return files;
    }

    /**
     * Checks in priority order: the Android Q path when it is non-empty, then the compressed, cut,
     * original and raw paths. For example, an item with both isCompressed and isCut set returns
     * the compressed path.
     */
    public static String getPath(LocalMedia media) {
        if (media == null) {
            return "";
        }
        if(!TextUtils.isEmpty(media.getAndroidQToPath())){
            return media.getAndroidQToPath();
        }
        if (media.isCompressed()) {
            return media.getCompressPath();// 压缩后的路径
        }
        if (media.isCut()) {
            return media.getCutPath();// 裁剪后的路径
        }
        if (media.isOriginal()) {
            return media.getOriginalPath();
        }
        return media.getPath();
    }
}
