/* Stand-in for Alibaba MAN's MANServiceProvider (com.alibaba.sdk.android.man) in this build. */
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
