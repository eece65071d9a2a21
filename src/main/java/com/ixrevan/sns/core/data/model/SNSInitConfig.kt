package com.ixrevan.sns.core.data.model

import kotlinx.serialization.Serializable

/** What the SDK tells the server when it starts: who it is and on what device. */
@Serializable
data class SNSInitConfig(
    val sdkVersion: String,
    val platform: String = "android",
    val osVersion: String? = null,
    val device: String? = null,
    val packageName: String? = null,
    val locale: String? = null,
)
