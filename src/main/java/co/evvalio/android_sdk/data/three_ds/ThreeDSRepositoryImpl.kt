package co.evvalio.android_sdk.data.three_ds

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizePaymentDetailsDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthParamsMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSAuthenticationRequestMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSProcessResponseMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningDataMapper
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSWarningRequestDataMapper
import co.evvalio.android_sdk.data.three_ds.mapper.WarningVerificationResultDataMapper
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSCallbackRequestConverter
import co.evvalio.android_sdk.data.three_ds.remote.converter.ThreeDSProcessResponseConverter
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.utils.toResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

/**
 * Data-layer implementation of [ThreeDSRepository].
 *
 * Drives the 3DS SDK transaction through [TransactionManager], calls [Evvalio3dsRemoteApi] and
 * [EvvalioRemoteApi] for the gateway requests, and maps between domain objects and DTOs.
 * SDK calls run via [runInterruptible] on [Dispatchers.IO]; network calls run via [withContext]
 * on [Dispatchers.IO].
 *
 * @property remoteApi [Evvalio3dsRemoteApi] for the 3DS process, callback and warning upload calls.
 * @property evvalioRemoteApi [EvvalioRemoteApi] for fetching 3DS parameters.
 * @property transactionManager [TransactionManager] wrapping the 3DS SDK.
 * @property appContext Application context, used to read the device's IP address.
 * @property threeDSAuthParamsMapper Maps the SDK's authentication request parameters to domain types.
 * @property threeDSAuthenticationRequestMapper Builds signed authentication request DTOs.
 * @property session Active [Session] passed to the request mappers.
 * @property threeDSRequestSignatureGenerator Signs 3DS requests.
 * @property threeDSProcessResponseConverter Converts raw process-3ds JSON into a DTO result.
 * @property threeDSProcessResultMapper Maps process-3ds DTOs to domain objects.
 * @property threeDSCallbackRequestConverter Builds the signed callback request JSON.
 * @property authorizeResponseJsonConverter Converts the callback response into an authorize DTO result.
 * @property authorizePaymentDetailsDataMapper Maps authorize DTOs to [AuthorizePaymentDetailsDO].
 * @property secure3dsRequestDataMapper Builds request bodies for [fetchCallbackParamsRaw].
 * @property threeDSWarningMapper Maps SDK warnings to [ThreeDSSecurityWarningDO].
 * @property threeDSRequestMapper Maps security warnings to a signed upload request DTO.
 * @property warningVerificationResultDataMapper Maps upload response DTOs to domain results.
 * @property payableSignatureGenerator Signs the warning upload request.
 * @property logger Logger for non-fatal warnings (close/clear failures).
 */
