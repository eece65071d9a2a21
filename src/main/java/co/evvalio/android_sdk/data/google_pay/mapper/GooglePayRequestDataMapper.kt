/*
 * Turns a domain payment request into the Google Pay request object. It builds transaction info
 * from the request, asks the config builder for card parameters and a gateway tokenization spec
 * for the merchant, then combines them into a single tokenized card payment method.
 */
package co.evvalio.android_sdk.data.google_pay.mapper

import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder
import co.evvalio.android_sdk.data.google_pay.model.GooglePayMerchantInfoDto
import co.evvalio.android_sdk.data.google_pay.model.GooglePayPaymentDataRequestDto
import co.evvalio.android_sdk.data.google_pay.model.GooglePayTransactionParamsDto
import co.evvalio.android_sdk.data.google_pay.model.TotalPriceStatus
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import javax.inject.Inject

class GooglePayRequestDataMapper @Inject constructor(
    private val codeMapper: CountryCodeMapper, private val googlePayConfigBuilder: GooglePayConfigBuilder,
    private val networkConfig: NetworkConfig
) {
    fun map(param: GooglePayPaymentRequestDo): GooglePayPaymentDataRequestDto {

        // Price status is always FINAL, and the country code goes through the three-to-two letter
        // conversion.
        val transactionParams = GooglePayTransactionParamsDto(
            totalPrice = param.totalPrice,
            totalPriceStatus = TotalPriceStatus.FINAL,
            countryCode = codeMapper.mapToISOAlpha2Code(param.countryCode),
            currencyCode = param.currency.code
        )

        // Allowed card methods come from the injected network config, not from the request.
        val allowedPaymentMethod =
            googlePayConfigBuilder.buildBaseCardPaymentMethodParams(networkConfig.googlePayConfig.allowedCardPaymentMethod)
        // The spec depends only on the request's merchant id, which the builder wraps in gateway
        // parameters.
        val gatewayTokenizationSpecification =
            googlePayConfigBuilder.buildGatewayTokenizationSpecification(
                googlePayConfigBuilder.buildGatewayTokenizationSpecificationParameters(param.merchantId)
            )

        val tokenizedCardPaymentMethod = googlePayConfigBuilder.buildTokenizedCardPaymentMethod(
            allowedPaymentMethod,
            gatewayTokenizationSpecification
        )

        // The result offers exactly one payment method.
        return GooglePayPaymentDataRequestDto(
            allowedPaymentMethods = listOf(tokenizedCardPaymentMethod),
            transactionInfo = transactionParams,
            merchantInfo = GooglePayMerchantInfoDto(merchantName = param.merchantName)
        )
    }
}
