package co.evvalio.android_sdk.domain.evvalio

import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO

/**
 * Every method suspends and returns a Result, which may carry a failure instead of a value.
 */
interface EvvalioRepository {
    suspend fun getPaymentPageDetails(params: PaymentPageParamsDO): Result<PaymentPageDetailsDO>

    suspend fun fetch3dsParams(params: FetchThreeDSParamsDO): Result<ThreeDSParamsDO>

    /**
     * Needs no input.
     */
    suspend fun getStatus(): Result<PaymentStatusDo>

    suspend fun authorizeCard(params: AuthorizeCardPaymentParamsDO): Result<AuthorizeDetailsDO>

    suspend fun authorizeToken(params: AuthorizeTokenPaymentParamsDO): Result<AuthorizeDetailsDO>

    /**
     * Yields GooglePayAuthorizeResultDO, not AuthorizeDetailsDO like the card and token paths.
     */
    suspend fun authorizeGooglePay(params: AuthorizeGooglePayParamsDO): Result<GooglePayAuthorizeResultDO>
}
