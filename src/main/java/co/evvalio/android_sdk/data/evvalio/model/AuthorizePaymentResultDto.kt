/*
 * Sealed serializable base whose subclasses, such as AuthorizePaymentSuccessDto, represent payment
 * authorization outcomes.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.Serializable

@Serializable
sealed class AuthorizePaymentResultDto
