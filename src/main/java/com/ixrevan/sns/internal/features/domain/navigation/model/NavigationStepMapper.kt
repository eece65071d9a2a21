/*
 * Converts any navigation step into a DataTypeModel: data-carrying items supply their own model,
 * video ident gets a fixed type, and the remaining steps share one unknown type.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel

/**
 * Because this when has no else branch, adding a new NavigationStep subtype stops compilation
 * until it gets a branch here.
 */
internal fun toCommonType(navigationStep: NavigationStep): DataTypeModel = when (navigationStep) {
    is NavigationItem -> navigationStep.getNavigationData()
    NavigationStep.VideoIdentStep -> DataTypeModel("VIDEO_IDENT")
    // These steps carry no data type of their own, so they are reported like unrecognized steps.
    NavigationStep.AgreementStep,
    NavigationStep.RestrictedAccessStep,
    NavigationStep.ReusableKycAgreementStep,
    NavigationStep.ReusableKyc2faStep,
    NavigationStep.ResubmissionOverviewStep,
    NavigationStep.StepTypeIntro,
    NavigationStep.StepTypeStatus,
    NavigationStep.StepTypePreview,
    NavigationStep.StepTypeComplete,
    is UnknownStepType -> DataTypeModel("TYPE_UNKNOWN")
}
