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
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.common.PermissionChecker
import com.ixrevan.sns.internal.core.presentation.common.BaseDialogComponent
import com.ixrevan.sns.internal.core.presentation.common.BooleanArgument
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver

/**
 * Runs the permission flow for a fixed set of items, pushing progress into the state from
 * stateProvider and reporting the result through onAllGranted or onDenied.
 */
internal class CameraPermissionsHandler(
    fragmentResultHelper: FragmentResultHelper,
    private val permissions: Set<PermissionItem>,
    private val stateProvider: () -> CameraPermissionsState,
    private val isGranted: (PermissionItem) -> Boolean = { false },
    private val onAllGranted: () -> Unit = {},
    private val onDenied: () -> Unit
) : BaseDialogComponent(fragmentResultHelper) {

    private val tag: String = "Permission"

    // The provider is invoked once, on first use, and the same state object is reused afterwards.
    private val stateLazy = lazy { stateProvider() }
    private val state get() = stateLazy.value

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    // Set just before opening app settings and cleared on the next resume, which then re-checks
    // permissions.
    private var waitingForReturnFromSettings: Boolean by BooleanArgument("PERMISSION_WAITING_FOR_SETTINGS", false)

    override val logPrefix: String
        get() = tag

    override fun createDialog(resolver: StringResolver): AlertDialog? =
        (stateLazy.value.viewState.value as? PermissionsMissing)?.items?.filterIsInstance<PermissionRationale>()?.toSet()?.firstOrNull()?.let { rationale ->
            SNSAlertDialogBuilder(fragment.requireContext()).apply {
                setMessage(resolver.resolve(rationale.message))
                setCancelable(false)
                setPositiveButton(resolver.resolve("sns_alert_action_settings")) { _, _ ->
                    val permission = rationale.permission?.takeIf {
                        // Requests again only when the system can still show its own prompt. A
                        // null permission or a permanently denied one goes to the app settings
                        // screen instead.
                        fragment.shouldShowRequestPermissionRationale(it)
                    }
                    if (permission != null) {
                        permissionLauncher?.launch(arrayOf(permission))
                    } else {
                        waitingForReturnFromSettings = true
                        val activity = fragment.requireActivity()
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", activity.packageName, null)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }
                setNegativeButton(resolver.resolve("sns_alert_action_cancel")) { _, _ ->
                    stateLazy.value.update(IdleState)
                    onDenied()
                }
            }.create()
        }

    override fun onResumeHook() {
        if (waitingForReturnFromSettings) {
            waitingForReturnFromSettings = false
            stateLazy.value.update(filterNotGranted(getMissingPermissions()), false)
        }
    }

    override fun onCreateViewHook() {
        // Item keys "a" and "b" give the key "a_b", so each distinct set gets its own registry
        // entry.
        val key = permissions.joinToString("_", transform = ::permissionToText)
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val callback = ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> { results ->
            stateLazy.value.update(filterNotGranted(getMissingPermissions()), true)
        }
        // Registered against the view lifecycle and unregistered in onDestroyViewHook, so the
        // launcher is null while there is no view.
        permissionLauncher = fragment.requireActivity().activityResultRegistry.register(uniqueKey(key), fragment.viewLifecycleOwner, contract, callback)

        observeState(state, PermissionStateObserver(this))
    }

    override fun onDestroyViewHook() {
        super.onDestroyViewHook()
        permissionLauncher?.unregister()
        permissionLauncher = null
    }

    fun requestPermissions() {
        // While settings are open, the resume hook re-checks, so further requests are ignored.
        if (waitingForReturnFromSettings) return
        state.update(IdleState)
        // The injected isGranted filters first, then the platform check. With the default
        // isGranted, every item reaches the platform check.
        val denied = filterNotGranted(getMissingPermissions())
        if (denied.isEmpty()) {
            onAllGranted()
        } else {
            state.update(PermissionsMissing(denied, osDenied = false, askOnce = false))
        }
    }

    private fun filterNotGranted(items: Set<PermissionItem>): Set<PermissionItem> = items.filterNot(::isItemGranted).toSet()

    // Special items use their own check. Plain items without a runtime permission count as
    // granted.
    private fun isItemGranted(item: PermissionItem) = if (item is SpecialPermissionItem) {
        // Special items have their own check; plain items without a runtime permission count as granted.
        PermissionChecker.isGranted(fragment.requireContext(), item.specialPermission)
    } else {
        item.permission?.let {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
        } ?: true
    }

    private fun getMissingPermissions(): Set<PermissionItem> = permissions.filterNot(isGranted).toSet()

    fun getPermissionGroupStates(): Map<String, Boolean> {
        // Without an attached context, requireContext would throw, so no groups are reported.
        if (fragment.context == null) {
            return emptyMap()
        }
        // A group is true only when every item sharing that payload is granted. One denied item
        // makes the whole group false.
        return permissions
            .groupBy { it.payload.value }
            .mapValues { (_, items) ->
                items.all(::isItemGranted)
            }
    }

    private companion object {
        fun permissionToText(item: PermissionItem) = item.key
    }
}
