/*
 * Supplies the Context on which the other action interfaces build their default methods.
 */
package com.talravia.uibase.action;

import android.content.Context;

public interface ContextAction {

    Context getContext();
}
