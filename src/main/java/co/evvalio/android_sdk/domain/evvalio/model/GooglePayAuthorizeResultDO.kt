package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Domain Object (DO) sealed class representing the result of a Google Pay authorization:
 * success, error or a required 3DS authentication.
 */
@StabilityInferred(parameters = 1)
sealed class GooglePayAuthorizeResultDO
