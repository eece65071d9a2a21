package co.evvalio.android_sdk.data.three_ds.remote

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSAuthenticationParametersRequestDto
import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningRequestDto
import co.evvalio.android_sdk.data.three_ds.model.ThreeDsWarningResponseDto
import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Suspend Retrofit calls of the 3DS flow.
 */
interface Evvalio3dsRemoteApi {
    /**
     * encoded = true inserts url with its slashes unescaped, so it may span several path segments.
     */
    @POST("{url}/app/process")
    suspend fun process3ds(
        @Path(encoded = true, value = "url") url: String,
        @Body params: ThreeDSAuthenticationParametersRequestDto
    ): JsonElement

    @POST("{url}")
    suspend fun callback3ds(
        @Path(encoded = true, value = "url") url: String,
        @Body body: JsonElement
    ): ThreeDSCallbackResponse

    /**
     * This path is relative to the base URL.
     */
    @POST("mobile/security_warnings")
    suspend fun uploadWarnings(@Body request: ThreeDSSecurityWarningRequestDto): ThreeDsWarningResponseDto
}
