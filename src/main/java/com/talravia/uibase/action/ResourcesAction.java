/*
 * Looks up resources and system services through getContext(), so implementers such as the adapter
 * can read strings, drawables and colors without holding a Context themselves. Every call needs
 * getContext() to be non-null, which for the adapter means it is already attached.
 */
package com.talravia.uibase.action;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * desc   : 资源意图
 */
public interface ResourcesAction extends ContextAction {


    default Resources getResources() {
        return getContext().getResources();
    }
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    default String getString(@StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

  default   Drawable getDrawable(@DrawableRes int id) {
        // ContextCompat picks the lookup that suits the running API level, so this also works on
        // older platforms.
        return ContextCompat.getDrawable(getContext(), id);
    }
    default @ColorInt int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }
    default ColorStateList getColorStateListByColorId(@ColorRes int id) {
        // Builds a single-color state list in which every state maps to the one color resolved
        // from the id.
        return ColorStateList.valueOf(getColor(id));
    }

    /**
     * Returns null when no system service is registered for the given class.
     */
    @Nullable
    default  <S> S getSystemService(@NonNull Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }

}
