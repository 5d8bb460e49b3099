package com.lwkandroid.widget;

import android.widget.ImageView;

/**
 * Description：NineGridImageView显示图片接口
 */
public interface INgvImageLoader<D>
{
    /**
     * Load a image
     *
     * @param data      filePath file or url
     * @param target  imageview to display image
     * @param width   image width
     * @param height  image height
     */
    void load(D data, ImageView target, int width, int height);
}
