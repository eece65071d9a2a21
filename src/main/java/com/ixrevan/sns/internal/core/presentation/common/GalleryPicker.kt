/*
 * Opens the system document picker for a GalleryRequest and turns the chosen URI into a result
 * that points at a local file. The launcher is registered with the activity result registry when
 * the view is created and unregistered when it is destroyed, so launchPicker only has an effect
 * between those two hooks. While the system picker is open, the request is held in an
 * ArgumentProperty. The result callback consumes the request, resolves the URI to a path off the
 * main thread and passes the result to onUriPicked.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventBuilder
import com.ixrevan.sns.internal.core.analytics.NavigationAction
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.resolveFilePath
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.documents.GalleryRequest
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GalleryPicker : LifecycleComponent {

    override val logPrefix: String = "GalleryPicker"

    /**
     * Non-null only while a picker launched by this instance is waiting for its result;
     * handlePickedUri ignores any result that arrives while it is null.
     */
    private var pendingRequest: GalleryRequest? by ArgumentProperty(
        "PENDING_GALLERY_REQUEST",
        GalleryRequest::class.java
    )

    private val onUriPicked: (DocumentPickerResult) -> Unit

    private var launcher: ActivityResultLauncher<Array<String>>? = null

    /**
     * This constructor makes a standalone picker with no parent, while the one below nests the
     * picker under another component and uses that component's fragment.
     */
    constructor(fragment: CameraFragment, onUriPicked: (DocumentPickerResult) -> Unit) : super(fragment, null) {
        this.onUriPicked = onUriPicked
    }

    constructor(parent: LifecycleComponent, onUriPicked: (DocumentPickerResult) -> Unit) : super(parent.fragment, parent) {
        this.onUriPicked = onUriPicked
    }

    fun launchPicker(request: GalleryRequest) {
        pendingRequest = request

        var screen: Screen = Screen.SystemImagePicker
        request.types.forEach { type ->
            if (!type.contains("image")) {
                screen = Screen.SystemDocumentPicker
                return@forEach
            }
        }
        // When the launcher is null because the view is not created, nothing launches and no event
        // is sent. launch returns Unit, so the event is sent whenever the launcher exists.
        launcher?.launch(request.types)?.also {
            val event = AnalyticsEventBuilder().screen(screen, request.document.type, null)
            event.actions.add(NavigationAction.Opened)
            event.payload = emptyMap()
            event.send(false)
        }
    }

    private fun handlePickedUri(uri: Uri?) {
        val request = pendingRequest
        if (request != null) {
            // Cleared before resolving, so a repeated callback cannot deliver the same request
            // twice.
            pendingRequest = null
            // A cancelled picker yields a null URI, and the request is then simply dropped.
            if (uri != null) {
                // If the view is destroyed before resolution finishes, the coroutine is cancelled
                // and onUriPicked is not called.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    (this@GalleryPicker).resolveFile(
                        fragment.requireContext(),
                        uri,
                        request.label
                    )?.let(onUriPicked)
                }
            }
        }
    }

    suspend fun resolveFile(context: Context, uri: Uri, displayName: String?): DocumentPickerResult? {
        // A file URI already carries its path; any other scheme is resolved on the IO dispatcher,
        // off the main thread.
        val path = if (uri.scheme?.startsWith(ContentResolver.SCHEME_FILE) == true) {
            uri.encodedPath
        } else withContext(Dispatchers.IO) {
            uri.resolveFilePath(context)
        }
        return path?.takeIf { it.isNotEmpty() }?.let {
            val file = File(it.replace("file://", ""))
            DocumentPickerResult(file, file, displayName)
        }
    }

    override fun onCreateViewHook() {
        val resultHandler = ActivityResultCallback<Uri?> {
            handlePickedUri(it)
        }
        // The registration is bound to the view lifecycle owner.
        launcher = fragment.requireActivity().activityResultRegistry.register(
            scopedKey("GALLERY_PICKER"),
            fragment.viewLifecycleOwner,
            ActivityResultContracts.OpenDocument(),
            resultHandler
        )
    }

    override fun onDestroyViewHook() {
        // Setting the launcher to null after unregistering stops launchPicker from using a stale
        // launcher once the view is gone.
        launcher?.unregister()
        launcher = null
    }

}
