/*
 * Loads each generated binding class named by a source file under two databinding packages and
 * calls its static inflate with a themed inflater and a FrameLayout parent. Failures are collected
 * with their cause rather than stopping at the first. The test also pins the number of classes
 * found. Paths are relative, so it must run from the module directory.
 */
package com.talravia.scyscz;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Every binding class inflates its own layout: a missing id or a view of another class fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com/talravia/scyscz/databinding", "com/talravia/copy/databinding"}) {
            for (File file : new File("src/main/java/" + pkg).listFiles()) {
                // The file name without .java gives the class; a missing class throws here,
                // outside the try, failing the test at once.
                Class<?> cls = Class.forName(pkg.replace('/', '.') + "." + file.getName().replace(".java", ""));
                count++;
                try {
                    Object binding;
                    try {
                        Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        // attachToParent false leaves the parent empty.
                        binding = inflate.invoke(null, inflater, new FrameLayout(context), false);
                    } catch (NoSuchMethodException e) {
                        // merge layouts only inflate into a parent
                        binding = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                    }
                    assertNotNull(binding);
                } catch (Exception e) {
                    // invoke wraps the inflate error in InvocationTargetException; its cause
                    // carries the useful message.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(cls.getSimpleName() + ": " + cause);
                }
            }
        }
        // Adding or removing a binding source file changes this count.
        assertEquals(61, count);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
