/*
 * Serializable SDK parameters with two maps whose values can be of any type. Those values are
 * handled by a contextual serializer that has to be registered in the serializers module when the
 * data is encoded or decoded. The companion builds serializers for the two maps and keeps lazily
 * created element serializers in an array indexed by property position.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.internal.features.data.model.common.remote.EKycConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SdkParamsDto(
    val documentsByCountries: Map<String, @Contextual Any>? = null,
    val tinCountryInfo: Map<String, @Contextual Any>? = null,
    val eKycConfig: EKycConfig? = null,
    val passiveLiveness: Boolean? = null,
) {
    /**
     * Each factory call creates a new map serializer, and the two maps use the same shape.
     */
    companion object {
        @JvmStatic
        fun documentsByCountriesSerializer(): KSerializer<Map<String, Any>> = MapSerializer(String.serializer(), ContextualSerializer(Any::class))

        @JvmStatic
        fun tinCountryInfoSerializer(): KSerializer<Map<String, Any>> = MapSerializer(String.serializer(), ContextualSerializer(Any::class))

        /** The serializers of the two map elements (0 and 1); the others have fixed serializers. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { documentsByCountriesSerializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { tinCountryInfoSerializer() },
            null,
            null,
        )
    }
}
