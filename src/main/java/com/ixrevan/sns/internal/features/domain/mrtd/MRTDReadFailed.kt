/*
 * Turns a nullable exception into an MRTDReadError that always has readable text.
 */
package com.ixrevan.sns.internal.features.domain.mrtd

internal data class MRTDReadFailed(
    val t: Exception?,
) : MRTDReadError {

    /**
     * A null exception or a null message gives "Unknown error".
     */
    val message = t?.message ?: "Unknown error"

    override fun errorMessage(): String = message
}
