package com.talravia.uibase.recyclerview;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface OnDataChangeListener {
    /**
     * 数据总数变化
     *
     * @param count 数据总数
     */
    void onChange(int count);
}
