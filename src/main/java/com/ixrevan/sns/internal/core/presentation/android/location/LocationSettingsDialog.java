/*
 * Shows the location-settings alert for a GeoPermissionsScreen and routes its outcomes into a
 * lazily created LocationServiceController. The positive button records the phase and then opens
 * the system location settings. The resume hook reads the live enabled state when the user comes
 * back. The negative button and the cancel listener resolve the request as disabled, and
 * onCreateViewHook observes the controller's phase.
 */
package com.ixrevan.sns.internal.core.presentation.android.location;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.common.StateFlowCollector;
import com.ixrevan.sns.internal.core.presentation.common.BaseDialogComponent;
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver;
import com.ixrevan.sns.internal.features.presentation.geo.GeoPermissionsScreen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Dialog feature for the location-services-enabled check. Observes the
 * controller's phase; dialog interactions forward back into the controller:
 *  - "Settings" moves to {@code AwaitingSettingsReturn} and opens the system location settings.
 *  - "Cancel" or cancelling the dialog resolves the request as disabled.
 *  - Resuming while {@code AwaitingSettingsReturn} re-checks the location state.
 */
public final class LocationSettingsDialog extends BaseDialogComponent {
    public final String featureName;
    /**
     * Created from the constructor's provider on first getValue; every callback in this class goes
     * through this single instance.
     */
    public final Lazy controller;

    public static final void onSettingsClicked(LocationSettingsDialog feature, DialogInterface dialog, int which) {
        LocationServiceController value = (LocationServiceController) feature.controller.getValue();
        value.logMessage("opened location settings");
        // The phase is set before startActivity, so onResumeHook sees AwaitingSettingsReturn when
        // the user comes back and runs the re-check.
        value.mutablePhase.setValue(LocationServiceController.Phase.AwaitingSettingsReturn);
        feature.fragment.requireActivity().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    public static final void onDialogCancelled(LocationSettingsDialog feature, DialogInterface dialog) {
        ((LocationServiceController) feature.controller.getValue()).completeRequest(false);
    }

    @Override
    public final AlertDialog createDialog(StringResolver stringResolver) {
        // The Cancel button and the cancel listener both call completeRequest(false);
        // completeRequest returns early when no request is pending, so a repeat call does nothing.
        return new SNSAlertDialogBuilder(fragment.requireContext())
                .setMessage(stringResolver.getString("sns_alert_lackOfLocationPermissions"))
                .setCancelable(false)
                .setPositiveButton(stringResolver.getString("sns_alert_action_settings"),
                        (dialog, which) -> onSettingsClicked(this, dialog, which))
                .setNegativeButton(stringResolver.getString("sns_alert_action_cancel"),
                        (dialog, which) -> onCancelClicked(this, dialog, which))
                .setOnCancelListener(dialog -> onDialogCancelled(this, dialog)).create();
    }

    public LocationSettingsDialog(GeoPermissionsScreen fragment, Function0 controllerProvider) {
        super(fragment);
        featureName = "LocationService";
        controller = LazyKt.lazy(controllerProvider);
    }

    public static final void onCancelClicked(LocationSettingsDialog feature, DialogInterface dialog, int which) {
        ((LocationServiceController) feature.controller.getValue()).completeRequest(false);
    }

    @Override
    public final String getLogPrefix() {
        return featureName;
    }

    @Override
    public final void onResumeHook() {
        // Only relevant while the user is in the system settings screen.
        if (((LocationServiceController) controller.getValue()).phase.getValue() == LocationServiceController.Phase.AwaitingSettingsReturn) {
            ((LocationServiceController) controller.getValue()).onSettingsReturned(
                    (Boolean) LocationProviderUtils.createLocationEnabledProvider(fragment.requireContext()).invoke());
        }
    }

    @Override
    public final void onCreateViewHook() {
        // Registered on each view creation with the view's lifecycle owner, since the fragment's
        // view may be recreated while this feature and its controller persist.
        StateFlowCollector.observeState(((LocationServiceController) controller.getValue()).phase,
                fragment.getViewLifecycleOwner(), new ServicePhaseCollector(this, null));
    }
}
