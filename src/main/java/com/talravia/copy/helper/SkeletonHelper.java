/*
 * Shows a shimmering skeleton placeholder over a RecyclerView while a PagerForSmartRefreshLayout
 * loads its first page, and hides it when that page finishes. with() binds the skeleton and shows
 * it immediately. It then registers a single MyListener both as the pager's load listener and as a
 * lifecycle observer. The listener shows the skeleton again on each first-page start. It
 * unregisters itself from both on ON_DESTROY, or after the first finished first page when
 * removeAfterFinished is set.
 */
package com.talravia.copy.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.copy.R;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

/**
 * 骨架屏加载，用到了  PagerForSmartRefreshLayout  Skeleton
 */
public class SkeletonHelper {

    /**
     * 每次activity或fragment创建时，设置成唯一即可 不需要单独处理生命周期
     *
     * @param lifecycle           activity fragment 的生命周期
     * @param recyclerView        显示的view
     * @param layoutId            骨架屏布局
     * @param pager               加载接口，注意调用了  addOnLoadFinishListener
     * @param removeAfterFinished 第一次加载完后是否销毁监听
     */
    public static void with(Lifecycle lifecycle,RecyclerView recyclerView, int layoutId, PagerForSmartRefreshLayout pager, boolean removeAfterFinished) {
        // count(18) is the number of placeholder rows; show() displays the skeleton at once,
        // before the pager reports any start.
        RecyclerViewSkeletonScreen skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(recyclerView.getAdapter()) //1. 设置adapter
                .load(layoutId) //2. 设置骨架屏布局
                .frozen(true)
                .shimmer(true) //是否设置动画效果
                .count(18) // 将自己的 item 个数传入
                .color(R.color.bg_theme_gray)
                .show();
        // One object serves as both pager listener and lifecycle observer, so either removal path
        // can drop both registrations.
        MyListener listener = new MyListener(skeletonScreen, removeAfterFinished, pager, lifecycle);

        pager.addOnLoadFinishListener(listener);
        lifecycle.addObserver(listener);
    }

    private static class MyListener implements PagerForSmartRefreshLayout.OnLoadFinishListener, LifecycleEventObserver {

        RecyclerViewSkeletonScreen skeletonScreen;
        boolean removeAfterFinished;
        PagerForSmartRefreshLayout pager;
        Lifecycle lifecycle;

        public MyListener(RecyclerViewSkeletonScreen skeletonScreen, boolean removeAfterFinished, PagerForSmartRefreshLayout pager,Lifecycle lifecycle) {
            this.skeletonScreen = skeletonScreen;
            this.removeAfterFinished = removeAfterFinished;
            this.pager = pager;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onFinish(boolean isFirstPage, boolean hasMore) {
            // Only first-page loads touch the skeleton; later page loads leave it as it is.
            if (isFirstPage) {
                skeletonScreen.hide();
                // 只需处理一次时 解除监听
                if (removeAfterFinished){
                    // After this, later first-page refreshes no longer show the skeleton, because
                    // the listener is gone.
                    pager.removeOnLoadFinishListener(this);
                    lifecycle.removeObserver(this);
                }
            }
        }

        @Override
        public void onStart(boolean isFirstPage, Pager pager) {
            // While the listener is still registered, every first-page load (such as a
            // pull-to-refresh) shows the skeleton again.
            if (isFirstPage){
                skeletonScreen.show();
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Drops both registrations on destroy, so the pager stops holding this listener and
            // the skeleton screen.
            if (event == Lifecycle.Event.ON_DESTROY){
                source.getLifecycle().removeObserver(this);
                pager.removeOnLoadFinishListener(this);
            }
        }
    }
}
