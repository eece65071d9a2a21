package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.internal.features.data.model.common.remote.EKycConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class SdkParamsDto(
    val documentsByCountries: Map<String, @Contextual Any>? = null,
    val tinCountryInfo: Map<String, @Contextual Any>? = null,
    val eKycConfig: EKycConfig? = null,
    val passiveLiveness: Boolean? = null,
)
