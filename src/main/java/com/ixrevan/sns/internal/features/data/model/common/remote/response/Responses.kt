package com.ixrevan.sns.internal.features.data.model.common.remote.response

import kotlinx.serialization.Serializable

/** The id of a sent confirmation code, and whether the code was verified. */
@Serializable
data class IdentifierConfirmationResponse(
    val id: String? = null,
    val verified: Boolean? = null,
    val codeLength: Int? = null,
)

/** Proof-of-residence step settings: accepted documents and capture options. */
@Serializable
data class PoaStepSettingsResponse(
    val id: String? = null,
    val docTypes: List<String>? = null,
    val captureMode: String? = null,
)

/** A questionnaire definition: sections of fields. */
@Serializable
data class QuestionnaireResponse(
    val id: String? = null,
    val title: String? = null,
    val sections: List<Section> = emptyList(),
) {
    @Serializable
    data class Section(
        val id: String,
        val title: String? = null,
        val items: List<FieldResponse> = emptyList(),
    )
}

/** The reply to a video-ident application: the call room and its token. */
@Serializable
data class VideoIdentApplyResponse(
    val roomId: String? = null,
    val token: String? = null,
)

/** A restriction of the current step (e.g. allowed only from certain countries). */
@Serializable
data class RestrictionDto(
    val type: String? = null,
    val allowedCountries: List<String>? = null,
    val message: String? = null,
)

/** The generated serializer of RestrictionDto, under the name the hand-written serializers use. */
object RestrictionDtoSerializer : kotlinx.serialization.KSerializer<RestrictionDto> by RestrictionDto.serializer()
