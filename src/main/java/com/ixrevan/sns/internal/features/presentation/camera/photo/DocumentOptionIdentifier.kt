/*
 * Identifies a document option by its country code together with an identity type.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import com.ixrevan.sns.internal.features.data.model.common.IdentityType

internal data class DocumentOptionIdentifier(
    override val countryCode: String,
    val identityType: IdentityType
) : DocumentOption
