/*
 * Serializable Google Pay payment data request that combines tokenized card methods, transaction
 * parameters and merchant info on top of BaseRequest.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
class GooglePayPaymentDataRequestDto(
    val allowedPaymentMethods: List<TokenizedCardPaymentMethod>,
    val transactionInfo: GooglePayTransactionParamsDto,
    val merchantInfo: GooglePayMerchantInfoDto,
) : BaseRequest()
