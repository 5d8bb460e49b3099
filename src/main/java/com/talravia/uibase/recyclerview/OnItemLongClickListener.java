/*
 * Long-press counterpart of the item click callback, returning a boolean to its caller.
 */
package com.talravia.uibase.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener<D, V extends RecyclerView.ViewHolder> {
        boolean  onItemLongClick(D item, int index, View view, V holder);
}
