/*
 * Bundles the toast, loading-dialog, activity-result and resource helpers into one interface for
 * screens to implement.
 */
package com.talravia.uibase.action;

public interface UIAction  extends ToastAction, LoadingAction, ActivityResultCallBackAction,ResourcesAction{
}
