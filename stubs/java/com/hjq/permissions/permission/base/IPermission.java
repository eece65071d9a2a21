/** Stand-in for com.hjq.permissions (not served by any registry here): one runtime permission. */
package com.hjq.permissions.permission.base;

import android.content.Context;

public interface IPermission {

    /** The manifest name, such as android.permission.CAMERA. */
    String getPermissionName();

    boolean isGranted(Context context);
}
