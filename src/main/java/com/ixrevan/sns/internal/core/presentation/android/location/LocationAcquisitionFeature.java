/*
 * Resolves a location request for a GeoPermissionsScreen and reports the result through the
 * controller's deferred. acquireLocation checks fine or coarse permission, tries a cached
 * GPS-then-network fix against the caller's maximum age, and otherwise registers the two listeners
 * on whichever providers are enabled. Every path that yields a fix ends in deliverLocation. One
 * lazily created controller is shared by all paths, and its phase, combined with the view
 * lifecycle state, drives the collector attached in onCreateViewHook.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.ixrevan.sns.internal.core.common.StateFlowCollector;
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent;
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation;
import com.ixrevan.sns.internal.features.domain.geo.LocationTimestamps;
import com.ixrevan.sns.internal.features.presentation.geo.GeoPermissionsScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Location-acquisition feature.
 *
 * Uses the last known GPS or network location when it is fresh enough; otherwise,
 * if a provider is enabled, subscribes to live updates from the enabled providers.
 * The outcome (location, no provider, no permission) completes the controller's deferred.
 */
public final class LocationAcquisitionFeature extends LifecycleComponent {
    /** Update interval for live location requests. */
    public static final long UPDATE_INTERVAL_MS;
    /**
     * Returned by getLogPrefix, so log lines from this feature carry this name.
     */
    public final String featureName;
    /**
     * Created on first getValue from the constructor's provider; deliverLocation, acquireLocation
     * and onCreateViewHook all share this one instance.
     */
    public final Lazy controller;
    /**
     * Listener instances are built once in the constructor, so every requestLocationUpdates call
     * registers the same object for a given provider.
     */
    public final LocationListener gpsListener;
    public final LocationListener networkListener;

    static {
        // Five seconds converted to 5000 ms, the minimum time between updates passed to
        // requestLocationUpdates.
        UPDATE_INTERVAL_MS = DurationCompat.inWholeMilliseconds(DurationKt.toDuration(5, DurationUnit.SECONDS));
    }

    /**
     * Converts the platform fix into a GeoLocation with latitude, longitude, accuracy and an
     * epoch-millisecond timestamp, logs it and completes the controller's deferred; with no
     * deferred the fix is only logged. A CompletableDeferred completes once, so later fixes from
     * either listener leave the first result in place.
     */
    public final void deliverLocation(Location location) {
        LocationAcquisitionController value = (LocationAcquisitionController) controller.getValue();
        GeoLocation geoLocation = new GeoLocation(location.getLatitude(),
                location.getLongitude(), location.getAccuracy(),
                LocationTimestamps.toEpochMs(location));
        value.log("onLocation: acquired");
        CompletableDeferred deferred = value.deferred;
        if (deferred != null) {
            deferred.complete(new LocationAcquired(geoLocation));
        }
    }

    /**
     * Needs either fine or coarse permission; with neither, the deferred gets NoLocationPermission
     * and no provider is queried.
     */
    public static final void acquireLocation(LocationAcquisitionFeature feature, long maxAge) {
        if (ContextCompat.checkSelfPermission(feature.fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(feature.fragment.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Fast path: a cached fix (GPS preferred) that is fresh enough.
            LocationManager manager = ContextCompat.getSystemService(feature.fragment.requireContext(), LocationManager.class);
            Location lastKnown;
            if (manager == null) {
                lastKnown = null;
            } else {
                // GPS is tried first, and network only when GPS has no cached fix; a missing
                // LocationManager counts as no fix.
                lastKnown = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastKnown == null) {
                    lastKnown = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
            if (lastKnown != null) {
                // Age is the elapsed-realtime gap in nanoseconds, which wall-clock changes do not
                // affect. Example: with maxAge 30 s, a fix taken 12 s ago gives 12 s <= 30 s, so
                // it is delivered and nothing is registered; a fix 45 s old falls through to the
                // provider check.
                if (DurationCompat.compare(DurationKt.toDuration(SystemClock.elapsedRealtimeNanos()
                        - lastKnown.getElapsedRealtimeNanos(), DurationUnit.NANOSECONDS), maxAge) <= 0) {
                    feature.deliverLocation(lastKnown);
                    return;
                }
            }
            LocationManager providerManager = ContextCompat.getSystemService(feature.fragment.requireContext(),
                    LocationManager.class);
            // Reached when there is no usable cached fix; if no LocationManager is available, or
            // neither provider is enabled, the request ends with NoLocationProvider.
            if (providerManager == null
                    || !providerManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !providerManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                LocationAcquisitionController value = (LocationAcquisitionController) feature.controller.getValue();
                value.log("onNoProvider");
                CompletableDeferred deferred = value.deferred;
                if (deferred != null) {
                    deferred.complete(NoLocationProvider.INSTANCE);
                    return;
                }
            } else {
                // Live acquisition from every enabled provider.
                LocationManager updatesManager = ContextCompat.getSystemService(feature.fragment.requireContext(),
                        LocationManager.class);
                // Each enabled provider gets its own listener with a 0 m distance threshold, so
                // only UPDATE_INTERVAL_MS limits updates; with both enabled, whichever fix arrives
                // first resolves the deferred.
                if (updatesManager != null) {
                    LocationListener gpsListener = feature.gpsListener;
                    if (updatesManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        updatesManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0.0F, gpsListener);
                    }
                    LocationListener networkListener = feature.networkListener;
                    if (updatesManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        updatesManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL_MS, 0.0F, networkListener);
                        return;
                    }
                }
            }
        } else {
            LocationAcquisitionController value = (LocationAcquisitionController) feature.controller.getValue();
            value.log("onNoPermission");
            CompletableDeferred deferred = value.deferred;
            if (deferred != null) {
                deferred.complete(NoLocationPermission.INSTANCE);
            }
        }
    }

    public static final void onGpsLocation(LocationAcquisitionFeature feature, Location location) {
        feature.deliverLocation(location);
    }

    /**
     * The controller provider is not invoked here; it runs on the first controller access.
     */
    public LocationAcquisitionFeature(GeoPermissionsScreen fragment, Function0 controllerProvider) {
        super(fragment, null);
        featureName = "LocationAcquisition";
        controller = LazyKt.lazy(controllerProvider);
        gpsListener = location -> onGpsLocation(this, location);
        networkListener = location -> onNetworkLocation(this, location);
    }

    public static final void onNetworkLocation(LocationAcquisitionFeature feature, Location location) {
        feature.deliverLocation(location);
    }

    @Override
    public final String getLogPrefix() {
        return featureName;
    }

    @Override
    public final void onCreateViewHook() {
        // Reacts to distinct (lifecycle state, acquisition phase) combinations of the view lifecycle.
        StateFlow<Lifecycle.State> flow = fragment.getViewLifecycleOwner().getLifecycle().getCurrentStateFlow();
        // LifecycleStateFlow wraps the view lifecycle state, and AcquisitionStateCombiner merges
        // it with the controller's phase. Collection is tied to the view lifecycle owner passed to
        // observeFlow.
        StateFlowCollector.observeFlow(FlowKt.distinctUntilChanged(FlowKt.combine(new LifecycleStateFlow(flow),
                        ((LocationAcquisitionController) controller.getValue()).phase, new AcquisitionStateCombiner(null))),
                fragment.getViewLifecycleOwner(), new AcquisitionStateCollector(this, null));
    }
}
