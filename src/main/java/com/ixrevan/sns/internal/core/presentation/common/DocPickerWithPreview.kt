/*
 * Lets a questionnaire screen get a document from the camera or the gallery, and has the user
 * confirm it in a preview screen before the document is delivered. Both pickers send their result
 * to a preview opened for result under "REQUEST_PHOTO_VIEWER", and the listener registered in
 * onCreateViewHook routes the answer to onPickerResult. The picked file and the originating
 * request are kept in ArgumentProperty fields until the preview answers. On acceptance, the chosen
 * rotation is applied to the file and the file goes to onDocumentPicked; on a retake, the same
 * source is reopened; any other answer clears both fields.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.camera.CameraPickerFragment
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.domain.ExifRotator
import com.ixrevan.sns.internal.features.domain.documents.CameraRequest
import com.ixrevan.sns.internal.features.domain.documents.GalleryRequest
import com.ixrevan.sns.internal.features.domain.documents.PreviewAccepted
import com.ixrevan.sns.internal.features.domain.documents.PreviewImage
import com.ixrevan.sns.internal.features.domain.documents.PreviewResult
import com.ixrevan.sns.internal.features.domain.documents.PreviewRetake
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.PhotoDocumentPickerFragment
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimpleDocumentViewerFragment
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment

internal class DocPickerWithPreview(
    fragment: SNSQuestionnaireFragment,
    private val exifRotator: ExifRotator,
    private val onDocumentPicked: (DocumentPickerResult) -> Unit
) : LifecycleComponent(fragment, null) {

    override val logPrefix: String = "DocPickerWithPreview"

    /**
     * This component is passed as the parent, and each photo the camera returns goes straight to
     * the preview.
     */
    private val cameraPicker: CameraPickerFragment = CameraPickerFragment(this) {
        showDocumentPreview(it)
    }

    /**
     * The parent constructor of GalleryPicker makes it share this component's fragment.
     */
    private val galleryPicker = GalleryPicker(this) {
        showDocumentPreviewFromPicker(it)
    }

    /**
     * Holds the camera or gallery request that a retake should repeat. The screen sets it when it
     * opens the first picker.
     */
    var pendingRequest: Parcelable? by ArgumentProperty("PENDING_DOCUMENT_PICKER_REQUEST", Parcelable::class.java)

    /**
     * Holds the file currently shown in the preview until the preview reports back; every outcome
     * in onPickerResult clears it.
     */
    private var pendingResult: DocumentPickerResult? by ArgumentProperty("PENDING_DOCUMENT_PICKER_RESULT", DocumentPickerResult::class.java)

    private fun showDocumentPreview(file: DocumentPickerResult) {
        // Must be stored before navigating, because the preview's answer arrives later through the
        // fragment result listener, not as a return value of this call.
        pendingResult = file
        fragment.navigateTo(
            SimpleDocumentViewerFragment().apply {
                arguments = bundleOf(
                    "image_data" to PreviewImage(file.file, file.rotation, null),
                    "doc_set_type" to fragment.idDocSetType,
                )
            }.forResult("REQUEST_PHOTO_VIEWER"),
            "SNSSimpleDocumentViewerFragment",
        )
    }

    private fun showDocumentPreviewFromPicker(file: DocumentPickerResult) {
        pendingResult = file
        fragment.navigateTo(
            SimpleDocumentViewerFragment().apply {
                arguments = bundleOf(
                    "image_data" to PreviewImage(file.file, file.rotation, null),
                    "doc_set_type" to fragment.idDocSetType,
                )
            }.forResult("REQUEST_PHOTO_VIEWER"),
            "SNSSimpleDocumentViewerFragment",
        )
    }

    override fun onCreateViewHook() {
        // Registered on the activity's fragment manager and bound to the view lifecycle, so the
        // listener is removed when the view is destroyed and added again each time the view is
        // created.
        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_PHOTO_VIEWER", fragment.viewLifecycleOwner
        ) { key: String, data: Bundle ->
            onPickerResult(key, data)
        }
    }

    private fun onPickerResult(key: String, data: Bundle) {
        // A missing result, or one of another type, becomes null and falls into the else branch.
        when (val result = data.getParcelableCompat("result_data", PreviewResult::class.java, null)) {
            is PreviewAccepted -> {
                val rotation = result.rotation
                // The flow is finished, so there is no longer a request that a retake would
                // repeat.
                pendingRequest = null
                val file = pendingResult
                if (file != null) {
                    pendingResult = null
                    // Rotation is applied only when the result has a path and the preview reported
                    // a rotation. The file is delivered to onDocumentPicked in either case.
                    file.file?.let { savePath ->
                        if (rotation != null) {
                            exifRotator.applyRotation(rotation, savePath)
                        }
                    }
                    onDocumentPicked.invoke(file)
                }
            }
            is PreviewRetake -> {
                // If the pending request is neither a gallery nor a camera request, including
                // null, a retake only clears the result and reopens nothing.
                pendingResult = null
                // Reopen the source the pending document was requested from
                when (val request = pendingRequest) {
                    is GalleryRequest -> {
                        pendingRequest = request
                        galleryPicker.launchPicker(request)
                    }
                    is CameraRequest -> {
                        // The retake repeats the camera request with captureOnly set to true. That
                        // copy becomes the pending request, so any later retake reuses it.
                        val newExtras = request.copy(captureOnly = true)
                        pendingRequest = newExtras
                        // Navigation goes through the camera picker's fragment, with the camera
                        // opened for result under "REQUEST_CAMERA_PICKER".
                        cameraPicker.fragment.navigateTo(
                            PhotoDocumentPickerFragment.newInstance(newExtras).forResult("REQUEST_CAMERA_PICKER"),
                            "SNSPhotoDocumentPickerFragment2",
                        )
                    }
                }
            }
            else -> {
                // Any other answer, including a missing result, abandons the flow and clears both
                // stored values.
                pendingRequest = null
                pendingResult = null
            }
        }
    }
}
