/*
 * Collects real-name verification data and submits it: name, ID number, sex, education, address
 * and photos of both sides of the ID card. Picker dialogs fill the address, sex and education
 * fields, and the photo pickers keep compressed image files in cardF and cardB. On submit the
 * inputs are checked in order, and the first failure shows a toast and stops. After the user
 * confirms, the photos are read and base64-encoded on an IO thread into a UserCertification
 * request. requestCommit posts that request and, on success, refreshes local user info before
 * finishing with RESULT_OK.
 */
package com.talravia.scyscz.ui.mine;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.dialog.AddressPickerDialog;
import com.talravia.copy.dialog.IValue;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.helper.PictureSelectorHelper;
import com.talravia.copy.helper.RxJavaHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.databinding.ActivityCertificationBinding;
import com.talravia.scyscz.global.AppConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import top.defaults.view.DivisionPickerView;

public class UserCertificationActivity extends MyBindingActivity<ActivityCertificationBinding> {
    /**
     * These fields are filled only by the address picker's callback, and they stay null until an
     * address is chosen.
     */
    String province,city,county;//认证地址
    /**
     * These fields stay null until a photo is picked for that side. The submit check requires both
     * before anything is read.
     */
    File cardF, cardB;

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // Not focusable in touch mode, so the first tap goes to the click listener and opens the
        // picker, instead of focusing the field for typing.
        binding.etAddress.setFocusableInTouchMode(false);
        binding.etAddress.setOnClickListener( view -> new AddressPickerDialog(getContext()).setPicker(new IValue<DivisionPickerView>() {
            @Override
            public void onValue(DivisionPickerView view) {
                view.setType(1);
            }
        }).setListener(new AddressPickerDialog.OnSelectedListener() {
            @Override
            public void onSelected(String province, String city, String county) {
                UserCertificationActivity.this.province = province;
                UserCertificationActivity.this.city = city;
                UserCertificationActivity.this.county = county;
                binding.etAddress.setText(String.format("%s %s %s", province,city,county));
            }
        }).show());
        binding.etSex.setOnClickListener(view -> {
            String[] value = new String[]{"男", "女"};
            // which is the chosen index into value, so the field gets the exact label shown in the
            // menu.
            DialogHelper.getMenuDialog(getContext(), value, (dialog, which) -> binding.etSex.setText(value[which])).show();
        });
        binding.etEducation.setOnClickListener(view -> {
            String[] value = new String[]{"小学",  "初中", "高中", "专科", "本科", "研究生", "其他"};
            DialogHelper.getMenuDialog(getContext(), value, (dialog, which) -> binding.etEducation.setText(value[which])).show();
        });
        binding.ivCardFront.setOnClickListener(view -> PictureSelectorHelper.with(this).selectSingleImgForType(new PictureSelectorHelper.OnCallbackListener<LocalMedia>() {
            @Override
            public void onCallbackResult(List<LocalMedia> result) {
                // Only the first selected item is used, and its compressed file replaces any
                // earlier front photo.
                cardF = new File(result.get(0).getCompressPath());
                Glide.with(getContext()).load(cardF).into(binding.ivCardFront);
            }
        }));
        binding.ivCardBack.setOnClickListener(view -> PictureSelectorHelper.with(this).selectSingleImgForType(new PictureSelectorHelper.OnCallbackListener<LocalMedia>() {
            @Override
            public void onCallbackResult(List<LocalMedia> result) {
                cardB = new File(result.get(0).getCompressPath());
                Glide.with(getContext()).load(cardB).into(binding.ivCardBack);
            }
        }));
        binding.btCommit.setOnClickListener(view -> {
            String name = UIHelperAction.getTextTrimString(binding.etName);
            // A name must have at least two characters and pass RegexUtils.isZh; otherwise
            // submission stops here.
            if (name.length() < 2 || !RegexUtils.isZh(name)) {
                showToast("请输入合法名字");
                return;
            }
            // A lowercase x check digit is turned into X before the 18-digit validation, so both
            // spellings are accepted.
            String cardId = UIHelperAction.getTextTrimString(binding.etCardId).replaceAll("x", "X");
            if (!RegexUtils.isIDCard18Exact(cardId)) {
                showToast("请输入正确的18位有效身份证号码");
                return;
            }
            String sex = UIHelperAction.getTextTrimString(binding.etSex);
            if (TextUtils.isEmpty(sex)) {
                showToast("请选择性别");
                return;
            }

            String education = UIHelperAction.getTextTrimString(binding.etEducation);
            if (TextUtils.isEmpty(education)) {
                showToast("请选择学历");
                return;
            }
            if (cardB == null || cardF == null) {
                showToast("请拍摄身份证正反面");
                return;
            }

            DialogHelper.showConfirmDialog(getContext(), "确定信息无误并提交审核？", () -> {
                showLoadingDialog();
                // File reading and base64 encoding run off the main thread through io_main; the
                // built request comes back on the main thread.
                Observable.<UserApi.UserCertification>create(new ObservableOnSubscribe<UserApi.UserCertification>() {
                    @Override
                    public void subscribe(ObservableEmitter<UserApi.UserCertification> emitter) throws Exception {
                        emitter.onNext(UserApi.UserCertification.builder().name(name).userID(AppConfig.getUserLoginInfo().getId()).idCard(cardId)
                                .idCardUp(EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(cardF)))
                                .idCardDw(EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(cardB)))
                                .sex(sex).age(getAge(cardId)).education(education).province(province).city(city).build());
                    }
                }).compose(RxJavaHelper.<UserApi.UserCertification>io_main()).subscribe(new DisposableObserver<UserApi.UserCertification>() {
                    @Override
                    public void onNext(UserApi.UserCertification data) {
                        hideLoadingDialog();
                        // The loading dialog is hidden here, and requestCommit shows its own
                        // dialog for the network call.
                        requestCommit(data);
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A read or encode failure closes the dialog and tells the user; no request is
                        // sent.
                        hideLoadingDialog();
                        showToast("身份证照片读取失败，请重新拍摄");
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            });
        });
    }

    final String getAge(String cardId) {
        // In an 18-digit ID number, characters 6 to 9 (zero-based) hold the four-digit birth year.
        // This needs a cardId already checked by isIDCard18Exact.
        String birthYear = cardId.substring(6, 10);
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int cardYear = Integer.parseInt(birthYear);
        // Age is the current year minus the birth year, ignoring month and day, so before this
        // year's birthday it is one more than the exact age.
        return (nowYear - cardYear) + "";
    }

    final void requestCommit(UserApi.UserCertification data) {
        showLoadingDialog();
        // The server's message is shown whether or not the request succeeded. Only on success is
        // local user info refreshed, and then the screen returns RESULT_OK and closes.
        EasyHttp.post(this).api(data).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData result) {
                hideLoadingDialog();
                showToast(result.getMsg());
                if (result.isSuccess()) {
                    AppConfig.refreshUserInfoForUpdateLocalInfo(getContext(), new IValue<Boolean>() {
                        @Override
                        public void onValue(Boolean value) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }
}
