/*
 * Groups the server's navigation state and current step with an optional version, params and
 * applicant review.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

internal data class ServerNavigationState(
    val navigation: SdkNavigationState,
    val step: SdkNavigationStep,
    val version: String?,
    val params: NavigationParams?,
    val applicantReview: ApplicantReview?,
)
