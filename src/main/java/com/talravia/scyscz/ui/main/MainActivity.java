/*
 * Builds the main screen once. Five fragments go into a pager adapter in a fixed order, the bottom
 * navigation menu is inflated, and NavTabHelper links the two. The fragment order must therefore
 * match the order of the menu items.
 */
package com.talravia.scyscz.ui.main;

import androidx.fragment.app.Fragment;

import com.talravia.copy.helper.NavTabHelper;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.databinding.ActivityMainBinding;
import com.talravia.uibase.viewpager.BaseFragmentAdapter;

/**
 * The five tabs; the bottom menu and the pager stay in step through NavTabHelper, in menu order.
 */
public class MainActivity extends MyBindingActivity<ActivityMainBinding> {

    @Override
    protected void initData() {
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        adapter.addFragment(HomeFragment.newInstance());
        adapter.addFragment(TrainFragment.newInstance());
        adapter.addFragment(SettlementFragment.newInstance());
        adapter.addFragment(MsgFragment.newInstance());
        adapter.addFragment(MineFragment.newInstance());
        binding.vpContent.setAdapter(adapter);
        // With the limit set to the page count, all five fragments stay alive, so switching tabs
        // does not rebuild them.
        binding.vpContent.setOffscreenPageLimit(adapter.getCount());
        binding.nvTab.inflateMenu(R.menu.menu_main_tab);
        // The menu is inflated just above, so its items exist by the time the tab bar is bound to
        // the pager.
        NavTabHelper.bind(binding.nvTab, binding.vpContent).setBindDataFromMenuInfo();
    }

    @Override
    protected void setListener() {
    }
}
