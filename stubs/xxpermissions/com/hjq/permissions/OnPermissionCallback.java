/* Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served): the answer to a request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions now granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions still denied; never is true when the system will not ask for one again. */
    void onDenied(List<String> permissions, boolean never);
}
