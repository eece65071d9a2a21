/*
 * Suspending wrapper that hands document loading entirely to the given view model.
 */
package com.ixrevan.sns.internal.features.presentation.esign

/**
 * Calls viewModel.loadDocuments()
 */
suspend fun ESignLoadContinuation(viewModel: ESignViewModel): Unit {
    viewModel.loadDocuments()
}
