/*
 * Takes one photo per side listed in its CameraRequest argument and, once all are taken, sets them
 * as the fragment result. It has no view model of its own: it borrows the parent fragment's or the
 * activity's and fails if neither is available. The taken list is both the result and the counter
 * that picks the next side. newInstance stores the request in the arguments, which are read again
 * on every access.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentResult
import com.ixrevan.sns.internal.features.data.model.common.DocumentResults
import com.ixrevan.sns.internal.features.domain.documents.CameraRequest
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment
import java.io.File

/**
 * Photographs a document side by side, as the CameraRequest asks, and returns the photos
 * (DOCUMENT_RESULTS, and the first as DOCUMENT_RESULT).
 */
class PhotoDocumentPickerFragment : CameraFragment() {

    /**
     * The argument is set by newInstance; if it is missing, the non-null assertion throws.
     */
    private val request: CameraRequest get() = requireArguments().getParcelableCompat(ARG_REQUEST, CameraRequest::class.java, null)!!

    /**
     * Looks first at a FragmentResultHelper parent, then at a ViewModelHolder activity, and throws
     * when neither supplies one.
     */
    override val viewModel: BaseViewModel get() = (parentFragment as? FragmentResultHelper)?.viewModel
        ?: (activity as? com.ixrevan.sns.core.presentation.base.ViewModelHolder)?.viewModel
        ?: error("No host view model")

    override val screen: Screen get() = Screen.CameraScreen

    override val idDocSetType: String get() = request.document.type.value

    override val document: Document get() = request.document

    /**
     * Capture-only requests hide the gallery button.
     */
    override val allowGallery: Boolean get() = !request.captureOnly

    /**
     * Photos taken so far, in side order; its size is the index of the next side.
     */
    private val taken = ArrayList<DocumentResult>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSide()
    }

    /**
     * With sides [FRONT_SIDE, BACK_SIDE], zero photos taken gives FRONT_SIDE and one gives
     * BACK_SIDE; the result is null past the end or when sides is empty.
     */
    private fun currentSide(): String? = request.sides.getOrNull(taken.size)

    private fun showSide() {
        // With no side to show, the hint shows the document type instead.
        hintView?.text = currentSide() ?: request.document.docType
    }

    override fun onPhotoTaken(file: File) {
        // The side is read before the add, so each photo gets the side it was asked for.
        taken += DocumentResult(request.document.copy(side = currentSide()), file)
        // With an empty sides list, 1 < 0 is false, so the first photo ends the step with a null
        // side.
        if (taken.size < request.sides.size) {
            showSide()
            return
        }
        // The whole list goes under DOCUMENT_RESULTS and its first entry under DOCUMENT_RESULT.
        setResult(bundleOf("DOCUMENT_RESULTS" to DocumentResults(taken.toList()), "DOCUMENT_RESULT" to taken.first()))
    }

    companion object {
        private const val ARG_REQUEST = "camera_request"

        fun newInstance(request: CameraRequest): PhotoDocumentPickerFragment =
            PhotoDocumentPickerFragment().apply { arguments = bundleOf(ARG_REQUEST to request) }
    }
}
