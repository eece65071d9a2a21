/*
 * Display pair of an amount's value text and its currency symbol or code.
 */
package co.evvalio.android_sdk.ui.common.amount

import androidx.compose.runtime.Immutable

@Immutable
data class AmountUiState(
    val value: String,
    val currency: String
)
