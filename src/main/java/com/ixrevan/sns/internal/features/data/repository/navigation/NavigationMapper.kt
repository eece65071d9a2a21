/*
 * Converts a deserialized server navigation DTO into the domain ServerNavigationState in one call
 * that keeps no state between calls. mapToNavigation reads the navigation flags, the current step,
 * the version, the optional params and the optional applicant review, and builds each domain part
 * on its own. Top-level step names are matched exactly. For the idDocSet step, the document-set
 * type is matched by prefix, and the selfie, proof-of-residence and questionnaire types also get
 * fields from the nested idDocSet. Names it does not recognise become UnknownStepType or
 * UnknownNavigationData instead of causing an error, so the caller has to handle those fallback
 * types.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.internal.features.domain.navigation.model.AgreementStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ApplicantData
import com.ixrevan.sns.internal.features.domain.navigation.model.ApplicantReview
import com.ixrevan.sns.internal.features.domain.navigation.model.ESign
import com.ixrevan.sns.internal.features.domain.navigation.model.Ekyc
import com.ixrevan.sns.internal.features.domain.navigation.model.EmailVerification
import com.ixrevan.sns.internal.features.domain.navigation.model.Identity
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationParams
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationRestriction
import com.ixrevan.sns.internal.features.domain.navigation.model.PhoneVerification
import com.ixrevan.sns.internal.features.domain.navigation.model.ProofOfResidence
import com.ixrevan.sns.internal.features.domain.navigation.model.Questionnaire
import com.ixrevan.sns.internal.features.domain.navigation.model.RestrictedAccessStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ReusableKyc2faStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ReusableKycAgreementStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ResubmissionOverviewStep
import com.ixrevan.sns.internal.features.domain.navigation.model.Selfie
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationState
import com.ixrevan.sns.internal.features.domain.navigation.model.SdkNavigationStep
import com.ixrevan.sns.internal.features.domain.navigation.model.ServerNavigationState
import com.ixrevan.sns.internal.features.domain.navigation.model.UnknownNavigationData
import com.ixrevan.sns.internal.features.domain.navigation.model.UnknownStepType
import com.ixrevan.sns.internal.features.domain.navigation.model.VerificationCompletedStep
import com.ixrevan.sns.internal.features.domain.navigation.model.VerificationInProgressStep
import com.ixrevan.sns.internal.features.domain.navigation.model.VideoIdentStep
import com.ixrevan.sns.internal.features.domain.navigation.model.WelcomeStep
import com.ixrevan.sns.internal.features.domain.navigation.model.WelcomeWithAgreementStep

/**
 * Has no fields, so each result depends only on the DTO passed in.
 */
internal object NavigationMapper {

    /**
     * The version is copied unchanged. params and applicantReview stay null when the DTO has no
     * such objects.
     */
    fun mapToNavigation(dto: ServerNavigationStateDto): ServerNavigationState {
        return ServerNavigationState(
            navigation = with(dto.navigation) {
                // A missing flag counts as false, so an empty navigation object turns off back,
                // forward and skip. The values are passed by position, in back, forward, skip
                // order.
                SdkNavigationState(
                    canGoBack ?: false,
                    canGoForward ?: false,
                    canSkip ?: false
                )
            },
            step = with(dto.step) {
                // Each stepType string produces exactly one step object. The restriction is
                // wrapped in NavigationRestriction as it is, even when it is null.
                SdkNavigationStep(
                    stepType = when (stepType) {
                        "welcome" -> WelcomeStep
                        "agreement" -> AgreementStep
                        "welcomeWithAgreement" -> WelcomeWithAgreementStep
                        "restrictedAccess" -> RestrictedAccessStep
                        "verificationCompleted" -> VerificationCompletedStep
                        "verificationInProgress" -> VerificationInProgressStep
                        "resubmissionOverview" -> ResubmissionOverviewStep
                        "idDocSet" -> {
                            // Branches are tested from top to bottom and the first matching prefix
                            // wins, so IDENTITY2 becomes Identity. Any new type whose name starts
                            // with an existing prefix must go above that prefix's branch. The full
                            // type string is kept in each result.
                            when {
                                // A missing set type gives UnknownStepType with the text
                                // idDocSet:null, which keeps it apart from an unknown top-level
                                // step. After this check, the compiler treats idDocSetType as
                                // non-null in the branches below.
                                idDocSetType == null -> UnknownStepType("$stepType:null")
                                idDocSetType.startsWith("APPLICANT_DATA") -> ApplicantData(idDocSetType)
                                idDocSetType.startsWith("EMAIL_VERIFICATION") -> EmailVerification(idDocSetType)
                                idDocSetType.startsWith("PHONE_VERIFICATION") -> PhoneVerification(idDocSetType)
                                idDocSetType.startsWith("IDENTITY") -> Identity(idDocSetType)
                                // videoRequired comes from the nested idDocSet as a raw string and
                                // is null when that object is missing.
                                idDocSetType.startsWith("SELFIE") -> Selfie(
                                    idDocSetType,
                                    idDocSet?.videoRequired
                                )

                                // Only proof of residence takes captureMode; the other set types
                                // ignore it.
                                idDocSetType.startsWith("PROOF_OF_RESIDENCE") -> ProofOfResidence(
                                    idDocSetType,
                                    captureMode = idDocSet?.captureMode
                                )

                                idDocSetType.startsWith("E_KYC") -> Ekyc(idDocSetType)
                                idDocSetType.startsWith("E_SIGN") -> ESign(idDocSetType)
                                // questionnaireDefId comes from idDocSet. A set type that matches
                                // no prefix goes to UnknownNavigationData, which keeps the string.
                                idDocSetType.startsWith("QUESTIONNAIRE") -> Questionnaire(
                                    idDocSetType,
                                    questionnaireDefId = idDocSet?.questionnaireDefId
                                )

                                else -> UnknownNavigationData(idDocSetType)
                            }
                        }

                        "reusableKycAgreement" -> ReusableKycAgreementStep
                        "reusableKyc2fa" -> ReusableKyc2faStep

                        "videoIdent" -> VideoIdentStep

                        else -> UnknownStepType(stepType)
                    },
                    data = NavigationRestriction(restriction)
                )
            },

            version = dto.version,

            params = dto.params?.run {
                // Only documentsByCountries, tinCountryInfo and passiveLiveness are passed on; any
                // other fields of params are dropped here.
                NavigationParams(
                    documentsByCountries = documentsByCountries,
                    tinCountryInfo = tinCountryInfo,
                    passiveLiveness = passiveLiveness
                )
            },
            applicantReview = dto.applicantReview?.run { ApplicantReview(levelName = levelName) }
        )
    }
}
