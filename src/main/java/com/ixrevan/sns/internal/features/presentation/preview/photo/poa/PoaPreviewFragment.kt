/*
 * Proof-of-address camera screen that takes its document from the arguments, shows the step's hint
 * from the view model's state, and passes each photo taken to the view model's submit.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment
import java.io.File

/** The proof-of-address step: a photo (or picked file) of the document, uploaded. */
class PoaPreviewFragment : CameraFragment() {

    /**
     * This getter runs on every access; without a "document" argument it falls back to a
     * PROOF_OF_RESIDENCE document with "UTILITY_BILL".
     */
    override val document: Document
        get() = arguments?.getParcelableCompat(ARG_DOCUMENT, Document::class.java, null)
            ?: Document(DataTypeModel("PROOF_OF_RESIDENCE"), "UTILITY_BILL")

    /**
     * The factory receives the document resolved above, the fragment itself, the service locator
     * and the raw arguments.
     */
    override val viewModel: PoaViewModel by viewModels { PoaViewModelFactory(document, this, serviceLocator, arguments) }

    override val screen: Screen get() = Screen.IdentityScreen

    /**
     * Uses the document's type value, so the fallback document gives PROOF_OF_RESIDENCE.
     */
    override val idDocSetType: String get() = document.type.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only PoaViewState values change the hint; the hint text is shown, or the title when the
        // hint is null.
        viewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { state ->
            (state as? PoaViewModel.PoaViewState)?.let { hintView?.text = it.hint ?: it.title }
        }
    }

    override fun onPhotoTaken(file: File) = viewModel.submit(file)

    companion object {
        const val ARG_DOCUMENT = "document"

        // Puts the document under ARG_DOCUMENT, the key the document getter reads back.
        fun newInstance(document: Document): PoaPreviewFragment = PoaPreviewFragment().apply { arguments = bundleOf(ARG_DOCUMENT to document) }
    }
}
