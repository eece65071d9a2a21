/*
 * Serializable navigation state response where only step must be present; navigation defaults to a
 * fresh SdkNavigationDto and the other fields default to null.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ServerNavigationStateDto(
    val navigation: SdkNavigationDto = SdkNavigationDto(),
    val params: SdkParamsDto? = null,
    val step: SdkStepDto,
    val version: String? = null,
    val applicantReview: ApplicantReviewDto? = null
) {
    companion object {}
}