@EvvalioSDKScope
internal class ThreeDSRepositoryImpl @Inject constructor(
    private val remoteApi: Evvalio3dsRemoteApi,
    private val evvalioRemoteApi: EvvalioRemoteApi,
    private val transactionManager: TransactionManager,
    private val appContext: Context,
    private val threeDSAuthParamsMapper: ThreeDSAuthParamsMapper,
    private val threeDSAuthenticationRequestMapper: ThreeDSAuthenticationRequestMapper,
    private val session: Session,
    internal val threeDSRequestSignatureGenerator: ThreeDSRequestSignatureGenerator,
    private val threeDSProcessResponseConverter: ThreeDSProcessResponseConverter,
    private val threeDSProcessResultMapper: ThreeDSProcessResponseMapper,
    private val threeDSCallbackRequestConverter: ThreeDSCallbackRequestConverter,
    private val authorizeResponseJsonConverter: AuthorizeResponseJsonConverter,
    private val authorizePaymentDetailsDataMapper: AuthorizePaymentDetailsDataMapper,
    private val secure3dsRequestDataMapper: Secure3dsRequestDataMapper,
    private val threeDSWarningMapper: ThreeDSWarningDataMapper,
    private val threeDSRequestMapper: ThreeDSWarningRequestDataMapper,
    private val warningVerificationResultDataMapper: WarningVerificationResultDataMapper,
    private val payableSignatureGenerator: EvvalioRequestSignatureGenerator,
    private val logger: Logger,
) : ThreeDSRepository {

    companion object {
        private const val TAG = "ThreeDSRepository"
    }

    /**
     * Returns the host address of the first link address of the active network.
     *
     * Returns an empty string if no [ConnectivityManager] is available or the address has no
     * host address. Throws if the active network has no link properties or no link addresses.
     */
    private fun getIpAddress(): String {
        // A missing or wrong-typed service gives null here, so the IP falls back to an empty
        // string instead of throwing.
        val connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as? ConnectivityManager
        return connectivityManager?.let { manager ->
            val properties = manager.getLinkProperties(manager.activeNetwork) as LinkProperties
            // first() throws NoSuchElementException on an empty address list. A null host address
            // is sent as an empty string.
            properties.linkAddresses.first().address.hostAddress ?: ""
        } ?: ""
    }


    /**
     * Submits the 3DS callback to the Evvalio gateway without a challenge result.
     *
     * The converter builds the signed request, and the response is converted and mapped to the final DO.
     *
     * Exceptions other than [CancellationException] are caught and returned as [Result.failure].
     *
     * @param params Transaction params identifying the callback URL.
     * @param processResult Raw 3DS process result.
     * @return [Result.success] with [AuthorizePaymentDetailsDO], or [Result.failure] wrapping an [Exception] on error.
     */
    override suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement
    ): Result<AuthorizePaymentDetailsDO> =
        withContext(Dispatchers.IO) {
            // getIpAddress and the converter run inside the try so that their throws become
            // Result.failure rather than escaping the coroutine.
            try {
                // The callback goes to callbackUrl, not params.url, which the process-3ds calls
                // use.
                val callbackUrl = params.callbackUrl
                val requestDto = threeDSCallbackRequestConverter.convert(
                    processResult,
                    params,
                    session,
                    getIpAddress(),
                    threeDSRequestSignatureGenerator::generateSignature
                )
                val responseDto = remoteApi.callback3ds(callbackUrl, requestDto)
                // The converter already returns a Result. map runs the DO mapper only on success
                // and passes a conversion failure through unchanged.
                authorizeResponseJsonConverter.convert(responseDto).map { authorizePaymentDetails ->
                    authorizePaymentDetailsDataMapper.map(authorizePaymentDetails)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Submits the 3DS callback with a challenge result to the Evvalio gateway.
     *
     * @param params Transaction params identifying the callback URL.
     * @param processResult Raw 3DS process result.
     * @param challengeResultDO Challenge result.
     * @return [Result.success] with [AuthorizePaymentDetailsDO], or [Result.failure] on error.
     */
    override suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement,
        challengeResultDO: ChallengeResultDO
    ): Result<AuthorizePaymentDetailsDO> =
        withContext(Dispatchers.IO) {
            try {
                val callbackUrl = params.callbackUrl
                // Same flow as the overload without a challenge, but the challenge result is also
                // passed to the converter to build the signed request.
                val requestDto = threeDSCallbackRequestConverter.convert(
                    processResult,
                    challengeResultDO,
                    params,
                    session,
                    getIpAddress(),
                    threeDSRequestSignatureGenerator::generateSignature
                )
                val responseDto = remoteApi.callback3ds(callbackUrl, requestDto)
                val authorizeResponseDto =
                    authorizeResponseJsonConverter.convert(responseDto)
                authorizeResponseDto.map { authorizePaymentDetails ->
                    authorizePaymentDetailsDataMapper.map(authorizePaymentDetails)
                }
            } catch (e: CancellationException) {
                // Cancellation must propagate, as in the overload without a challenge.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Clears the transaction manager's state for the given context.
     *
     * Failures are logged as warnings.
     *
     * @param context Context of the application
     */
    override fun clear(context: Context) {
        // Failures are logged and swallowed, so clear never throws to its caller. A null message
        // is logged as an empty string.
        runCatching {
            transactionManager.clear(context)
        }.onFailure { logger.warning(TAG, it.message ?: "") }

    }

    /**
     * Closes the current 3DS transaction via [TransactionManager.closeTransaction].
     *
     * Failures are logged as warnings.
     */
    override fun closeTransaction() {
        // As with clear, a failed close is only logged. The caller cannot tell it failed.
        runCatching {
            transactionManager.closeTransaction()
        }.onFailure { logger.warning(TAG, it.message ?: "") }
    }

    /**
     * Creates a new 3DS authentication transaction and returns its authentication request parameters.
     *
     * Calls [TransactionManager.createTransaction] with the provided [ThreeDSSdkInitConfigDO] and maps
     * the resulting parameters together with the transaction params.
     *
     * Exceptions are caught and returned as [Result.failure].
     *
     * @param params SDK init config and transaction params for the new transaction.
     * @return [Result.success] with [ThreeDSAuthenticationRequestParametersDO], or [Result.failure] wrapping the exception.
     */
    override suspend fun createAuthenticationTransaction(params: ThreeDSParamsDO): Result<ThreeDSAuthenticationRequestParametersDO> =
        runCatching {
            // runInterruptible interrupts the blocking SDK call when the coroutine is cancelled.
            // The surrounding runCatching turns any throw here into a Result.failure.
            runInterruptible(Dispatchers.IO) {
                val authenticationRequestParameters = transactionManager.createTransaction(
                    params.sdkInitConfig
                ).authenticationRequestParameters
                // The !! throws NullPointerException when the SDK returns no authentication
                // request parameters. runCatching returns that as a failure.
                threeDSAuthParamsMapper.map(
                    authenticationRequestParameters!!,
                    params.transactionParams
                )
            }
        }

    /**
     * Fetches the 3DS callback parameters from the Evvalio gateway.
     *
     * A request body is built by [secure3dsRequestDataMapper] with the
     * [CALLBACK][Secure3dsRequestDataMapper.LookupModel.CALLBACK] lookup model, then sent via `evvalioRemoteApi.fetch3dsParams`.
     * The response is turned into a [Result] by [toResult].
     *
     * Exceptions other than [CancellationException] are caught and returned as [Result.failure].
     *
     * @param params Params containing the URL and timestamp of the request.
     * @return [Result.success] with the raw response, or [Result.failure] wrapping the exception.
     */
    override suspend fun fetchCallbackParamsRaw(
        params: FetchThreeDSParamsDO
    ): Result<JsonElement> = withContext(Dispatchers.IO) {
        try {
            val urlPath = params.url
            // The CALLBACK lookup model selects the callback variant of the request. Each built
            // element is signed with its key by the 3DS signature generator.
            val queryParams = secure3dsRequestDataMapper.map(
                session,
                params,
                params.timestamp,
                Secure3dsRequestDataMapper.LookupModel.CALLBACK
            ) { jsonElement, key ->
                threeDSRequestSignatureGenerator.generateSignature(jsonElement, key)
            }
            val fetch3dsParamsResponse = evvalioRemoteApi.fetch3dsParams(
                urlPath,
                queryParams
            )
            // The raw JSON is returned unmapped. Interpreting it is left to the caller.
            fetch3dsParamsResponse.toResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Initializes the 3DS SDK via [TransactionManager.init] and maps the returned warnings.
     *
     * @param activity Host [Activity] passed to the SDK.
     * @param config SDK init configuration.
     * @return [Result.success] with the mapped warnings, or [Result.failure] wrapping the exception.
     */
    override suspend fun initialize(
        activity: Activity,
        config: ThreeDSSdkInitConfigDO
    ): Result<List<ThreeDSSecurityWarningDO>> =
        runCatching {
            runInterruptible(Dispatchers.IO) {
                // Produces one mapped warning per SDK warning, in the same order. No warnings
                // gives an empty list, not a failure.
                transactionManager.init(config, activity).map {
                    threeDSWarningMapper.mapFrom(it)
                }
            }
        }

    /**
     * Sends a mock 3DS authentication request to the Evvalio gateway and maps the response
     * to a [ResponseMockThreeDS].
     *
     * @param params Transaction parameters containing the request URL.
     * @return [Result.success] with [ResponseMockThreeDS], or [Result.failure] if the response conversion fails.
     */
    override suspend fun processMockThreeDSAuthenticationParameters(params: ThreeDSTransactionParamsDO): Result<ResponseMockThreeDS> =
        withContext(Dispatchers.IO) {
            // There is no try/catch here. Throws from the request mapper or process3ds reach the
            // caller as exceptions. Only a failed response conversion comes back as
            // Result.failure.
            val url = params.url
            val requestDto = threeDSAuthenticationRequestMapper.map(
                params,
                session,
                threeDSRequestSignatureGenerator::generateSignature
            )
            // Uses the same process-3ds endpoint as processThreeDSAuthenticationParameters. The
            // request body is built from the transaction params alone, not from SDK authentication
            // parameters.
            val responseDto = remoteApi.process3ds(url, requestDto)
            // mapMock runs only when conversion succeeds. A conversion failure is returned
            // unchanged.
            threeDSProcessResponseConverter.convert(
                responseDto
            ).map { it -> threeDSProcessResultMapper.mapMock(it) }
        }

    /**
     * Sends the authentication request parameters to the Evvalio gateway and maps the processed result.
     *
     * @param params Transaction parameters containing the request URL.
     * @param authenticationParametersDO Authentication request parameters from [createAuthenticationTransaction].
     * @return [Result.success] with [ThreeDSInitResponseDO], or [Result.failure] if the response conversion fails.
     */
    override suspend fun processThreeDSAuthenticationParameters(
        params: ThreeDSTransactionParamsDO,
        authenticationParametersDO: ThreeDSAuthenticationRequestParametersDO
    ): Result<ThreeDSInitResponseDO> =
        withContext(Dispatchers.IO) {
            // As in the mock variant, mapper and network throws propagate instead of becoming
            // Result.failure.
            val url = params.url
            // The request body comes from the SDK authentication parameters, signed with the 3DS
            // signature generator.
            val requestDto = threeDSAuthenticationRequestMapper.map(
                authenticationParametersDO,
                session,
                threeDSRequestSignatureGenerator::generateSignature
            )
            val responseDto = remoteApi.process3ds(url, requestDto)
            threeDSProcessResponseConverter.convert(
                responseDto
            ).map { it ->
                threeDSProcessResultMapper.map(it)
            }
        }

    /**
     * Submits the security warning list to the Evvalio gateway and returns the verification result.
     *
     * Maps the warnings to a signed request via [threeDSRequestMapper],
     * then calls [remoteApi]`.uploadWarnings`.
     *
     * @param warnings The warning list from [initialize].
     * @return [Result.success] with [WarningVerificationResultDO], or [Result.failure] wrapping the exception.
     */
    override suspend fun sendWarnings(warnings: List<ThreeDSSecurityWarningDO>): Result<WarningVerificationResultDO> =
        withContext(Dispatchers.IO) {
            // runCatching turns any throw from mapping, signing or the upload into Result.failure.
            runCatching {
                // Warnings are signed with the Evvalio request signature generator, not the 3DS one
                // used by the other calls.
                val requestDto = threeDSRequestMapper.map(
                    warnings,
                    session, payableSignatureGenerator::generateSignature
                )
                val responseDto = remoteApi.uploadWarnings(requestDto)
                // The mapper returns the DO directly, so runCatching wraps it in Result.success.
                warningVerificationResultDataMapper.map(responseDto)
            }
        }
}
