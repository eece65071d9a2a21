package com.ixrevan.sns.internal.features.presentation.camera.photo

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.features.data.model.common.Document
import java.io.File
import kotlinx.coroutines.launch

/** The document step's actions that run in coroutines. */
object PhotoTypeSelection {

    @JvmStatic
    fun select(viewModel: PhotoViewModel, item: ChooserItem) {
        viewModel.viewModelScope.launch { viewModel.selectOption(item) }
    }

    /** Renders each view state while the screen's view is started. */
    @JvmStatic
    fun observe(fragment: PhotoCameraFragment, viewModel: PhotoViewModel, render: (Any?) -> Unit) {
        viewModel.viewState.collectWithLifecycle(fragment.viewLifecycleOwner) { render(it) }
    }

    /** Uploads one photo; after the last one the step ends. Failures are shown as errors. */
    @JvmStatic
    fun upload(fragment: PhotoCameraFragment, document: Document, file: File, last: Boolean) {
        val viewModel = fragment.viewModel.value as PhotoViewModel
        val repository = fragment.serviceLocator.applicantRepository.value
        fragment.lifecycleScope.launch {
            viewModel.showProgress(true)
            try {
                repository.uploadDocument(document, file, null)
                if (last) fragment.onDocumentUploaded()
            } catch (e: Exception) {
                fragment.photos.remove(file)
                viewModel.throwError(e, document.type.value)
            } finally {
                viewModel.showProgress(false)
            }
        }
    }
}
