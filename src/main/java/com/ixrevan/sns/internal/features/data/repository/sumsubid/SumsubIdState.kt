package com.ixrevan.sns.internal.features.data.repository.sumsubid

/**
 * Where the Sumsub ID sign-in is: the e-mail or phone used, the server's session for the code
 * confirmation, the token got after confirming, and whether the profile was reused. Everything is
 * null before the sign-in starts.
 */
data class SumsubIdState(
    val identifier: String? = null,
    val confirmationId: String? = null,
    val token: String? = null,
    val reused: Boolean? = null,
)
