package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcelable;

import com.ixrevan.sns.internal.core.analytics.PermissionPayload;

/**
 * Holds key, title and payload; concrete subclasses must supply the Parcelable implementation
 * themselves.
 */
public abstract class PermissionItem implements Parcelable {

    public final String key;

    public final String title;

    public final PermissionPayload payload;

    public PermissionItem(String key, String title, PermissionPayload permissionPayload) {
        this.key = key;
        this.title = title;
        this.payload = permissionPayload;
    }

    /** The runtime permission the item asks for, or null when it needs none. */
    public String getPermission() {
        return null;
    }
}
