package com.ixrevan.sns.internal.core.presentation.android

import android.os.Parcelable
import com.ixrevan.sns.internal.core.analytics.PermissionPayload
import com.ixrevan.sns.internal.core.presentation.common.LifecycleComponent
import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

/** A permission asked for at run time, e.g. android.permission.CAMERA. */
@Parcelize
class RuntimePermissionItem(
    private val itemKey: String,
    private val itemTitle: String,
    private val itemPayload: PermissionPayload,
    private val runtimePermission: String,
) : PermissionItem(itemKey, itemTitle, itemPayload) {
    override fun getPermission(): String = runtimePermission
}

/** A permission granted in the system settings rather than by a prompt (see PermissionChecker). */
@Parcelize
class SpecialPermissionItem(
    private val itemKey: String,
    private val itemTitle: String,
    private val itemPayload: PermissionPayload,
    val specialPermission: String,
) : PermissionItem(itemKey, itemTitle, itemPayload)

/** Why a permission is needed, with the permission to ask for again (null: open the settings). */
data class PermissionRationale(val message: String, val permission: String?)

/** No permission flow is running. */
object IdleState

/**
 * Permissions are missing: the items (and, once the system has refused, the rationales to show).
 * osDenied is true once the system prompt was answered; askOnce stops asking again.
 */
data class PermissionsMissing(val items: Set<Any>, val osDenied: Boolean, val askOnce: Boolean)

/** Where the camera permission flow is. */
class CameraPermissionsState(private val rationaleOf: (PermissionItem) -> String) : StateHolder {

    val viewState = MutableStateFlow<Any?>(IdleState)

    override fun getState(): StateFlow<Any?> = viewState

    fun update(state: Any) {
        viewState.value = state
    }

    /** After checking: nothing missing is Idle, else the missing items (with rationales once refused). */
    fun update(notGranted: Set<PermissionItem>, afterRequest: Boolean) {
        viewState.value = if (notGranted.isEmpty()) {
            IdleState
        } else {
            val rationales = if (afterRequest) notGranted.map { PermissionRationale(rationaleOf(it), it.permission) } else emptyList()
            PermissionsMissing(notGranted + rationales, osDenied = afterRequest, askOnce = afterRequest)
        }
    }
}

/** Follows the camera permission state; the handler shows its own dialog and prompt. */
internal class PermissionStateObserver(private val handler: CameraPermissionsHandler) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (state is PermissionsMissing) handler.logDebug("permissions missing: ${state.items.filterIsInstance<PermissionItem>().map { it.key }}")
    }
}

internal fun LifecycleComponent.observeState(holder: StateHolder, observer: (Any?) -> Unit) = collectState(holder) { observer(it) }

internal fun LifecycleComponent.uniqueKey(key: String): String = withUniqueId(key)

/** A permission the system refused, with the rationale to show before the settings. */
data class PermissionDenied(val rationale: PermissionRationale)

/** Permissions to ask the system for. */
data class PermissionsRequest(val permissions: Collection<String>)

/** The user went to the app's settings. */
object SettingsOpened

/** The user declined going to the settings. */
object SettingsCancelled

/** The system prompt is showing. */
object Requested

/**
 * Where the location permission flow is: the permissions needed, what is denied, the screen's
 * progress, and whether the user cancelled.
 */
class GeoPermissionsState(
    val permissions: Set<PermissionItem>,
    private val rationaleOf: (PermissionItem) -> String,
    private val logger: (String) -> Unit,
) {
    val denied = MutableStateFlow<Any?>(null)
    val screenState = MutableStateFlow<Any?>(null)
    val cancelled = MutableStateFlow<Any?>(null)

    /** True once every permission is granted. */
    val granted = MutableStateFlow(false)

    fun log(message: String) = logger(message)

    /** On create and resume: asks for what is missing (once), or reports all granted. */
    fun checkPermissions(missing: Set<PermissionItem>) {
        if (missing.isEmpty()) {
            denied.value = null
            granted.value = true
        } else if (screenState.value != Requested && screenState.value != SettingsOpened) {
            denied.value = PermissionsRequest(missing.mapNotNull { it.permission })
        }
    }

    /** After the system prompt: still missing ones need the settings. */
    fun submitGranted(missing: Set<PermissionItem>) {
        screenState.value = null
        if (missing.isEmpty()) {
            denied.value = null
            granted.value = true
        } else {
            val item = missing.first()
            denied.value = PermissionDenied(PermissionRationale(rationaleOf(item), item.permission))
        }
    }

    fun submit(event: Any) {
        if (event == SettingsCancelled) {
            denied.value = null
            cancelled.value = event
        }
    }
}

/** The e-KYC dialog has nothing to restore. */
@Parcelize
object EkycDialogState : Parcelable

/** Property descriptors for Java classes that delegate their properties. */
object PropertyReferences {
    @JvmStatic
    fun property(owner: Class<*>, name: String, signature: String, flags: Int): kotlin.reflect.KProperty1<*, *> =
        kotlin.jvm.internal.Reflection.property1(kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, flags))
}
