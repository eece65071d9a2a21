/*
 * Holds one field's validation outcome, with an optional error message.
 */
package co.evvalio.android_sdk.data.common.mapper

internal data class ValidationResult(
    val fieldName: String,
    val isValid: Boolean,
    val errorMessage: String? = null
)
