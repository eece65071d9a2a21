package co.evvalio.android_sdk.domain.three_ds

import android.app.Activity
import android.content.Context
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO
import kotlinx.serialization.json.JsonElement

/**
 * Repository contract for the 3DS flow. Suspending calls return a Result holding either the value
 * or the failure.
 */
interface ThreeDSRepository {
    suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement
    ): Result<AuthorizePaymentDetailsDO>

    /**
     * Variant of the callback call that also passes the outcome of the native challenge, for
     * example ChallengeCancelled or ChallengeTimeout.
     */
    suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement,
        challengeResultDO: ChallengeResultDO
    ): Result<AuthorizePaymentDetailsDO>

    suspend fun fetchCallbackParamsRaw(params: FetchThreeDSParamsDO): Result<JsonElement>

    /**
     * On success it yields a list of security warnings whose element type is the one sendWarnings
     * accepts.
     */
    suspend fun initialize(activity: Activity, config: ThreeDSSdkInitConfigDO): Result<List<ThreeDSSecurityWarningDO>>

    /**
     * Takes warnings of the kind initialize returns and yields a verification result for them.
     */
    suspend fun sendWarnings(warnings: List<ThreeDSSecurityWarningDO>): Result<WarningVerificationResultDO>

    suspend fun createAuthenticationTransaction(params: ThreeDSParamsDO): Result<ThreeDSAuthenticationRequestParametersDO>

    suspend fun processMockThreeDSAuthenticationParameters(params: ThreeDSTransactionParamsDO): Result<ResponseMockThreeDS>

    suspend fun processThreeDSAuthenticationParameters(
        params: ThreeDSTransactionParamsDO,
        authenticationParametersDO: ThreeDSAuthenticationRequestParametersDO
    ): Result<ThreeDSInitResponseDO>

    fun closeTransaction()

    fun clear(context: Context)
}
