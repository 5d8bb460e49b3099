/*
 * Fragment base that inflates its root through a ViewBinding and runs subclass setup when the view
 * first resumes.
 */
package com.talravia.uibase.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.talravia.uibase.action.ViewBindingAction;

/**
 * Desc:ViewBinding处理fragment
 */
public abstract class BindingFragment<B extends ViewBinding> extends UIFragment implements ViewBindingAction<B>
{
    protected B binding;

    @Override
    public View getContentView()
    {
        return (binding = inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void onLoad()
    {
        // Reached from UIFragment's lazy load after onCreateView has set binding, and again after
        // the view is recreated.
        initData();
        setListener();
    }

    protected abstract void initData();

    protected abstract void setListener();
}
