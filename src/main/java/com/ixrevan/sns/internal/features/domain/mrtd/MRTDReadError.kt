package com.ixrevan.sns.internal.features.domain.mrtd

/** Why reading a passport chip failed. */
interface MRTDReadError {
    fun errorMessage(): String
}
