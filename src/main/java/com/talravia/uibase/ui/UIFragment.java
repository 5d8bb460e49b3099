/*
 * Base fragment that keeps its root view, runs onLoad once on the first onResume of each view, and
 * forwards results to onActivityResultForCallBack. Because onDestroyView clears both the root and
 * the loaded flag, a recreated view loads again.
 */
package com.talravia.uibase.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talravia.uibase.action.UIAction;

import java.util.ArrayList;

public abstract class UIFragment extends Fragment implements UIAction
{
    private ArrayList<Dialog> mListDialog;

    @Override
    public ArrayList<Dialog> getDialogList()
    {
        if (mListDialog == null)
            mListDialog = new ArrayList<>();
        return mListDialog;
    }

    private View mRootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Stored so the findViewById helper can search it.
        mRootView = getContentView();
        return mRootView;
    }

    /**
     * False until the first onResume; reset in onDestroyView so the next view reloads.
     */
    protected boolean mLoaded;  //是否已加载过

    @Override
    public void onResume()
    {
        super.onResume();
        lazyLoad();
    }

    /**
     * 首次可见时加载
     */
    private void lazyLoad()
    {
        // Later resumes of the same view skip onLoad; the flag is set before onLoad runs.
        if (!mLoaded) {
            mLoaded = true;
            onLoad();
        }
    }

    public abstract void onLoad();

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mLoaded = false;
        mRootView = null;
    }


    public abstract View getContentView();

    /**
     * Searches mRootView, which is null before onCreateView and after onDestroyView, so calls
     * outside that span throw NullPointerException.
     */
    public <V extends View> V findViewById(int id)
    {
        return mRootView.findViewById(id);
    }

    private SparseArray<OnActivityResultCallBack> mOnResultCallBackArray;

    @Override
    public SparseArray<OnActivityResultCallBack> getCallBackArray()
    {
        // Built on first use; later calls return the same array.
        if (mOnResultCallBackArray == null)
            mOnResultCallBackArray = new SparseArray<>();
        return mOnResultCallBackArray;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        onActivityResultForCallBack(requestCode, resultCode, data);
    }
}
