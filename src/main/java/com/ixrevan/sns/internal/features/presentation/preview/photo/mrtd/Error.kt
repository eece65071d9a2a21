/*
 * PreviewState variant with a title, an optional subtitle, retry and skip labels, and a nullable
 * fallback IdDocSetConfig.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import com.ixrevan.sns.internal.features.data.model.common.IdDocSetConfig

internal data class Error(
    val title: CharSequence?,
    val subtitle: CharSequence? = null,
    val actionRetry: CharSequence?,
    val actionSkip: CharSequence?,
    val fallbackDocument: IdDocSetConfig?,
) : PreviewState()
