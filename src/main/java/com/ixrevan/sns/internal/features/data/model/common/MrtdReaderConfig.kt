package com.ixrevan.sns.internal.features.data.model.common

/** Where the NFC chip reader sends the chip data, and its credentials. */
data class MrtdReaderConfig(
    @JvmField val kinegramUrl: String,
    @JvmField val kinegramAccessKey: String,
    @JvmField val kinegramClientId: String,
)
