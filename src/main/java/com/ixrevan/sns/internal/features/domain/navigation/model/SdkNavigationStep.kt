/*
 * Pairs a navigation step with its restriction data.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

internal data class SdkNavigationStep(
    val stepType: NavigationStep,
    val data: NavigationRestriction,
) {
    /**
     * This is null for steps that are not NavigationItem, such as UnknownStepType.
     */
    val dataType: NavigationItem? = (stepType as? NavigationItem)
}
