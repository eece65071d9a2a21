package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/** Settings of the e-KYC step: the providers offered and whether it may be skipped. */
@Serializable
data class EKycConfig(
    val providers: List<String>? = null,
    val skippable: Boolean? = null,
)

/** The generated serializer of EKycConfig, under the name the hand-written serializers use. */
object EKycConfigSerializer : kotlinx.serialization.KSerializer<EKycConfig> by EKycConfig.serializer()
