/*
 * Finds by reflection the ViewBinding class a screen or adapter was declared with, then calls that
 * class's static inflate or bind method to build the binding. getViewBindingClass starts from a
 * class and tries four steps in turn. First it checks whether the class is itself a binding, then
 * the type arguments of its superclass, then those of any ViewBindingAction interface it declares,
 * and finally it repeats on the superclass. Every inflate and bind overload returns null when no
 * class is found and wraps any reflection failure in a RuntimeException.
 */
package com.talravia.uibase.action;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 主要通用的inflate 和bind 逻辑方便复用
 */
public interface ViewBindingAction<B extends ViewBinding> {

    /**
     * A null type returns null, which ends the recursion once getSuperclass goes past Object. A
     * ParameterizedType also ends in null, because its branch only logs. Example: for class Screen
     * extends Base<ScreenBinding>, the superclass step finds ScreenBinding on the first call.
     */
    default Class<?> getViewBindingClass(Type type) {
        if (type == null) {
            return null;
        }
        log("TAG", "1  类:  ---- " + type.toString());
        if (type instanceof ParameterizedType) {
            log("TAG", "2 泛型参数" + Arrays.toString(((ParameterizedType) type).getActualTypeArguments()));
        } else if (type instanceof Class) {
            if (ViewBinding.class.isAssignableFrom((Class<?>) type)) {
                return (Class<?>) type;
            } else {
                Type genericSuperclass = ((Class<?>) type).getGenericSuperclass();
                // Object and interfaces have no superclass, so the value may be null.
                log("TAG", "11  : ---- " + genericSuperclass);
                // Only the direct superclass's type arguments are checked here; ancestors further
                // up are reached through the recursion.
                if (genericSuperclass instanceof ParameterizedType) {
                    Type[] baseActualTypes = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                    log("TAG", "13  泛型参数: " + Arrays.toString(baseActualTypes));
                    for (Type child : baseActualTypes) {
                        log("TAG", "133  泛型参数详情:  ---- " + child.toString());
                        // Type arguments that are not Class (type variables, wildcards) are skipped,
                        // as in the interface loop below.
                        if (child instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) child)) {
                            return (Class<?>) child;
                        }
                    }
                }

                // getGenericInterfaces lists only the interfaces declared directly on this class,
                // not inherited ones, which is why the search recurses to the superclass
                // afterwards.
                Type[] genericInterfaces = ((Class<?>) type).getGenericInterfaces();
                // A class that declares no interfaces moves straight on to its superclass.
                if (genericInterfaces.length == 0) {
                    log("TAG", " 4  getViewBindingClass: " + Arrays.toString(((Class<?>) type).getTypeParameters()));
                    log("TAG", " 5  getViewBindingClass: " + genericSuperclass);
                    return getViewBindingClass(((Class<?>) type).getSuperclass());
                }
                log("TAG", "2  实现接口: " + Arrays.toString(genericInterfaces));

                for (Type genericInterface : genericInterfaces) {
                    log("TAG", "22  实现接口详情: " + genericInterface.toString());
                    if (genericInterface instanceof ParameterizedType) {
                        // Only parameterized interfaces that are ViewBindingAction or extend it
                        // are searched. Other generic interfaces are passed over, even if one of
                        // their type arguments is a binding.
                        if (ViewBindingAction.class.isAssignableFrom((Class<?>) ((ParameterizedType) genericInterface).getRawType())) {
                            Type[] actualTypeArguments = ((ParameterizedType) genericInterface).getActualTypeArguments();
                            log("TAG", "3  泛型参数: " + Arrays.toString(actualTypeArguments));

                            for (Type child : actualTypeArguments) {
                                log("TAG", "33  泛型参数详情: " + child.toString());
                                // A type variable (as in BindingActivity<B>) is no Class and is skipped.
                                if (child instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) child)) {
                                    return (Class<?>) child;
                                }
                            }
                        }
                    }

                }
                // When neither the superclass arguments nor the interfaces give a binding, the
                // search moves up one level. Reaching the superclass of Object, which is null,
                // returns null.
                return getViewBindingClass(((Class<?>) type).getSuperclass());
            }
        }
        return null;
    }

    /**
     * Every step of the search logs here at debug level under the tag "TAG"; override this method
     * to silence or redirect the output.
     */
    default void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The search starts from the runtime class of the implementer, so a subclass's concrete type
     * argument is found even when the base class declared only a type variable.
     */
    default Class<?> getViewBindingClass() {
        return getViewBindingClass(getClass());

    }
    /**
     * Uses the given class directly as the binding class, with no search, and calls its static
     * bind(View). A null receiver is passed to invoke, which works only because that method is
     * static.
     */
    default B bind(Class<?> aClass, View view) {
        try {
            if (aClass != null) {
                Method bindingViewMethod = aClass.getDeclaredMethod("bind", View.class);
                return (B) bindingViewMethod.invoke(null, view);
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Like bind(Class, View), but the class comes from the search over getClass(), and the result
     * is null when none is found.
     */
    default  B  bind( View view) {
        try {
            Class<?> aClass = getViewBindingClass();
            if (aClass != null) {
                Method bindingViewMethod = aClass.getDeclaredMethod("bind", View.class);
                return (B) bindingViewMethod.invoke(null, view);
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Inflates with no parent and without attaching, so the result gets no layout params from a
     * container.
     */
    default  B inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Unlike bind(Class, View), this one runs the search starting from aClass. aClass may
     * therefore be the binding class itself, which the first check returns as is, or any class
     * declared with a binding as a type argument.
     */
    default B inflate(Class<?> aClass, LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot) {
        try {
            Class<?> bindingClass = getViewBindingClass(aClass);
            if (bindingClass != null) {
                // getDeclaredMethod finds only methods declared on bindingClass itself. If there
                // is no inflate(LayoutInflater, ViewGroup, boolean), it throws
                // NoSuchMethodException, which is rethrown wrapped.
                Method bindingViewMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return (B) bindingViewMethod.invoke(null, layoutInflater, container, attachToRoot);
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Searches from getClass(). container supplies the root's layout params, and attachToRoot
     * decides whether the root is also added to the container.
     */
    default  B inflate(LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot) {
        try {
            Class<?> aClass = getViewBindingClass();
            if (aClass != null) {
                Method bindingViewMethod = aClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return (B) bindingViewMethod.invoke(null, layoutInflater, container, attachToRoot);
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
