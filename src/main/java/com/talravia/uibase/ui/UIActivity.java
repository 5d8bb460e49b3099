/*
 * Base activity that sets its content view from the abstract getContentView during onCreate, keeps
 * one dialog list per activity, and forwards activity results to onActivityResultForCallBack with
 * a lazily created callback array.
 */
package com.talravia.uibase.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talravia.uibase.action.UIAction;

import java.util.ArrayList;

public abstract class UIActivity extends AppCompatActivity implements UIAction
{
    /**
     * Created eagerly and final, so every caller of getDialogList gets the same list instance.
     */
    private final ArrayList<Dialog> mDialogList = new ArrayList<>();

    @Override
    public ArrayList<Dialog> getDialogList()
    {
        return mDialogList;
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
    }


    private SparseArray<OnActivityResultCallBack> mOnResultCallBackArray;

    @Override
    public SparseArray<OnActivityResultCallBack> getCallBackArray()
    {
        // Built on first use with capacity 1; later calls return the same array.
        if (mOnResultCallBackArray == null)
            mOnResultCallBackArray = new SparseArray<>(1);
        return mOnResultCallBackArray;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so normal dispatch still happens; request code, result code and data
        // are passed on unchanged.
        onActivityResultForCallBack(requestCode, resultCode, data);
    }

    public abstract View getContentView();
}
