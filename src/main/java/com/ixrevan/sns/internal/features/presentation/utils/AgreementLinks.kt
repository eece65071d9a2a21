package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementInfo

/** Where a link in the agreements text leads. */
sealed class AgreementLink

/** An address to open. */
data class RawLink(val link: String) : AgreementLink()

/** A text to show in the SDK. */
data class ContentLink(val text: String) : AgreementLink()

/** Tells the agreements shown as the client's own linked note (custom privacy texts) apart. */
class AgreementFilter {
    fun accepts(agreement: AgreementInfo): Boolean =
        agreement.details?.keys?.any { key -> AgreementTextFormatter.customPrivacyTags.any { key.contains(it) } } == true
}
