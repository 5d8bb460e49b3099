/*
 * Fragment counterpart of the paged list activity: it builds the pager against the fragment
 * lifecycle, with the subclass as page loader.
 */
package com.talravia.copy.ui;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.talravia.copy.helper.PagerForSmartRefreshLayout;

public abstract class RefreshListFragment<B extends ViewBinding> extends MyBindingFragment<B> implements PagerForSmartRefreshLayout.IPageLoad {

    protected PagerForSmartRefreshLayout pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pager = new PagerForSmartRefreshLayout(getLifecycle(), this);
        // Marks the pager as fragment-hosted before super.onCreate runs.
        pager.setFragment(true);
        super.onCreate(savedInstanceState);
    }
}
