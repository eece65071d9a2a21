/*
 * Error result of a Google Pay authorization, where the code and message may be null and the
 * status defaults to -1.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class GooglePayAuthorizeErrorDO(
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val status: Int =  -1,
): GooglePayAuthorizeResultDO()
