/*
 * View binding for the week bar layout that holds only a root view and no references to child
 * views, so callers must look up children themselves.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

import java.util.Objects;

public final class LayoutWeekBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutWeekBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeekBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's views directly inside parent, so parent
        // itself becomes the binding's root rather than a newly created view.
        inflater.inflate(R.layout.layout_week_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutWeekBarBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so any non-null view is accepted as the root.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutWeekBarBinding(rootView);
    }
}
