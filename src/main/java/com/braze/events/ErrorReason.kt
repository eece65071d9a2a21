/*
 * Closed set of error reasons; only RateLimited carries data, while the others are singleton
 * objects.
 */
package com.braze.events

import java.util.Date

sealed class ErrorReason {
    data class RateLimited(val until: Date) : ErrorReason()
    object ServerError : ErrorReason()
    object ClientError : ErrorReason()
    object InvalidServerData : ErrorReason()
    object SdkDisabled : ErrorReason()
}
