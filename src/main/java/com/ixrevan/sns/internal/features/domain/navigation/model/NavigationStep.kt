package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionDto

/**
 * A step of the verification flow as the server's navigation names it: a document-set step
 * (NavigationItem), one of the screens below, or a step type this SDK does not know.
 */
sealed interface NavigationStep {
    /** The welcome screen. */
    object StepTypeIntro : NavigationStep

    /** The welcome screen with the agreements to accept. */
    object StepTypePreview : NavigationStep

    /** Everything is submitted and the review is running. */
    object StepTypeStatus : NavigationStep

    /** The review is finished. */
    object StepTypeComplete : NavigationStep

    object AgreementStep : NavigationStep
    object RestrictedAccessStep : NavigationStep
    object ResubmissionOverviewStep : NavigationStep
    object ReusableKycAgreementStep : NavigationStep
    object ReusableKyc2faStep : NavigationStep
    object VideoIdentStep : NavigationStep
}

typealias WelcomeStep = NavigationStep.StepTypeIntro
typealias WelcomeWithAgreementStep = NavigationStep.StepTypePreview
typealias VerificationInProgressStep = NavigationStep.StepTypeStatus
typealias VerificationCompletedStep = NavigationStep.StepTypeComplete
typealias AgreementStep = NavigationStep.AgreementStep
typealias RestrictedAccessStep = NavigationStep.RestrictedAccessStep
typealias ResubmissionOverviewStep = NavigationStep.ResubmissionOverviewStep
typealias ReusableKycAgreementStep = NavigationStep.ReusableKycAgreementStep
typealias ReusableKyc2faStep = NavigationStep.ReusableKyc2faStep
typealias VideoIdentStep = NavigationStep.VideoIdentStep

/** What the server restricts about the current step, if anything. */
data class NavigationRestriction(val restriction: RestrictionDto?)

/** Step parameters: the documents accepted per country, tax-id formats, passive liveness. */
data class NavigationParams(
    val documentsByCountries: Map<String, Any>?,
    val tinCountryInfo: Map<String, Any>?,
    val passiveLiveness: Boolean?,
)

/** The review the applicant is in: its level. */
data class ApplicantReview(val levelName: String?)
