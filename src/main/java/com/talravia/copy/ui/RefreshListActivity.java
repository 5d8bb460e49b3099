/*
 * Base activity for paged pull-to-refresh lists, where the subclass loads pages as IPageLoad.
 */
package com.talravia.copy.ui;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.talravia.copy.helper.PagerForSmartRefreshLayout;

public abstract class RefreshListActivity<B extends ViewBinding> extends MyBindingActivity<B> implements PagerForSmartRefreshLayout.IPageLoad {
    protected PagerForSmartRefreshLayout pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so the pager is already set for anything that call reaches.
        pager = new PagerForSmartRefreshLayout(getLifecycle(), this);
        super.onCreate(savedInstanceState);
    }
}
