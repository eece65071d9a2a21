/*
 * Sealed base for payment inputs, extended by AuthorizeCardPaymentParamsDO and
 * AuthorizeTokenPaymentParamsDO for exhaustive `when` branching.
 */
package co.evvalio.android_sdk.domain.evvalio.model

sealed class AuthorizePaymentParamsDO
