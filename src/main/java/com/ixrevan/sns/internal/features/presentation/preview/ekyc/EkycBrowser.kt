/*
 * Builds an eKYC browser state from the caller's title, URL and external flag, plus a localized
 * label fetched by key.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal suspend fun EkycViewModel.ekycBrowserState(
    title: String,
    url: String,
    allowExternal: Boolean,
): EKycBrowserState {
    return EKycBrowserState(
        title = title,
        url = url,
        allowExternal = allowExternal,
        externalBrowserLabel = getString("sns_ekyc_external_browser"),
    )
}
