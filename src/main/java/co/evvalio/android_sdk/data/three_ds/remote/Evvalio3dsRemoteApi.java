/*
 * Declares the Retrofit endpoints for the 3DS flow as Kotlin suspend functions. Each one takes a
 * Continuation that receives the decoded response, and its Object return lets the call suspend.
 */
package co.evvalio.android_sdk.data.three_ds.remote;

import co.evvalio.android_sdk.data.three_ds.model.ThreeDSAuthenticationParametersRequestDto;
import co.evvalio.android_sdk.data.three_ds.model.ThreeDSSecurityWarningRequestDto;
import co.evvalio.android_sdk.data.three_ds.model.ThreeDsWarningResponseDto;
import co.evvalio.android_sdk.data.three_ds.remote.model.ThreeDSCallbackResponse;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Evvalio3dsRemoteApi {
   /**
    * encoded = true inserts url as given, leaving its slashes unescaped, so the request path
    * becomes url followed by /app/process. The JSON reply is kept untyped as a JsonElement.
    */
   @POST("{url}/app/process")
   @Nullable
   Object process3ds(@Path(encoded = true, value = "url") @NotNull String url, @Body @NotNull ThreeDSAuthenticationParametersRequestDto params, @NotNull Continuation<? super JsonElement> continuation);

   /**
    * The whole path comes from the caller, and the raw JsonElement body is sent as is.
    */
   @POST("{url}")
   @Nullable
   Object callback3ds(@Path(encoded = true, value = "url") @NotNull String url, @Body @NotNull JsonElement body, @NotNull Continuation<? super ThreeDSCallbackResponse> continuation);

   @POST("mobile/security_warnings")
   @Nullable
   Object uploadWarnings(@Body @NotNull ThreeDSSecurityWarningRequestDto request, @NotNull Continuation<? super ThreeDsWarningResponseDto> continuation);
}
