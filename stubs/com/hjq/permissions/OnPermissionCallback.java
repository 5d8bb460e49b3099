// Stand-in for XXPermissions' OnPermissionCallback (for this build): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions = those granted; all = every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never = the user chose not to be asked again for at least one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
