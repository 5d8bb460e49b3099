/* Stand-in for Alibaba MAN's MANService (com.alibaba.sdk.android.man) in this build: hands out the analytics. */
package com.alibaba.sdk.android.man;

public class MANService {
    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
