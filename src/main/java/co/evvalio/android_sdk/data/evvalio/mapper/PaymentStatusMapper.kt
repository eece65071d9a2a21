/*
 * Copies a payment status response field by field into the domain status model, with no conversion
 * or validation.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.StatusResponseDto
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import javax.inject.Inject

class PaymentStatusMapper @Inject constructor(

) {

    /**
     * All six fields pass through unchanged, so any null or malformed value in the response
     * reaches the domain model as is.
     */
    fun map(
        statusResponse: StatusResponseDto
    ): PaymentStatusDo = PaymentStatusDo(
        status = statusResponse.status,
        orderId = statusResponse.orderId,
        amount = statusResponse.amount,
        currency = statusResponse.currency,
        creationTimestamp = statusResponse.creationTimestamp,
        paymentTimestamp = statusResponse.paymentTimestamp
    )


}
