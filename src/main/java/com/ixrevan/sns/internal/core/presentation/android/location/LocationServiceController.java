package com.ixrevan.sns.internal.core.presentation.android.location;

import com.ixrevan.sns.internal.features.domain.utils.Logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

/**
 * State holder for the location-services-enabled check.
 *
 * Exposes the current {@link Phase} as a read-only
 * {@link StateFlow}; {@link #completeRequest(boolean)} resolves the pending request
 * and returns the phase to {@code Idle}.
 */
public final class LocationServiceController {
    /**
     * Null when no request is pending. completeRequest clears it before completing.
     */
    public CompletableDeferred pendingResult;
    public final Function0 locationEnabledProvider;
    public final Logger logger;
    public final MutableStateFlow mutablePhase;
    public final StateFlow phase;

    /** Complete the pending request (if any) with {@code enabled}. */
    public final void completeRequest(boolean enabled) {
        // With nothing pending this returns without touching the phase. A second resolve, such as
        // Cancel after a cancel, therefore does nothing.
        CompletableDeferred deferred = this.pendingResult;
        if (deferred == null) {
            return;
        }
        // Cleared and reset to Idle before complete(), so code resumed by the deferred already
        // sees no pending request.
        this.pendingResult = null;
        mutablePhase.setValue(Phase.Idle);
        logMessage("resolved: enabled=" + enabled);
        deferred.complete(enabled);
    }

    public final void logMessage(String message) {
        Logger.log(logger, "LocationServiceController " + message);
    }

    public LocationServiceController(Function0 locationEnabledProvider, Logger logger) {
        this.locationEnabledProvider = locationEnabledProvider;
        this.logger = logger;
        mutablePhase = StateFlowKt.MutableStateFlow(Phase.Idle);
        phase = FlowKt.asStateFlow(mutablePhase);
    }

    /**
     * Called after returning from the system settings. Completes the request when
     * location is enabled; otherwise goes back to {@code CheckRequested}.
     */
    public final void onSettingsReturned(boolean enabled) {
        // Ignored unless a request is pending and the user was sent to settings, so other resumes
        // leave the state alone.
        if (pendingResult != null && mutablePhase.getValue() == Phase.AwaitingSettingsReturn) {
            logMessage("settings return: enabled=" + enabled);
            if (enabled) {
                completeRequest(true);
                return;
            }
            // Still disabled, so the phase goes back to CheckRequested and the dialog can be
            // offered again. The request stays pending.
            mutablePhase.setValue(Phase.CheckRequested);
        }
    }

    /**
     * Phase of a pending location-services check.
     *
     * - {@link #Idle}: no check in flight, or the last one was resolved.
     * - {@link #CheckRequested}: a check is pending and the settings dialog may be shown.
     * - {@link #AwaitingSettingsReturn}: the user was sent to the system location settings
     *   and the state is re-checked when the screen resumes.
     */
    public enum Phase {
        Idle,
        CheckRequested,
        AwaitingSettingsReturn;

        /**
         * Built once from values(), so getEntries() returns the same list on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<Phase> getEntries() {
            return $ENTRIES;
        }
    }
}
