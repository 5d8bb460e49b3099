/*
 * Normalises a URL with OkHttp's HttpUrl, returning the input unchanged when it cannot be parsed.
 */
package com.talravia.copy.action;

import okhttp3.HttpUrl;

public interface MyUrlAction {

    default String checkUrl(String url) {
        try {
            return HttpUrl.get(url).toString();
        } catch (Exception ignored) {
        }
        return url;
    }
}
