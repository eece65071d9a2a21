package com.ixrevan.sns.internal.core.presentation.android

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.common.PermissionChecker
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.presentation.common.BaseDialogComponent
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver
import com.ixrevan.sns.internal.features.presentation.geo.GeoPermissionsScreen

/**
 * Drives geo permission requests from the screen's state and shows a settings rationale when a
 * permission is denied.
 */
internal class GeoPermissionsHandler(screen: GeoPermissionsScreen, stateProvider: () -> GeoPermissionsState) : BaseDialogComponent(screen) {

    private val tag: String = "PermissionsHandler"

    private val stateLazy = lazy(stateProvider)

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override val logPrefix: String
        get() = tag

    override fun createDialog(resolver: StringResolver): AlertDialog? {
        // No dialog is built unless the denied state is PermissionDenied carrying a rationale.
        val rationale = (stateLazy.value.denied.value as? PermissionDenied)?.rationale ?: return null
        return SNSAlertDialogBuilder(fragment.requireContext()).apply {
            setMessage(resolver.resolve(rationale.message))
            setCancelable(false)
            setPositiveButton(resolver.resolve("sns_alert_action_settings")) { _, _ ->
                stateLazy.value.log("opened app settings")
                // Marked before leaving, so the resume check runs knowing settings were opened.
                stateLazy.value.screenState.value = SettingsOpened
                val activity = fragment.requireActivity()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
            setNegativeButton(resolver.resolve("sns_alert_action_cancel")) { _, _ ->
                stateLazy.value.log("cancelled by user")
                stateLazy.value.submit(SettingsCancelled)
            }
            // Treats a cancel the same as the Cancel button, so the state always receives
            // SettingsCancelled.
            setOnCancelListener {
                stateLazy.value.log("cancelled by user")
                stateLazy.value.submit(SettingsCancelled)
            }
        }.create()
    }

    override fun onCreateHook() {
        // Checked on create and again on every resume, which covers returning from app settings.
        stateLazy.value.checkPermissions(getMissingPermissions())
    }

    override fun onResumeHook() {
        stateLazy.value.checkPermissions(getMissingPermissions())
    }

    override fun onStopHook() {
        // Cleared on stop so a stale cancellation is not acted on later.
        stateLazy.value.cancelled.value = null
    }

    override fun onCreateViewHook() {
        // Item keys "a" and "b" give the key "a_b".
        val key = stateLazy.value.permissions.joinToString("_", transform = ::permissionToText)
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val callback = ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> { results ->
            stateLazy.value.submitGranted(getMissingPermissions())
        }
        // Tied to the view lifecycle; unregistered in onDestroyViewHook.
        permissionLauncher = fragment.requireActivity().activityResultRegistry.register(uniqueKey(key), fragment.viewLifecycleOwner, contract, callback)

        stateLazy.value.denied.collectWithLifecycle(fragment.viewLifecycleOwner) { state ->
            when (state) {
                is PermissionDenied -> requestShowDialog()
                is PermissionsRequest -> {
                    val permissions = state.permissions
                    // The screen is marked Requested before the system prompt opens.
                    stateLazy.value.screenState.value = Requested
                    permissionLauncher?.launch(permissions.toTypedArray())
                }
                else -> Unit
            }
        }
    }

    override fun onDestroyViewHook() {
        super.onDestroyViewHook()
        permissionLauncher?.unregister()
        permissionLauncher = null
    }

    private fun getMissingPermissions(): Set<PermissionItem> = stateLazy.value.permissions.filterNot { permission ->
        if (permission is SpecialPermissionItem) {
            PermissionChecker.isGranted(fragment.requireContext(), permission.specialPermission)
        } else {
            // Items without a runtime permission count as granted and are never missing.
            permission.permission?.let { permissionName ->
                ContextCompat.checkSelfPermission(fragment.requireContext(), permissionName) == PackageManager.PERMISSION_GRANTED
            } ?: true
        }
    }.toSet()

    private companion object {
        private fun permissionToText(item: PermissionItem) = item.key
    }
}
