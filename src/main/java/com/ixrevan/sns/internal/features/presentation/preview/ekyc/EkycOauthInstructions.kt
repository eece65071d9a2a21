/*
 * Immutable holder of the nullable title, body and button texts, any of which may be absent.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal data class EkycOauthInstructions(
    val title: CharSequence?,
    val body: CharSequence?,
    val buttonText: CharSequence?,
)
