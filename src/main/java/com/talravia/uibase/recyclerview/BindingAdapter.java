/*
 * An adapter whose holders wrap a ViewBinding. onCreateViewHolder inflates the binding into the
 * parent, and the holder-level onBindView hands the binding to the subclass's onBindView. The
 * binding class comes from getAdapterViewBindingClass when that is overridden, and otherwise from
 * the generic search over the adapter's own class.
 */
package com.talravia.uibase.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talravia.uibase.action.ViewBindingAction;

/**
 * 对应AbsAdapter添加数据处理和监听逻辑等等
 *  viewbingding 只是不具体写 布局文件的逻辑  和 findViewById
 *   如需自定义RV赋值，重新onBindView
 * @param <D>
 * @param <B>
 */
public abstract class BindingAdapter<D, B extends ViewBinding> extends AbsAdapter<D, BindingViewHolder<B>> implements ViewBindingAction<B> {

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<B> bClass = getAdapterViewBindingClass();
        // parent supplies the layout params, and attachToRoot is false because RecyclerView adds
        // the item view itself. If no binding class is found, inflate returns null and the holder
        // constructor throws a NullPointerException on binding.getRoot().
        B binding = (bClass == null) ? inflate(LayoutInflater.from(parent.getContext()), parent, false) : inflate(bClass, LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder<B>(binding);
    }

    @Override
    public void onBindView(@NonNull BindingViewHolder<B> holder, int position, D data) {
        onBindView(holder.binding, position, data);
    }

    /**
     * 具体子类赋值
     *
     * @param binding
     * @param position
     * @param data
     */
    public abstract void onBindView(@NonNull B binding, int position, D data);

    /**
     * The default null selects the generic search; override this when the binding cannot be read
     * from the adapter's type arguments.
     */
    protected Class<B> getAdapterViewBindingClass() {
        return null;
    }

}
