package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/** The applicant's recorded consent. */
@Serializable
data class Agreement(
    val acceptedAt: String? = null,
    val source: String? = null,
    val items: List<AgreementInfo>? = null,
)

/** The generated serializer of Agreement, under the name the hand-written serializers use. */
object AgreementSerializer : kotlinx.serialization.KSerializer<Agreement> by Agreement.serializer()
