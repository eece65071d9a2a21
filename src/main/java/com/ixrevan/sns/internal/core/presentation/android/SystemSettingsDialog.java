/*
 * Asks the user for permission to modify system settings. requestPermission first checks
 * Settings.System.canWrite and calls onGranted at once if it holds. Otherwise it records in the
 * fragment's arguments that the dialog was shown, then asks the base class to show it. Pressing OK
 * writes a waiting flag and opens the manage-write-settings screen. On the next resume,
 * onResumeHook clears that flag and calls onGranted only if the permission is now held. Both flags
 * are written to the fragment's argument bundle under keys passed through withUniqueId.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.ixrevan.sns.core.presentation.base.FragmentResultHelper;
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.analytics.PermissionPayload;
import com.ixrevan.sns.internal.core.presentation.common.BaseDialogComponent;
import com.ixrevan.sns.internal.core.presentation.common.BooleanArgument;
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SystemSettingsDialog extends BaseDialogComponent {
    /**
     * Property references for the two flags, in the order hasShownInSession, then
     * waitingForReturnFromSettings.
     */
    public static final KProperty[] PROPERTIES = {PropertyFactory.createMutableProperty(SystemSettingsDialog.class, "hasShownInSession", "getHasShownInSession()Z", 0), PropertyFactory.createMutableProperty(SystemSettingsDialog.class, "waitingForReturnFromSettings", "getWaitingForReturnFromSettings()Z", 0)};

    public final Function0<Unit> onGranted;

    public final Function0<Unit> onDenied;

    public final String tag;

    /**
     * Starts false and is set true in requestPermission just before the dialog is requested; this
     * class never sets it back.
     */
    public final BooleanArgument hasShownInSession = new BooleanArgument("SYSTEM_SETTINGS_HAS_SHOWN", false);

    /**
     * Set true when OK opens settings and back to false in onResumeHook, so a resume while it is
     * false does nothing.
     */
    public final BooleanArgument waitingForReturnFromSettings = new BooleanArgument("SYSTEM_SETTINGS_WAITING_FOR_RETURN", false);

    public SystemSettingsDialog(FragmentResultHelper fragmentResultHelper, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        super(fragmentResultHelper);
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.tag = "SystemSettings";
    }

    /**
     * The neutral Cancel button reaches this empty method through NoOpClickListener, so Cancel
     * calls neither onGranted nor onDenied.
     */
    public static final void ignoreClick(DialogInterface dialogInterface, int i) {
    }

    // Marks that the user went to the system settings screen and opens it.
    public static final void onOkClicked(SystemSettingsDialog dialog, DialogInterface dialogInterface, int i) {
        // The flag is written before the settings activity starts, so the next onResumeHook can
        // act on it; if the fragment has no arguments bundle, the write is skipped.
        BooleanArgument waitingForReturn = dialog.waitingForReturnFromSettings;
        BaseBundle arguments = dialog.fragment.getArguments();
        if (arguments != null) {
            arguments.putBoolean(dialog.withUniqueId(waitingForReturn.key), true);
        }
        // The intent carries only the action and FLAG_ACTIVITY_NEW_TASK, with no data URI.
        dialog.fragment.requireActivity().startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Only onDenied runs and no flag changes, so hasShownInSession stays true and later
     * requestPermission calls do not show the dialog again.
     */
    public static final void onDontShowClicked(SystemSettingsDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.onDenied.invoke();
    }

    @Override
    public final AlertDialog createDialog(StringResolver stringResolver) {
        // Three buttons, each labelled from a StringResolver key: OK opens settings, don't-show
        // reports a denial, and Cancel does nothing.
        return new SNSAlertDialogBuilder(this.fragment.requireContext()).setMessage(stringResolver.getString("sns_alert_lackOfSettingsPermissions")).setPositiveButton(stringResolver.getString("sns_alert_action_ok"), (dialogInterface, which) -> onOkClicked(this, dialogInterface, which)).setNegativeButton(stringResolver.getString("sns_alert_action_dont_show"), (dialogInterface, which) -> onDontShowClicked(this, dialogInterface, which)).setNeutralButton(stringResolver.getString("sns_alert_action_cancel"), new NoOpClickListener(0)).create();
    }

    @Override
    public final String getLogPrefix() {
        return this.tag;
    }

    // On return from the settings screen, reports the grant if the permission is now given.
    @Override
    public final void onResumeHook() {
        // The flag is cleared before the permission check, so a second resume does not repeat the
        // check; if the user comes back without granting, no callback runs.
        if (this.waitingForReturnFromSettings.getValue(this)) {
            BooleanArgument waitingForReturn = this.waitingForReturnFromSettings;
            BaseBundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                arguments.putBoolean(withUniqueId(waitingForReturn.key), false);
            }
            if (Settings.System.canWrite(this.fragment.requireContext())) {
                this.onGranted.invoke();
            }
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached to a context.
     */
    public final boolean canWriteSettings() {
        return Settings.System.canWrite(this.fragment.requireContext());
    }

    // Shows the dialog at most once per session unless the permission is already granted.
    public final void requestPermission() {
        if (Settings.System.canWrite(this.fragment.requireContext())) {
            this.onGranted.invoke();
            return;
        }
        // When the dialog was already shown, the call returns without calling onGranted or
        // onDenied.
        if (this.hasShownInSession.getValue(this)) {
            return;
        }
        BooleanArgument hasShown = this.hasShownInSession;
        BaseBundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            // The flag is set before the dialog is requested, so a second call arriving before the
            // dialog appears also returns early.
            arguments.putBoolean(withUniqueId(hasShown.key), true);
        }
        requestShowDialog();
    }

    public final Map<String, Boolean> getPermissionStatus() {
        // getContext is checked first, so a detached fragment yields an empty map instead of the
        // exception requireContext would throw. Otherwise the result has one entry, mapping the
        // WRITE_SYSTEM_SETTINGS payload value to the current canWrite result.
        if (this.fragment.getContext() == null) {
            return MapsKt.emptyMap();
        }
        Pair<String, Boolean> pairTo = TuplesKt.to(PermissionPayload.WRITE_SYSTEM_SETTINGS.getValue(), Boolean.valueOf(Settings.System.canWrite(this.fragment.requireContext())));
        Map<String, Boolean> map = MapsKt.mapOf(pairTo);
        return map != null ? map : MapsKt.emptyMap();
    }
}
