/*
 * Builds and shows the app's common Material dialogs: menu lists, text input, confirm and info
 * prompts, a loading box, and a download box whose progress follows an EasyHttp file download.
 * Each shown dialog here is non-cancelable, so it closes only through its buttons, an editor
 * action or, for the download, the end of the transfer. Results go back through IValue callbacks
 * or Runnables, and each is skipped when null.
 */
package com.talravia.copy.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talravia.copy.R;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.dialog.IValue;
import com.talravia.copy.dialog.ProgressLoadingDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnDownloadListener;

import java.io.File;
import java.io.IOException;

/**
 * 说明：各种AlertDialog常用构造
 **/
public class DialogHelper {
    /**
     * Returns the builder without showing it, so the caller can add a title or buttons and must
     * call show itself. Each entry is rendered into tv_content of item_icon_text, and the click
     * listener receives the tapped index.
     */
    public static AlertDialog.Builder getMenuDialog(Context context, String[] items, DialogInterface.OnClickListener onClickListener) {
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(context, R.layout.item_icon_text, R.id.tv_content);
        stringArrayAdapter.addAll(items);

        return new AlertDialog.Builder(context)
                .setAdapter(stringArrayAdapter, onClickListener);
    }

    /**
     * Same as the full form, with an empty prefilled text.
     */
    public static void showInputDialog(Context context, String title, String hint, IValue<String> iValue) {
        showInputDialog(context, title, "", hint, iValue);
    }

    /**
     * The value is delivered from two places, the positive button and the keyboard done action.
     * Both trim the text and dismiss the dialog, and cancel delivers nothing.
     */
    public static void showInputDialog(Context context, String title, String text, String hint, final IValue<String> iValue) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setCancelable(false)
                .setView(R.layout.layout_dialog_input)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                    EditText editText = ((AlertDialog) dialogInterface).findViewById(R.id.et_content);
                    if (iValue != null) iValue.onValue(UIHelperAction.getTextTrimString(editText));
                    dialogInterface.dismiss();
                })
                .show();
        // A view set by layout id is only inflated once the dialog is shown, so the field is
        // looked up after show rather than on the builder.
        EditText editText = dialog.findViewById(R.id.et_content);
        editText.setText(text);
        editText.setHint(hint);
        // Pressing done on the keyboard acts like the positive button, so the user can submit
        // without tapping it.
        UIHelperAction.bindEditAction(editText, EditorInfo.IME_ACTION_DONE, new UIHelperAction.OnEditAction() {
            @Override
            public void onAction() {
                if (iValue != null) iValue.onValue(UIHelperAction.getTextTrimString(editText));
                dialog.dismiss();
            }
        });
    }

    /**
     * The runnable runs only on the positive button, and only after the dialog is dismissed;
     * cancel just closes it.
     */
    public static void showConfirmDialog(Context context, String msg, Runnable runnable) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.tip)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (runnable != null) runnable.run();
                })
                .show();
    }

    /**
     * There is a single positive button, so the runnable runs whenever the user closes the dialog.
     */
    public static void showSureDialog(Context context, String msg, Runnable runnable) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.tip)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (runnable != null) runnable.run();
                })
                .show();
    }

    /**
     * This is an info-only prompt: its lone button sits in the negative slot under the sure label
     * and only dismisses.
     */
    public static void showAlertDialog(Context context, String msg) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.tip)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(R.string.sure, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Returns the shown dialog; nothing here closes it, so the caller has to dismiss it.
     */
    public static AlertDialog showLoadingDialog(Context context, String text) {
        return new ProgressLoadingDialog(context)
                .setTitle(null)
                .setMessage(text)
                .setCancelable(false)
                .show();
    }

    /**
     * Builds the target path in the app's external download folder, so name report and extension
     * pdf give the download folder plus /report.pdf, then delegates to the full form.
     */
    public static void showDownloadDialog(Context context, String fileUrl, String fileName, String fileExtension, IValue<Boolean> result) {
        showDownloadDialog(context, fileUrl, PathUtils.getExternalAppDownloadPath() + File.separator + String.format("%s.%s", fileName, fileExtension), result);
    }

    /**
     * Shows a progress dialog, makes sure the target file exists and starts the download. The
     * result callback gets true on completion or false on error.
     */
    public static void showDownloadDialog(Context context, String fullUrl, String fullPath, IValue<Boolean> result) {
        ProgressLoadingDialog loadingDialog = new ProgressLoadingDialog(context);
        loadingDialog.setProgressBar(new IValue<CircularProgressIndicator>() {
            @Override
            public void onValue(CircularProgressIndicator progressBar) {
                // Progress arrives as a percentage, so the bar runs from 0 to 100.
                progressBar.setMax(100);
            }
        }).setTitle(null).setMessage("下载中,请稍后...").setCancelable(false);
        AlertDialog dialog = loadingDialog.show();

        // An empty file is created when missing. If that fails, the trace is printed and the
        // download is still started.
        File file = new File(fullPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The request is bound to an ApplicationLifecycle object, not to the screen that opened
        // the dialog.
        EasyHttp.download(new ApplicationLifecycle())
                .url(fullUrl)
                .file(file)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        loadingDialog.setProgressBar(new IValue<CircularProgressIndicator>() {
                            @Override
                            public void onValue(CircularProgressIndicator progressBar) {
                                progressBar.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onComplete(File file) {
                        ToastUtils.showLong("下载完成 " + file.getPath());
                        if (result != null) result.onValue(true);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        ToastUtils.showLong("下载失败 " + e.getMessage());
                        if (result != null) result.onValue(false);
                    }

                    @Override
                    public void onEnd(File file) {
                        // Closes the dialog once the transfer ends; no other code here dismisses
                        // it.
                        dialog.dismiss();
                    }
                })
                .start();
    }

}
