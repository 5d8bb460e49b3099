/*
 * Stand-in for NineGridView's DefaultNgvAdapter (com.lwkandroid.widget) in this build: the live
 * list of items (up to maxCount), the loader that shows each one, and the click callbacks.
 */
package com.lwkandroid.widget;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class DefaultNgvAdapter<D> {
    private final int maxCount;
    private final INgvImageLoader<D> imageLoader;
    private List<D> dataList = new ArrayList<>();
    private OnChildClickedListener<D> listener;
    private NineGridView view;

    public DefaultNgvAdapter(int maxCount, INgvImageLoader<D> imageLoader) {
        this.maxCount = maxCount;
        this.imageLoader = imageLoader;
    }

    public void setOnChildClickListener(OnChildClickedListener<D> listener) {
        this.listener = listener;
    }

    /** Copied, so the grid can delete from its list whatever list is handed in. */
    public void setDataList(List<D> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : new ArrayList<>(dataList);
        refresh();
    }

    public List<D> getDataList() {
        return dataList;
    }

    int getMaxCount() {
        return maxCount;
    }

    void attach(NineGridView view) {
        this.view = view;
        refresh();
    }

    private void refresh() {
        if (view != null) view.refresh();
    }

    void load(int position, ImageView target, int size) {
        imageLoader.load(dataList.get(position), target, size, size);
    }

    void plusClicked(ImageView plus) {
        if (listener != null) listener.onPlusImageClicked(plus, maxCount - dataList.size());
    }

    void contentClicked(int position, NgvChildImageView child) {
        if (listener != null) listener.onContentImageClicked(position, dataList.get(position), child);
    }

    void delete(int position) {
        D data = dataList.remove(position);
        refresh();
        if (listener != null) listener.onImageDeleted(position, data);
    }

    public interface OnChildClickedListener<D> {
        void onPlusImageClicked(ImageView plusImageView, int remainCount);

        void onContentImageClicked(int position, D data, NgvChildImageView childImageView);

        void onImageDeleted(int position, D data);
    }
}
