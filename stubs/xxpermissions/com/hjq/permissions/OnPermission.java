/* Stand-in for XXPermissions' older OnPermission (com.hjq.permissions, not served): the answer to a request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean never);
}
