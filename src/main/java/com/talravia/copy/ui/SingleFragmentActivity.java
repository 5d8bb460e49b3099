/*
 * Hosts a fragment, chosen at launch, under a title bar. getIntent packs the fragment class, the
 * title and the factory arguments into extras. initData reads them back, builds the fragment
 * through its static newInstance method by reflection and places it in the container. A missing
 * class finishes the activity at once.
 */
package com.talravia.copy.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ReflectUtils;
import com.talravia.copy.R;
import com.talravia.copy.databinding.LayoutTitleContainerBinding;
import com.talravia.uibase.ui.BindingActivity;

public class SingleFragmentActivity extends BindingActivity<LayoutTitleContainerBinding> {

    public static Intent getIntent(Context context, String title, Class<? extends Fragment> clz, Object... params) {
        return new Intent(context, SingleFragmentActivity.class).putExtra("cls", clz).putExtra("title", title).putExtra("params", params);
    }

    @Override
    protected void initData() {
        Class fragmentClass = (Class) getIntent().getSerializableExtra("cls");
        if (fragmentClass == null) {
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With no extra or an empty array, the no-argument newInstance is called; otherwise the
        // array is passed as that method's arguments, so extras "a" and 5 call newInstance("a",
        // 5).
        Object[] params = (Object[]) getIntent().getSerializableExtra("params");
        Fragment fragment = (params == null || params.length == 0) ?
                (Fragment) ReflectUtils.reflect(fragmentClass).method("newInstance").get() :
                (Fragment) ReflectUtils.reflect(fragmentClass).method("newInstance", params).get();
        // After a recreation the fragment manager has restored the fragment into the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) transaction.add(R.id.container, fragment);
        transaction.commit();
        binding.titleBar.setTitleText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void setListener() {
    }
}
