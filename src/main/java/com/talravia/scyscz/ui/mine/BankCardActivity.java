/*
 * Shows the logged-in user's bank cards as a paged list and lets them add or delete cards. The
 * pager drives onPageRequestLoad, which fetches a page for the current user and appends it. Adding
 * opens BankCardAddActivity and refreshes when it returns; a long press asks for confirmation and
 * calls requestDelete. After each successful delete the list is refreshed, so data is always
 * re-read from the server, never edited locally.
 */
package com.talravia.scyscz.ui.mine;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.helper.Pager;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.RefreshListActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.BankCardApi;
import com.talravia.scyscz.beans.BankCardInfo;
import com.talravia.scyscz.databinding.ActivityBankCardBinding;
import com.talravia.scyscz.databinding.ItemBankCardBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class BankCardActivity extends RefreshListActivity<ActivityBankCardBinding> {
    BindingAdapter<BankCardInfo, ItemBankCardBinding> adapter = new BindingAdapter<BankCardInfo, ItemBankCardBinding>() {
        @Override
        public void onBindView(@NonNull ItemBankCardBinding holder, int position, BankCardInfo item) {
            // Shows only the last four characters of the card number after a fixed mask, for
            // example "6222020212345678" becomes "***** **** **** **** 5678"; the number must hold
            // at least four characters, or substring throws.
            holder.tvCardNumber.setText(String.format("***** **** **** **** %s", item.getBankCardNo().substring(item.getBankCardNo().length() - 4)));
            // The card background image comes from getFREEFIELD6.
            Glide.with(getContext()).load(item.getFREEFIELD6()).into(holder.ivBg);
        }
    };

    @Override
    protected void initData() {
        pager.setAutoLoad(true);
        binding.rvContent.setAdapter(adapter);
        // Transparent dividers on both axes at the start, between items and at the end, so every
        // card has even spacing on all sides.
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDividerHorizontal(R.drawable.divider_transparent_12).setShowDividerHorizontal(DividerDecoration.DIVIDER_begin | DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end).setDividerVertical(R.drawable.divider_transparent_12).setShowDividerVertical(DividerDecoration.DIVIDER_begin | DividerDecoration.DIVIDER_middle | DividerDecoration.DIVIDER_end));
        UIHelperAction.bindAdapterEmptyHintLayout(adapter, binding.tvEmpty);
    }

    @Override
    protected void setListener() {
        // Refreshes for any result code once the add screen closes, whether or not a card was
        // added.
        binding.btAdd.setOnClickListener(v -> startActivityForResult(BankCardAddActivity.class, (resultCode, data) -> {
            pager.autoRefresh();
        }));
        adapter.setOnItemLongClickListener((item, position, view, holder) -> {
            DialogHelper.showConfirmDialog(getContext(), String.format("是否删除尾号为%s的银行卡？", item.getBankCardNo()), () -> requestDelete(item.getId()));
            // Returning true consumes the long press so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public void onPageRequestLoad(boolean isRefresh, Pager pager) {
        if (isRefresh) {
            // Clears on refresh so page one replaces the list; load-more keeps what is there.
            adapter.removeAllData();
        }
        // Cards are requested for the logged-in user's id, so a login must exist before this
        // screen loads.
        EasyHttp.post(this).api(BankCardApi.GetPageListJson.builder()
                .userID(AppConfig.getUserLoginInfo().getId())
                .page(pager.getPage())
                .size(pager.getSize())
                .build()).request(new OnHttpListener<HttpData<List<BankCardInfo>>>() {
            @Override
            public void onSucceed(HttpData<List<BankCardInfo>> result) {
                // The pager gets every completed response, successful or not.
                pager.setLoadSuccess(result);
                if (result.isSuccess()) {
                    adapter.addData(result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                pager.setLoadFailed();
                showToastForHttpFail(e);
            }
        });
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Deletes the card with the given id, with a loading dialog shown for the request's duration.
     * The dialog is hidden on both paths; the server's message is toasted either way, and only a
     * successful response reloads the list from page one.
     */
    private void requestDelete(String ids) {
        showLoadingDialog();
        EasyHttp.get(this).api(BankCardApi.DeleteCard.builder()
                .ids(ids)
                .build()).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData result) {
                hideLoadingDialog();
                showToast(result.getMsg());
                if (result.isSuccess()) {
                    pager.autoRefresh();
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
