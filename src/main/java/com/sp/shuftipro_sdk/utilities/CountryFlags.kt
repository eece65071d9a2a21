package com.sp.shuftipro_sdk.utilities

import java.util.Locale

/** Flag emoji of a country, made from the regional indicator letters of its ISO code. */
object CountryFlags {

    /** The flag of a two-letter code in any case; any other text gives an empty string. */
    fun getCountryFlag(code: String?): String {
        val iso = code?.trim()?.uppercase(Locale.ROOT) ?: return ""
        if (iso.length != 2 || !iso.all { it in 'A'..'Z' }) {
            return ""
        }
        val first = Character.codePointAt(iso, 0) - 'A'.code + 0x1F1E6
        val second = Character.codePointAt(iso, 1) - 'A'.code + 0x1F1E6
        return String(Character.toChars(first)) + String(Character.toChars(second))
    }
}
