// Stand-in for EasyHttp's ApplicationLifecycle (for this build): a LifecycleOwner that is always
// resumed, for requests that outlive any screen.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ApplicationLifecycle implements LifecycleOwner {

    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    public ApplicationLifecycle() {
        registry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
