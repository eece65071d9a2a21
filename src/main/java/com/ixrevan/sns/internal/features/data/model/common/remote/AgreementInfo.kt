package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/**
 * An agreement the applicant is asked to accept: its translation key, its details (the
 * translation keys it is made of, its link, privacy link and own text) and where it applies.
 */
@Serializable
data class AgreementInfo(
    val id: String? = null,
    val textKey: String = "agreements.privacyPolicy",
    val details: Details? = null,
    val location: Location? = null,
) {
    @Serializable
    data class Details(
        val keys: List<String>? = null,
        val link: String? = null,
        val privacyLink: String? = null,
        val text: String? = null,
    )

    @Serializable
    data class Location(val country: String? = null)
}
