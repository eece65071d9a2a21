package com.ixrevan.sns.core.presentation.base

import com.ixrevan.sns.internal.features.data.model.common.ApplicantData
import com.ixrevan.sns.internal.features.data.repository.dynamic.StringResolver

/**
 * The data a view model builds its view state from: the strings and the applicant, each null
 * when not loaded (or not asked for in the ViewModelConfig).
 */
data class ScreenViewState(
    val strings: StringResolver?,
    val applicant: ApplicantData?,
)
