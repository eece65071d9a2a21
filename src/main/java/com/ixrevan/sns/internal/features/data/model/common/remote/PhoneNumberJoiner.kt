package com.ixrevan.sns.internal.features.data.model.common.remote

/** Builds the full phone number from a dial code and the local number. */
object PhoneNumberJoiner {
    /** "+49" and "151 23" give "+4915123"; a missing code gives the number alone, digits only. */
    @JvmStatic
    fun join(countryCode: String?, number: String): String {
        val digits = number.filter { it.isDigit() }
        if (digits.isEmpty()) return ""
        val code = countryCode?.filter { it.isDigit() }.orEmpty()
        if (code.isEmpty()) return digits
        return "+" + code + digits
    }
}
