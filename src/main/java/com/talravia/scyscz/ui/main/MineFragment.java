/*
 * Shows the mine tab as two lists of FuncInfo entries, each binding a name and a click action. The
 * first grid loads icons through Glide; the second list hides the left icon and shows a right
 * arrow. The header text is read again from the stored user on every resume. Tabbed screens are
 * opened by passing TabFragmentActivity a Tabs object, whose initFragment adds one fragment per
 * tab title.
 */
package com.talravia.scyscz.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talravia.copy.databinding.ItemIconTextBinding;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.copy.ui.TabFragmentActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.beans.FuncInfo;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.databinding.FragmentMainMineBinding;
import com.talravia.scyscz.databinding.ItemIconTextTabCardBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.mine.BankCardActivity;
import com.talravia.scyscz.ui.mine.ContractOnlineActivity;
import com.talravia.scyscz.ui.mine.PersonApplyActivity;
import com.talravia.scyscz.ui.mine.SettingActivity;
import com.talravia.scyscz.ui.mine.TaskBillActivity;
import com.talravia.scyscz.ui.mine.UserCertificationActivity;
import com.talravia.scyscz.ui.notice.NoticeFragment;
import com.talravia.scyscz.ui.task.TakeFragment;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * The mine tab: who is logged in, and the entries to the account's own screens.
 */
public class MineFragment extends MyBindingFragment<FragmentMainMineBinding> {

    /**
     * Arguments stay empty, but setting the bundle means getArguments returns a bundle rather than
     * null.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each tile's click listener comes from its FuncInfo, so what a tile does is decided where the
     * list is filled in initData.
     */
    BindingAdapter<FuncInfo, ItemIconTextTabCardBinding> adapterMine = new BindingAdapter<FuncInfo, ItemIconTextTabCardBinding>() {
        @Override
        public void onBindView(@NonNull ItemIconTextTabCardBinding holder, int position, FuncInfo item) {
            holder.tvContent.setText(item.getName());
            // Glide.with(view) ties the load to that view. The icons passed in initData are
            // drawable resources.
            Glide.with(holder.ivIcon).load(item.getIcon()).into(holder.ivIcon);
            holder.llParent.setOnClickListener(item.getClickListener());
        }
    };

    BindingAdapter<FuncInfo, ItemIconTextBinding> adapterSetting = new BindingAdapter<FuncInfo, ItemIconTextBinding>() {
        @Override
        public void onBindView(@NonNull ItemIconTextBinding holder, int position, FuncInfo item) {
            holder.tvContent.setText(item.getName());
            // Setting rows are created with a null icon in initData, so the left image is hidden
            // and only the arrow shows.
            holder.ivIcon.setVisibility(View.GONE);
            holder.ivRight.setImageResource(R.drawable.ic_arrow_right);
            holder.llParent.setOnClickListener(item.getClickListener());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Certification and contract change on other screens, so the header is read again here.
        UserLoginInfo info = AppConfig.getUserLoginInfo();
        // When no real name is stored, the account's user code is shown instead.
        binding.tvUserName.setText(info.getName() == null ? info.getUserCode() : info.getName());
        binding.tvUserVerify.setText(info.isCertificated() ? "已实名认证" : "未实名认证");
    }

    @Override
    protected void initData() {
        binding.rvMine.setAdapter(adapterMine);
        binding.rvSetting.setAdapter(adapterSetting);
        int icon = R.drawable.ic_img_placeholder_24;
        // Double-brace initialisation creates an anonymous ArrayList subclass whose initializer
        // adds the entries. Insertion order is display order.
        adapterMine.addData(new ArrayList<FuncInfo>() {{
            // Six task tabs: the tab index, 0 to 5, is passed to TakeFragment.newInstance, so the
            // title order must match the modes that fragment expects.
            add(new FuncInfo("我的任务", icon, v -> startActivity(TabFragmentActivity.getIntent(getContext(), new Tabs("我的任务",
                    new String[]{"待审核", "进行中", "已驳回", "待结算", "待确认", "已结算"}, TakeFragment::newInstance)))));
            add(new FuncInfo("我的账户", icon, v -> startActivity(TaskBillActivity.class)));
            add(new FuncInfo("银行卡", icon, v -> startActivity(BankCardActivity.class)));
            add(new FuncInfo("在线签约", icon, v -> startActivity(ContractOnlineActivity.class)));
            add(new FuncInfo("实名认证", icon, v -> startActivity(UserCertificationActivity.class)));
            // These three entries open the same activity and differ only in the number passed: 0,
            // 1 and 2.
            add(new FuncInfo("个体户申请", icon, v -> PersonApplyActivity.startForArgs(getContext(), 0)));
            add(new FuncInfo("工商登记", icon, v -> PersonApplyActivity.startForArgs(getContext(), 1)));
            add(new FuncInfo("税务登记", icon, v -> PersonApplyActivity.startForArgs(getContext(), 2)));
        }});
        adapterSetting.addData(new ArrayList<FuncInfo>() {{
            // The three help tabs map to NoticeFragment modes 0 to 2 in the same way as the task
            // tabs.
            add(new FuncInfo("帮助中心", null, v -> startActivity(TabFragmentActivity.getIntent(getContext(), new Tabs("帮助中心",
                    new String[]{"常见问题", "操作指南", "培训资料"}, NoticeFragment::newInstance)))));
            add(new FuncInfo("设置", null, v -> startActivity(SettingActivity.class)));
        }});
    }

    @Override
    protected void setListener() {
    }

    /**
     * Tabs of one fragment kind; the tab's index is the mode given to the fragment.
     */
    static class Tabs implements TabFragmentActivity.IGetInfo {
        final String title;
        final String[] tabTitles;
        final IntFunction<Fragment> fragmentOfMode;

        Tabs(String title, String[] tabTitles, IntFunction<Fragment> fragmentOfMode) {
            this.title = title;
            this.tabTitles = tabTitles;
            this.fragmentOfMode = fragmentOfMode;
        }

        @Override
        public String getTitleName() {
            return title;
        }

        @Override
        public void initFragment(BaseFragmentAdapter adapter) {
            // fragmentOfMode is applied afresh each time initFragment runs, so every call adds new
            // fragment instances.
            for (int i = 0; i < tabTitles.length; i++) adapter.addFragment(fragmentOfMode.apply(i), tabTitles[i]);
        }
    }
}
