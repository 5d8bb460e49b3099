/*
 * Process-wide singleton that tracks activities through application lifecycle callbacks after a
 * single init(Application). Each resumed activity is stored as a weak reference under a
 * class-name-plus-hash key and becomes the current top; stopping that top activity clears the
 * foreground flag, and destruction removes the entry. finishAllActivities walks the same map,
 * finishing everything except the listed classes and pruning dead entries. getInstance returns
 * null until init has run.
 */
package com.talravia.copy.other;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * desc   : 管理所有 Activity 类
 */
public class ActivityManager {

    private static final String TAG = "ActivityManger";

    /**
     * Null until init() is called.
     */
    private static ActivityManager manager;

    //当前  运行的activity
    private Activity mCurrentTopActivity;
    /**
     * Weak references keep the map from holding destroyed activities alive; keys come from
     * getKeyForActivity.
     */
    private Map<String, WeakReference<Activity>> mActivityMap  = new HashMap<>();

    /**
     * Set true on any resume and set false only when the current top activity stops.
     */
    private boolean isRunForeground;

    private ActivityManager(Application application) {
        // 绑定 生命周期跟踪
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                String activityName = getKeyForActivity(activity);
                mActivityMap.put(activityName,new WeakReference<>(activity));
                mCurrentTopActivity = activity;
                isRunForeground = true;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reference comparison: when one activity opens another, the new one resumes
                // before the old one stops, so the old one's stop leaves the flag true.
                if (activity==mCurrentTopActivity){
                    isRunForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // 清空Activity对象的引用
                String activityName = getKeyForActivity(activity);
                mActivityMap.remove(activityName);
            }
        });
    }

    public static void init(Application application) {
        // Later init calls are ignored, so lifecycle callbacks are registered once.
        if (manager != null) {
            return;
        }
        manager = new ActivityManager(application);
    }

    public static ActivityManager getInstance() {
        return manager;
    }

    /**
     * 获取顶部的Activity
     */
    public Activity getCurrentTopActivity() {
        return mCurrentTopActivity;
    }

    public boolean isRunForeground(){
        return isRunForeground;
    }

    /**
     * 结束所有的 Activity，传入的 Class 除外
     */
    public final void finishAllActivities(Class<? extends Activity>... classes) {
        // An explicit iterator lets entries be removed during the loop without
        // ConcurrentModificationException.
        Iterator<String> iterator = mActivityMap.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            WeakReference<Activity> ref = mActivityMap.get(key);
            // Entries that are cleared, finishing, or destroyed (checked on API 17+) are dropped
            // without calling finish.
            if (ref==null || ref.get()==null || ref.get().isFinishing() || (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1 && ref.get().isDestroyed())){
                iterator.remove();
                continue;
            }

            boolean skip = false;
            if (classes != null){
                // The class match is exact, so a subclass of an excepted class is still finished.
                List<Class<? extends Activity>> exceptions = new ArrayList<>(Arrays.asList(classes));
                if (exceptions.contains(ref.get().getClass())){
                    skip = true;
                }
            }

            if (!skip){
                ref.get().finish();
                // Finished entries are removed at once; excepted ones stay in the map.
                iterator.remove();
            }
        }
    }

    //根据 Activity 的 class 和 hashcode (来自内存对象的引用)来获得 key 值
    private String getKeyForActivity(Activity activity){
        // Class name plus hex hash, for example a MainActivity with hash 0x1a2b gives
        // "...MainActivity1a2b", so two instances of one class get separate entries.
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }
}
