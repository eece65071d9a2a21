package com.ixrevan.sns.internal.core.presentation.widget.autocompletePhone.util

/** A plausible phone number: 6 to 15 digits (E.164 allows at most 15), separators ignored. */
fun isValidPhoneNumber(number: String): Boolean {
    val digits = number.filter { it.isDigit() }
    val allowed = number.all { it.isDigit() || it in " +-()." }
    return allowed && digits.length in 6..15
}
