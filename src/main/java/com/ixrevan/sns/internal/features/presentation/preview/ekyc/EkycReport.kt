/*
 * Runs the given suspending block inside the view model's withErrorHandling wrapper.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal suspend fun EkycViewModel.reportEkycErrors(block: suspend () -> Unit) {
    withErrorHandling(block)
}
