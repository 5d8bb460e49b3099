/*
 * Routes each view type to a registered handler that holds its binding class and its bind logic.
 * getItemViewType asks the subclass's getViewType, onCreateViewHolder passes that type's handler
 * binding class to inflate, and onBindView looks the handler up again by type to bind. Every type
 * getViewType returns must be registered before views are created or bound.
 */
package com.talravia.uibase.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.talravia.uibase.action.ViewBindingAction;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public abstract class MulTypeAdapter<D>
        extends AbsAdapter<D, BindingViewHolder<?>>
        implements ViewBindingAction<ViewBinding> {
    /**
     * A later registration for the same type replaces the earlier one.
     */
    Map<Integer, IRegisterViewType<D, ?>> map = new HashMap<>(4);

    public void registerViewType(int viewType, IRegisterViewType<D, ?> iRegisterViewType) {
        map.put(viewType, iRegisterViewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position, getData(position));
    }

    @Override
    public void onBindView(BindingViewHolder<?> holder, int position, D data) {
        map.get(getItemViewType(position)).onBind(position, data, holder.binding);
    }

    @NotNull
    @Override
    public BindingViewHolder<? extends ViewBinding> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(
                inflate(map.get(viewType).getBindingCls(),
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    public abstract int getViewType(int position, D data);

    public static abstract class IRegisterViewType<D, B> implements ViewBindingAction {
        Class<?> cls;

        public void onBind(int position, D data, ViewBinding binding) {
            // Unchecked cast; the binding must be of the class getBindingCls returned.
            onBindView(position, data, (B) binding);
        }

        public abstract void onBindView(int position, D data, B binding);

        public Class<?> getBindingCls() {
            // Cached after the first lookup.
            if (cls == null)
                cls = getViewBindingClass();
            return cls;
        }
    }
}
