/*
 * Google Pay authorization result that needs 3DS, carrying the 3DS URL and transaction id, with a
 * status that defaults to 2000.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class GooglePayAuthorizeRequires3DSDO(
    val url3ds: String,
    val transactionId: String,
    val status: Int = 2000
) : GooglePayAuthorizeResultDO()
