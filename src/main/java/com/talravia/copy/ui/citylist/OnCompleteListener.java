/*
 * Lets a picker fragment report its partial selection when confirm is pressed.
 */
package com.talravia.copy.ui.citylist;

interface OnCompleteListener {

    void onComplete(OnResult<Division> onResult);
}
