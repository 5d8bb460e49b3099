/*
 * Gives implementers default helpers that split a delimited URL string into a mutable list.
 */
package com.talravia.scyscz.action;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface AttachmentAction {


    default List<String> splitUrl(String url) {
        return splitUrl(url, ",");
    }

    default List<String> splitUrl(String url, String regex) {
        // The separator is a regex passed to String.split. Empty input returns an immutable empty
        // list.
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(regex)
                ? Collections.emptyList() : new ArrayList<>(Arrays.asList(url.split(regex)));
    }

}
