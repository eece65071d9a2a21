/*
 * Declares the 3DS operations that the use cases call. They start the 3DS SDK for an Activity,
 * report security warnings, create an authentication transaction and process its parameters
 * against a session. They also fetch raw callback parameters and post callback payloads to get
 * payment authorization details. Every method except closeTransaction and clear is a Kotlin
 * suspend function seen from Java: it takes a trailing Continuation, returns either its value or
 * the suspension marker, and wraps success or failure in a kotlin.Result.
 */
package co.evvalio.android_sdk.domain.three_ds;

import android.app.Activity;
import android.content.Context;

import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO;
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO;
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO;
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO;
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO;
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS;
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO;
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO;
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO;
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO;
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThreeDSRepository {
    /**
     * Posts a callback payload for the transaction session and yields the authorization details,
     * or a failure held inside the Result.
     */
    @Nullable
    Object callThreeDSCallback_0E7RQCE(@NotNull ThreeDSTransactionParamsDO session,
            @NotNull JsonElement callbackPayload,
            @NotNull Continuation<? super Result<AuthorizePaymentDetailsDO>> continuation);

    /**
     * Works like the two-argument form but also carries a native challenge outcome, such as the
     * ChallengeCancelled or ChallengeTimeout singletons.
     */
    @Nullable
    Object callThreeDSCallback_BWLJW6A(@NotNull ThreeDSTransactionParamsDO session,
            @NotNull JsonElement callbackPayload,
            @NotNull ChallengeResultDO nativeChallengeResult,
            @NotNull Continuation<? super Result<AuthorizePaymentDetailsDO>> continuation);

    /**
     * Yields the callback parameters as an unmapped JsonElement rather than a model type.
     */
    @Nullable
    Object fetchCallbackParamsRaw_gIAlu_s(@NotNull FetchThreeDSParamsDO session,
            @NotNull Continuation<? super Result<? extends JsonElement>> continuation);

    /**
     * Needs a live Activity, and its success value is a list of security warnings.
     */
    @Nullable
    Object initialize_0E7RQCE(@NotNull Activity activity, @NotNull ThreeDSSdkInitConfigDO threeDSSdkConfig,
            @NotNull Continuation<? super Result<? extends List<ThreeDSSecurityWarningDO>>> continuation);

    /**
     * Takes a list of the same ThreeDSSecurityWarningDO type that initialize yields.
     */
    @Nullable
    Object sendWarnings_gIAlu_s(@NotNull List<ThreeDSSecurityWarningDO> initialSecurityWarnings,
            @NotNull Continuation<? super Result<WarningVerificationResultDO>> continuation);

    @Nullable
    Object createAuthenticationTransaction_gIAlu_s(@NotNull ThreeDSParamsDO threeDSParams,
            @NotNull Continuation<? super Result<ThreeDSAuthenticationRequestParametersDO>> continuation);

    @Nullable
    Object processMockThreeDSAuthenticationParameters_gIAlu_s(@NotNull ThreeDSTransactionParamsDO session,
            @NotNull Continuation<? super Result<ResponseMockThreeDS>> continuation);

    /**
     * Needs both the session and the request parameters that createAuthenticationTransaction
     * yields.
     */
    @Nullable
    Object processThreeDSAuthenticationParameters_0E7RQCE(@NotNull ThreeDSTransactionParamsDO session,
            @NotNull ThreeDSAuthenticationRequestParametersDO authenticationRequestParams,
            @NotNull Continuation<? super Result<? extends ThreeDSInitResponseDO>> continuation);

    /**
     * Plain blocking call with no Continuation, unlike the operations above.
     */
    void closeTransaction();

    /**
     * Takes a Context even though the parameter is named activity.
     */
    void clear(@NotNull Context activity);
}
