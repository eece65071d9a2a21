/*
 * Assembles Google Pay request models from caller-supplied values and fills in fixed type strings,
 * the gateway name and the accepted card networks. Parameters from
 * buildBaseCardPaymentMethodParams feed two wrappers: a base card method for
 * buildIsReadyToPayRequest, or a tokenized card method whose gateway specification comes from the
 * two gateway builders. The builder keeps no state of its own.
 */
package co.evvalio.android_sdk.data.google_pay.model

import javax.inject.Inject

/**
 *  Builds the request objects required to set up Google Pay.
 */
class GooglePayConfigBuilder @Inject constructor() {
    fun buildIsReadyToPayRequest(
        allowedPaymentMethods: Array<BaseCardPaymentMethod>,
        existingPaymentMethodRequired: Boolean = false,
    ): IsReadyToPayRequest =
        IsReadyToPayRequest(
            allowedPaymentMethods = allowedPaymentMethods,
            existingPaymentMethodRequired = existingPaymentMethodRequired,
        )

    fun buildBaseCardPaymentMethod(paymentMethod: BaseCardPaymentMethodParams) =
        BaseCardPaymentMethod(
            type = "CARD",
            parameters = paymentMethod,
        )

    /**
     * The list passed in becomes allowedAuthMethods; every result requires a billing address and
     * uses the shared companion network list.
     */
    fun buildBaseCardPaymentMethodParams(allowedPaymentMethods: List<String>): BaseCardPaymentMethodParams =
        BaseCardPaymentMethodParams(
            allowedAuthMethods = allowedPaymentMethods,
            allowedCardNetworks = allowedCardsNetwork,
            billingAddressRequired = true,
            billingAddressParameters = BillingAddressParameters(),
        )

    /**
     * With the default null specification, the tokenized method carries no tokenization
     * specification.
     */
    fun buildTokenizedCardPaymentMethod(
        paymentMethod: BaseCardPaymentMethodParams,
        specification: GatewayTokenizationSpecification? = null,
    ) = TokenizedCardPaymentMethod(
        type = "CARD",
        parameters = paymentMethod,
        tokenizationSpecification = specification,
    )

    fun buildGatewayTokenizationSpecification(gatewayTokenizationSpecificationParameters: GatewayTokenizationSpecificationParameters) =
        GatewayTokenizationSpecification(
            type = "PAYMENT_GATEWAY",
            parameters = gatewayTokenizationSpecificationParameters,
        )

    fun buildGatewayTokenizationSpecificationParameters(gatewayMerchantId: String): GatewayTokenizationSpecificationParameters =
        GatewayTokenizationSpecificationParameters(
            gateway = "powercash21",
            gatewayMerchantId = gatewayMerchantId,
        )

    companion object {
        // Card networks shared by every params object built here.
        val allowedCardsNetwork =
            listOf(
                "MASTERCARD",
                "VISA",
                "AMEX",
            )
    }
}
