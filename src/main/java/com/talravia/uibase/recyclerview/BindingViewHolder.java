/*
 * A ViewHolder whose item view is the binding's root; it keeps the binding, so bind code reaches
 * child views without findViewById.
 */
package com.talravia.uibase.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 持有 ViewBinding 的 ViewHolder
 */

public class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    public B binding;

    public BindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
