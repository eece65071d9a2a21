/*
 * Successful Google Pay authorization result, whose transaction id may be null.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class GooglePayAuthorizeSuccessDO(
    val transactionId: String?= null
) : GooglePayAuthorizeResultDO()
