/** Stand-in for com.hjq.permissions (not served by any registry here): the permissions the app asks for. */
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {}

    public static IPermission getCameraPermission() {
        return new RuntimePermission(Manifest.permission.CAMERA);
    }

    public static IPermission getReadCalendarPermission() {
        return new RuntimePermission(Manifest.permission.READ_CALENDAR);
    }

    public static IPermission getWriteCalendarPermission() {
        return new RuntimePermission(Manifest.permission.WRITE_CALENDAR);
    }

    /** A runtime permission from Android 13; before that, whether notifications are on. */
    public static IPermission getPostNotificationsPermission() {
        return new RuntimePermission(Manifest.permission.POST_NOTIFICATIONS) {
            @Override
            public boolean isGranted(Context context) {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? super.isGranted(context)
                        : NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
        };
    }

    private static class RuntimePermission implements IPermission {

        private final String mName;

        RuntimePermission(String name) {
            mName = name;
        }

        @Override
        public String getPermissionName() {
            return mName;
        }

        @Override
        public boolean isGranted(Context context) {
            return ContextCompat.checkSelfPermission(context, mName) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && mName.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return mName.hashCode();
        }

        @Override
        public String toString() {
            return mName;
        }
    }
}
