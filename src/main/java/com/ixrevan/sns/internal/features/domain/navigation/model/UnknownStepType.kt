/*
 * Keeps an unrecognized step type string and prints it as Unknown(stepType=...).
 */
package com.ixrevan.sns.internal.features.domain.navigation.model

internal data class UnknownStepType(val stepType: String) : NavigationStep {
    override fun toString(): String = "Unknown(stepType=$stepType)"
}
