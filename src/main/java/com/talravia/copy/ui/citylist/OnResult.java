/*
 * Receives a picked province, city and county. Later levels may be null.
 */
package com.talravia.copy.ui.citylist;

public interface OnResult<D> {

    void onResult(D province, D city, D county);
}
