/*
 * Converts three-letter country codes to two-letter ones using a lookup built once from every
 * locale the runtime reports.
 */
package co.evvalio.android_sdk.data.google_pay.mapper

import java.util.Locale
import javax.inject.Inject

class CountryCodeMapper @Inject constructor() {
    /**
     * Locales whose three-letter lookup throws are keyed by an empty string; duplicate keys keep
     * the last locale's country.
     */
    private val countryCodeMap = Locale.getAvailableLocales()
        .map { Pair(runCatching { it.isO3Country }.getOrDefault(""), it.country) }
        .toMap()

    fun mapToISOAlpha2Code(countryCode: String): String {
        val isISOAlpha3Format = countryCode.length == ISO_ALPHA_3_COUNTRY_CODE_LENGTH
        var alpha2Code = countryCode

        if (isISOAlpha3Format) {
            // A three-letter code missing from the map becomes an empty string, for example "XYZ";
            // other lengths pass through unchanged.
            alpha2Code = countryCodeMap[alpha2Code] ?: ""
        }

        return alpha2Code
    }

    companion object {
        private const val ISO_ALPHA_3_COUNTRY_CODE_LENGTH = 3
    }
}
