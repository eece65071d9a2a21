package com.ixrevan.sns.internal.features.data.model.common

/** The chip-reading settings the server sends for the NFC step, as raw text. */
data class ServerConfig(@JvmField val nfcConfig: String?)
