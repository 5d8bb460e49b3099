/*
 * A RecyclerView adapter that owns its item list, tells RecyclerView about each insert, removal
 * and move, and routes clicks on rows and on child views to listeners. The context and
 * RecyclerView are set only in onAttachedToRecyclerView, so before attachment getContext() and the
 * ResourcesAction helpers have no context. An observer registered on attach collects change
 * notifications; once the changes stop for 100 ms it reports the item count to an optional
 * OnDataChangeListener. Subclasses create the holders and fill them in onBindView, and overrides
 * of the CallSuper methods must call through.
 */
package com.talravia.uibase.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.uibase.action.ResourcesAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 增强的RecylerViewAdapter ，数据监听，添加删除等等对数据的操作
 * 监听RV holder view 点击和长按
 * 其他常用方法等等
 */
public abstract class AbsAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements ResourcesAction {

    /**
     * Null until the adapter is attached to a RecyclerView.
     */
    protected Context mContext;
    protected RecyclerView mRecyclerview;
    OnItemClickListener<D, V> mOnItemClickListener;
    OnItemLongClickListener<D, V> mOnItemLongClickListener;
    /**
     * Set on attach and cleared on detach, so at most one observer is registered at a time. While
     * it is null, no change reaches mOnDataChangeListener.
     */
    RecyclerView.AdapterDataObserver mAdapterDataObserver;
    /**
     * Final, so only the contents change, never the list object. getDataList hands out this same
     * list, and edits made through it skip the notify calls.
     */
    protected final List<D> mDataList = new ArrayList<>();
    /**
     * Keyed by child view id, so a second put for the same id replaces the earlier listener.
     */
    protected Map<Integer, OnItemClickListener<D, V>> mOnItemChildClickListenerMap = new HashMap<>();
    protected Map<Integer, OnItemLongClickListener<D, V>> mOnItemChildLongClickListenerMap = new HashMap<>();

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * @param recyclerview 会比onCreateViewHolder 先执行
     */
    @CallSuper
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerview) {
        super.onAttachedToRecyclerView(recyclerview);
        mRecyclerview = recyclerview;
        mContext = recyclerview.getContext();
        // The null check stops a second attach without a detach in between from registering
        // another observer.
        if (mAdapterDataObserver == null) {
            registerAdapterDataObserver(mAdapterDataObserver = new MyDataObserver());
        }
    }

    @CallSuper
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerview) {
        super.onDetachedFromRecyclerView(recyclerview);
        if (mAdapterDataObserver != null) {
            // After unregistering, later changes are not reported, but a report already posted to
            // the handler still runs if a listener is set.
            unregisterAdapterDataObserver(mAdapterDataObserver);
            mAdapterDataObserver = null;
        }
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    /**
      * 绑定view 的具体子类实现
     */
    public abstract void onBindView(final V holder, final int position, final D data);

    @CallSuper
    @Override
    public void onBindViewHolder(final V holder, int position) {
        // Listeners are set again on every bind, which is why they read the position at click time
        // instead of capturing it here.
        setItemClick(holder);
        onBindView(holder, position, getData(position));
    }

    /**
     * 设置点击和长按
     *
     * @param holder
     */
    protected void setItemClick(final V holder) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it reflects moves and removals made after
                // binding. A row removed or changed since the last layout has no position (-1)
                // and its click is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    mOnItemClickListener.onItemClick(getData(position), position, v, holder);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION)
                    return mOnItemLongClickListener.onItemLongClick(getData(position), position, v, holder);
            }
            return false;
        });
        // A child listener added after a holder was bound takes effect on that holder only when it
        // is bound again. Rows without a view of that id are skipped.
        for (Integer id : mOnItemChildClickListenerMap.keySet()) {
            View view = holder.itemView.findViewById(id);
            if (view == null) continue;
            view.setOnClickListener(v -> {
                        // The listener is looked up by the clicked view's id at click time, so
                        // replacing a map entry also changes views that are already bound.
                        OnItemClickListener<D, V> onItemClickListener = mOnItemChildClickListenerMap.get(v.getId());
                        if (onItemClickListener != null) {
                            int position = holder.getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION)
                                onItemClickListener.onItemClick(getData(position), position, v, holder);
                        }
                    }
            );
        }
        for (Integer id : mOnItemChildLongClickListenerMap.keySet()) {
            View view = holder.itemView.findViewById(id);
            if (view == null) continue;
            view.setOnLongClickListener(v -> {
                        OnItemLongClickListener<D, V> onItemLongClickListener = mOnItemChildLongClickListenerMap.get(v.getId());
                        // Returning false leaves the long press unconsumed when there is no
                        // listener or no valid position.
                        if (onItemLongClickListener == null) {
                            return false;
                        }
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return false;
                        return onItemLongClickListener.onItemLongClick(getData(position), position, v, holder);
                    }
            );
        }
    }

    public void addOnItemClickListener(int id, OnItemClickListener<D, V> onItemClickListener) {
        mOnItemChildClickListenerMap.put(id, onItemClickListener);
    }

    public void addOnItemLongClickListener(int id, OnItemLongClickListener<D, V> onItemLongClickListener) {
        mOnItemChildLongClickListenerMap.put(id, onItemLongClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener<D, V> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<D, V> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }


    /**
     * Matches by equals through indexOf and refreshes only the first equal item; an item not in
     * the list is ignored.
     */
    public void updateData(D data) {
        int index = mDataList.indexOf(data);
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * A null list leaves the data untouched, while an empty list clears it. The range
     * notifications sent by removeAllData and addData are followed by notifyDataSetChanged, which
     * rebinds every row.
     */
    public void setData(List<D> dataList) {
        if (dataList == null) {
            return;
        }
        removeAllData();
        addData(dataList);
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return mDataList.size();
    }

    public D getData(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0..size-1.
        return mDataList.get(position);
    }

    public List<D> getDataList() {
        return mDataList;
    }

    public void removeData(D data) {
        // An item that is absent gives index -1, which removeData(int) ignores.
        removeData(mDataList.indexOf(data));
    }

    /**
     * 移除回调notifyItemRemoved
     *
     * @param position
     */
    public void removeData(int position) {
        if (position >= 0 && position < getDataSize()) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 全部移除notifyItemRangeRemoved
     */
    public void removeAllData() {
        if (getDataSize() > 0) {
            // Notifies positions 0..size-1 as removed, then clears the list; an empty list sends
            // nothing.
            notifyItemRangeRemoved(0, getDataSize());
            mDataList.clear();
        }
    }

    // 可变长参数 在尾部
    public void addDatas(D... datas) {
        // Copies the varargs into a new list and appends it at the end, so the insert notification
        // counts datas.length items.
        addData(new ArrayList<>(Arrays.asList(datas)));
    }


    public void addData(List<D> dataList) {
        addData(getDataSize(), dataList);
    }


    /**
     * 添加指定位置
     *
     * @param index
     * @param dataList
     */
    public void addData(int index, List<D> dataList) {
        if (dataList == null) {
            return;
        }
        // Clamping keeps the index within 0..size. Example: with 3 items, an index of 7 becomes 3,
        // which appends, and an index of -2 becomes 0.
        index = MathUtils.clamp(index, 0, getDataSize());
        mDataList.addAll(index, dataList);
        //通过索引通知插入，刷新数据，并带有插入动画
        notifyItemRangeInserted(index, dataList.size());
        if (index != 0) {
            // The item just before the insertion point is rebound too, which is position 2 in the
            // example above; inserting at 0 rebinds nothing extra.
            notifyItemChanged(index - 1);
        }
    }

    /**
     * 移动数据到指定位置
     * notifyItemMoved 会伴随动画
     *
     * @param fromIndex
     * @param toIndex
     */
    public void moveDataTo(int fromIndex, int toIndex) {
        // Both indexes must lie in 0..size-1, or nothing moves.
        if (fromIndex < 0 || fromIndex >= getDataSize() || toIndex < 0 || toIndex >= getDataSize()) {
            return;
        }
        // Removing first shifts the later items down, and toIndex then applies to the shortened
        // list. Example: moving [A,B,C,D] from 0 to 2 gives [B,C,D] after the remove and [B,C,A,D]
        // after the add, so A ends exactly at 2.
        mDataList.add(toIndex, mDataList.remove(fromIndex));
        notifyItemMoved(fromIndex, toIndex);
    }

    /**
     * Optional; it receives the item count after a burst of changes settles.
     */
    OnDataChangeListener mOnDataChangeListener;


    public AbsAdapter<D, V> setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
        return this;
    }

    /**
     * 数据变化时延迟通知 OnDataChangeListener
     */
    private class MyDataObserver extends RecyclerView.AdapterDataObserver implements Runnable {
        /**
         * Created lazily on the first change made while a listener is set. It runs on the main
         * looper, so onChange is called on the UI thread.
         */
        Handler handler;

        @Override
        public void onChanged() {
            // With no listener, nothing is scheduled, and a listener set later is not told about
            // earlier changes.
            if (mOnDataChangeListener == null) {
                return;
            }
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Cancelling the pending run before posting restarts the 100 ms wait on each change.
            // Changes that come less than 100 ms apart therefore produce one report.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 100);// 短时间内的多次变化只通知一次
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Every range event takes the same delayed path; positions and counts are not passed
            // on.
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void run() {
            // Reports the item count as it stands once the burst has settled, unless the
            // listener was removed meanwhile.
            if (mOnDataChangeListener != null)
                mOnDataChangeListener.onChange(getItemCount());
        }
    }
}
