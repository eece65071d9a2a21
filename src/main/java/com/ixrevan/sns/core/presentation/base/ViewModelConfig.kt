package com.ixrevan.sns.core.presentation.base

/**
 * What a view model loads before it builds its view state: STRINGS (1), APPLICANT (2), or both
 * (3).
 */
data class ViewModelConfig(val flags: Int) {
    val needsStrings: Boolean get() = flags and STRINGS != 0
    val needsApplicant: Boolean get() = flags and APPLICANT != 0

    companion object {
        const val STRINGS = 1
        const val APPLICANT = 2
    }
}
