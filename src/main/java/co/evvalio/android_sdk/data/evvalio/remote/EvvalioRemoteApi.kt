package co.evvalio.android_sdk.data.evvalio.remote

import co.evvalio.android_sdk.data.evvalio.model.AuthorizeCardRequestDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeGooglePayRequestDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizeTokenRequestDto
import co.evvalio.android_sdk.data.evvalio.model.FetchThreeDSParamsRequest
import co.evvalio.android_sdk.data.evvalio.model.PaymentPageRequestDto
import co.evvalio.android_sdk.data.evvalio.model.StatusRequestDto
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferRequestDto
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferResponseDto
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * These Retrofit calls are suspend functions. Most responses stay a raw JsonElement; only the
 * instant bank transfer is decoded into a typed DTO.
 */
interface EvvalioRemoteApi {

    @POST("mobile/payment_page")
    suspend fun getPaymentPageDetails(@Body request: PaymentPageRequestDto): JsonElement

    @POST("mobile/authorize")
    suspend fun authorizeToken(@Body body: AuthorizeTokenRequestDto): JsonElement

    /**
     * This uses the same endpoint as authorizeToken; only the body type differs.
     */
    @POST("mobile/authorize")
    suspend fun authorizeCard(@Body body: AuthorizeCardRequestDto): JsonElement

    /**
     * With encoded = true, location is inserted unescaped, so slashes in it form several path
     * segments before /app/lookup rather than one escaped segment.
     */
    @POST("{url}/app/lookup")
    suspend fun fetch3dsParams(
        @Path(value = "url", encoded = true) location: String,
        @Body request: FetchThreeDSParamsRequest
    ): JsonElement

    @POST("mobile/instant_bank_transfer")
    suspend fun initiateInstantBankTransfer(@Body body: InstantBankTransferRequestDto): InstantBankTransferResponseDto

    @POST("mobile/googlepay")
    suspend fun authorizeGooglePay(@Body body: AuthorizeGooglePayRequestDto): JsonElement

    @POST("mobile/status")
    suspend fun getStatus(@Body request: StatusRequestDto): JsonElement
}
