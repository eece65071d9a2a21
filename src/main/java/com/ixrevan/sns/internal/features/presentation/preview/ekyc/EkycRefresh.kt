/*
 * Refreshes eKYC by delegating straight to loadEkyc, adding no steps.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal suspend fun EkycViewModel.refreshEkyc() {
    loadEkyc()
}
