/*
 * Shows a tabbed pager whose title, pages and extra view setup come from an IGetInfo callback. The
 * callback cannot travel in an Intent, so getIntent stores it in a static map under a free integer
 * key and passes only the key. initData looks the callback up, fills the adapter, links the tabs
 * to the pager and then lets the callback adjust the binding. The entry stays until the activity
 * finishes for good.
 */
package com.talravia.copy.ui;

import android.content.Context;
import android.content.Intent;

import com.talravia.copy.databinding.LayoutTitleTabVpBinding;
import com.talravia.uibase.ui.BindingActivity;
import com.talravia.uibase.viewpager.BaseFragmentAdapter;

import java.util.HashMap;
import java.util.Map;

public class TabFragmentActivity extends BindingActivity<LayoutTitleTabVpBinding> {
    BaseFragmentAdapter adapter;
    int key;

    public static Intent getIntent(Context context, IGetInfo<LayoutTitleTabVpBinding> iGetInfo) {
        int random;
        // Draws keys from 0 to 99 until one is unused, so a random value of 0.427 gives key 42,
        // and the -1 default never matches a real key.
        while (true) {
            random = (int) (Math.random() * 100);
            if (!IData.MAP.containsKey(random)) break;
        }
        IData.MAP.put(random, iGetInfo);
        return new Intent(context, TabFragmentActivity.class).putExtra("data", random);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        key = getIntent().getIntExtra("data", -1);
        if (key == -1) {
            finish();
            return;
        }
        IGetInfo<LayoutTitleTabVpBinding> info = IData.MAP.get(key);
        if (info == null) {
            finish();
            return;
        }
        adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        info.initFragment(adapter);
        binding.titleBar.setTitleText(info.getTitleName());
        binding.vpContent.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive.
        binding.vpContent.setOffscreenPageLimit(adapter.getCount());
        binding.llTab.setupWithViewPager(binding.vpContent);
        info.initView(binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the key for reuse and drops the reference to the callback; a recreated activity
        // (after a rotation) still needs the entry.
        if (isFinishing()) IData.MAP.remove(key);
    }

    private static class IData {
        private static final Map<Integer, IGetInfo<LayoutTitleTabVpBinding>> MAP = new HashMap<>(1);
    }

    public interface IGetInfo<B> {
        String getTitleName();

        void initFragment(BaseFragmentAdapter adapter);

        default void initView(B binding) {
        }
    }

}
