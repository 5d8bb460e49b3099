/*
 * Activity base that builds its content view from a ViewBinding and then runs subclass setup once
 * per onCreate.
 */
package com.talravia.uibase.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.talravia.uibase.action.ViewBindingAction;

/**
 * Desc:继承ViewBinding 方式
 */
public abstract class BindingActivity<B extends ViewBinding> extends UIActivity implements ViewBindingAction<B>
{
    public B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // UIActivity's onCreate calls getContentView, so binding is assigned here; initData and
        // setListener must run after this line or they would see a null binding.
        super.onCreate(savedInstanceState);
        initData();
        setListener();
    }

    /**
     * 通过ViewBinding生成根布局
     */
    @Override
    public View getContentView()
    {
        return (binding = inflate(getLayoutInflater())).getRoot();
    }

    protected abstract void initData();

    protected abstract void setListener();
}
