/** Stand-in for com.hjq.permissions (not served by any registry here): the answer to a request. */
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    /** Called once per request, also when everything was granted (deniedList empty). */
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
