/*
 * A single-method callback used to hand a dialog's view to a caller.
 */
package com.talravia.copy.dialog;

public interface IValue<V> {
    void onValue(V value);
}
