/*
 * Keeps the latest verification attempt in a SavedStateHandle under the key
 * "latestVerificationAttempt". The value is written through a StateProperty delegate and observed
 * through a StateFlow that the handle creates for that same key, so a write through the delegate
 * is seen by collectors of the flow. Both start from null.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.presentation.android.PropertyReferences;
import com.ixrevan.sns.internal.core.presentation.screen.base.StateProperty;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlow;

public final class LatestAttemptHolder {
    /**
     * Holds one KProperty entry (index 0) describing latestAttempt, for use with the delegate.
     */
    public static final KProperty[] properties = {PropertyReferences.property(LatestAttemptHolder.class,
            "latestAttempt",
            "getLatestAttempt()Lcom/ixrevan/sns/internal/features/presentation/verification2/host/VerificationAttempt;",
            0)};
    public final StateProperty latestAttemptDelegate;
    public final StateFlow latestAttemptFlow;

    public LatestAttemptHolder(SavedStateHandle savedStateHandle) {
        // The null default and the key must match the ones used for latestAttemptFlow below, or
        // the two would track different entries.
        this.latestAttemptDelegate = new StateProperty(savedStateHandle, "latestVerificationAttempt", null, false);
        // Emits null until an attempt is stored, and again after a restore if none was saved.
        this.latestAttemptFlow = savedStateHandle.getStateFlow("latestVerificationAttempt", null);
    }
}
