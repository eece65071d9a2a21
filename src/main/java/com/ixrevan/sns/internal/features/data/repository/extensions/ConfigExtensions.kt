package com.ixrevan.sns.internal.features.data.repository.extensions

/** What screens read from the session's configuration. */
interface ConfigExtensions {
    /** The session's language tag. */
    val locale: String
}
