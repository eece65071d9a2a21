package com.ixrevan.sns.internal.features.presentation.esign

import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.AppLogs
import kotlinx.coroutines.delay

/**
 * Downloads the document with the given id into a PDF file named after the document
 * and reports the result to the view model.
 */
suspend fun DocumentDownloadContinuation(documentId: Int, viewModel: ESignViewModel): Unit {
    AppLogs.instance.logger.d("SNSESignViewModel", "onDocumentClick: downloading $documentId", null)
    val docs = viewModel.documents
    // Without loaded documents nothing is downloaded and neither callback runs.
    if (docs == null) return
    // Keeps only letters and digits, so "Tax form 2" becomes "esign_Taxform2.pdf"; an unknown id
    // or null name uses a millisecond timestamp instead.
    val fileName = docs.items?.firstOrNull { it.id == documentId }?.name?.filter { it.isLetterOrDigit() }?.let { "esign_$it.pdf" } ?: "esign_${System.currentTimeMillis()}.pdf"
    val result = viewModel.documentUseCase.download(viewModel.downloadDir, viewModel.applicantRepository, documentId, fileName)
    // The delay comes after the download, before either callback.
    if (FeatureFlags.eSignDelayEnabled.isEnabled()) delay(500)
    result.onSuccess { viewModel.onDocumentDownloaded(documentId, it) }
    result.exceptionOrNull()?.let { viewModel.onDocumentDownloadFailed(documentId, it) }
}
