/*
 * Connects objects to the default EventBus and posts android Message objects through it. bind
 * registers an activity on its first ON_CREATE, or a fragment on its first ON_RESUME, and
 * unregisters it on ON_DESTROY, using one lifecycle observer per call. The postMessage variants
 * fill a pooled Message and post it either plainly or as a sticky event.
 */
package com.talravia.copy.helper;

import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {

    /**
     * Fragment is tested first, and any object that is neither a Fragment nor a ComponentActivity
     * is ignored without error.
     */
    public static void bind(Object obj) {
        if (obj instanceof Fragment) {
            bind(obj, ((Fragment) obj).getLifecycle(), true);
        } else if (obj instanceof ComponentActivity) {
            bind(obj, ((ComponentActivity) obj).getLifecycle(), false);
        }
    }

    private static void bind(Object obj, Lifecycle lifecycle, boolean onResume) {
        lifecycle.addObserver(new MyLifeEvent(onResume) {
            @Override
            public void onCreated() {
                register(obj);
            }

            @Override
            public void onDestroy() {
                unRegister(obj);
            }
        });
    }


    public static void register(Object obj) {
        // EventBus throws if an object is registered twice, so this check lets bind and direct
        // calls overlap safely.
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj);
        }
    }

    public static void unRegister(Object obj) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }

    public static void postMessage(int what) {
        postMessage(what, 0, 0, null);
    }

    public static void postMessage(int what, Object obj) {
        postMessage(what, 0, 0, obj);
    }

    /**
     * Unset fields default to 0 for the args and null for obj. Subscribers receive the result as a
     * Message event.
     */
    public static void postMessage(int msg_what, int msg_arg1, int msg_arg2, Object msg_obj) {
        Message message = Message.obtain();
        message.what = msg_what;
        message.arg1 = msg_arg1;
        message.arg2 = msg_arg2;
        message.obj = msg_obj;
        postMessage(message);
    }

    public static void postMessage(Message msg) {
        EventBus.getDefault().post(msg);
    }


    public static void postStickyMessage(int what) {
        postStickyMessage(what, 0, 0, null);
    }

    public static void postStickyMessage(int what, Object obj) {
        postStickyMessage(what, 0, 0, obj);
    }

    /**
     * A sticky message stays held by EventBus and is handed to subscribers that register later,
     * until it is removed or replaced by a newer Message.
     */
    public static void postStickyMessage(int msg_what, int msg_arg1, int msg_arg2, Object msg_obj) {
        Message message = Message.obtain();
        message.what = msg_what;
        message.arg1 = msg_arg1;
        message.arg2 = msg_arg2;
        message.obj = msg_obj;
        postStickyMessage(message);
    }

    public static void postStickyMessage(Message msg) {
        EventBus.getDefault().postSticky(msg);
    }

    /**
     * Pass the same object that was posted; removal happens only when it matches the held sticky
     * event.
     */
    public static void removeStickyMessage(Object msg) {
        EventBus.getDefault().removeStickyEvent(msg);
    }

    /**
     * init limits onCreated to one call, since a fragment resumes many times. isFragment picks
     * ON_RESUME instead of ON_CREATE as the trigger.
     */
    private static abstract class MyLifeEvent implements LifecycleEventObserver {
        boolean init;
        boolean isFragment;

        public MyLifeEvent(boolean onResume) {
            isFragment = onResume;
        }

        public abstract void onCreated();

        public abstract void onDestroy();

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if ((!isFragment && event == Lifecycle.Event.ON_CREATE)
                    || (isFragment && event == Lifecycle.Event.ON_RESUME)) {
                if (init) return;
                init = true;
                onCreated();

            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // The observer detaches before unregistering, so nothing fires after destruction.
                source.getLifecycle().removeObserver(this);
                onDestroy();
            }
        }

    }
}
