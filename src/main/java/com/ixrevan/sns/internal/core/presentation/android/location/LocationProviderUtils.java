package com.ixrevan.sns.internal.core.presentation.android.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import kotlin.jvm.functions.Function0;

public abstract class LocationProviderUtils {
    /**
     * Build a closure that reads the live location-enabled state. The
     * {@code LocationManager} handle is kept and queried on each invocation.
     */
    public static Function0 createLocationEnabledProvider(Context context) {
        // Looked up from the application context. Only the manager, which may be null, is captured
        // and queried again on each call.
        LocationManager manager = ContextCompat.getSystemService(context.getApplicationContext(),
                LocationManager.class);
        return () -> isLocationEnabled(manager);
    }

    /** Returns {@code false} when there is no {@code LocationManager}. */
    public static final boolean isLocationEnabled(LocationManager manager) {
        // A missing manager reads as disabled, so callers treat it like location being off.
        if (manager != null) {
            return LocationManagerCompat.isLocationEnabled(manager);
        }
        return false;
    }
}
