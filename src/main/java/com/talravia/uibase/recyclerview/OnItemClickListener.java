/*
 * Callback for an item click, given the item, index, clicked view and holder.
 */
package com.talravia.uibase.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 item click listener
 */
public interface OnItemClickListener<D, V extends RecyclerView.ViewHolder> {
    void onItemClick(D item, int index, View view, V holder);
}
