/*
 * Carries out the SDK's payment calls against the Evvalio backend: card, stored-token and Google
 * Pay authorization, 3DS parameter lookup, payment page details and payment status. Most methods
 * follow the same path. A mapper builds a signed request from the caller's params and the injected
 * Session, and EvvalioRemoteApi sends it and returns raw JSON. A converter turns that JSON into a
 * Result of a DTO, and a data mapper turns the DTO into a domain object. Session is passed to
 * every request mapper, token authorization first looks the card up through CardsRepository, and
 * the only state kept between calls is the cached payment page details.
 */
package co.evvalio.android_sdk.data.evvalio

import co.evvalio.android_sdk.data.common.model.RequestFailedException
import co.evvalio.android_sdk.data.common.remote.ErrorResponse
import co.evvalio.android_sdk.data.evvalio.cache.EvvalioCacheDataSource
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizationRequestMapper
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeDetailsDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.AuthorizeGooglePayRequestMapper
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageDetailsDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentPageRequestDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.PaymentStatusMapper
import co.evvalio.android_sdk.data.evvalio.mapper.Secure3dsRequestDataMapper
import co.evvalio.android_sdk.data.evvalio.mapper.StatusRequestMapper
import co.evvalio.android_sdk.data.evvalio.mapper.ThreeDSParamsMapper
import co.evvalio.android_sdk.data.evvalio.model.PaymentDetailsDto
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.data.evvalio.remote.converter.AuthorizeResponseJsonConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.FetchThreeDSParamsResponseConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioGooglePayResponseConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.EvvalioResponseConverter
import co.evvalio.android_sdk.data.evvalio.remote.converter.StatusResponseConverter
import co.evvalio.android_sdk.data.three_ds.mapper.ThreeDSRequestSignatureGenerator
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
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
import co.evvalio.android_sdk.utils.toResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Implements EvvalioRepository. Every public call runs on Dispatchers.IO and reports failures as
 * Result.failure instead of throwing. The only exception that escapes is CancellationException.
 */
internal class EvvalioRepositoryImpl @Inject constructor(
    private val remoteApi: EvvalioRemoteApi,
    private val session: Session,
    private val authorizationRequestMapper: AuthorizationRequestMapper,
    private val authorizeGooglePayRequestMapper: AuthorizeGooglePayRequestMapper,
    private val authorizePaymentDataMapper: AuthorizeDetailsDataMapper,
    private val authorizeResponseJsonMapper: AuthorizeResponseJsonConverter,
    private val fetchThreeDSParamsResponseConverter: FetchThreeDSParamsResponseConverter,
    private val pageDetailsDataMapper: PaymentPageDetailsDataMapper,
    private val pageRequestMapper: PaymentPageRequestDataMapper,
    private val evvalioCacheDataSource: EvvalioCacheDataSource,
    private val evvalioGooglePayResponseConverter: EvvalioGooglePayResponseConverter,
    private val evvalioRequestSignatureGenerator: EvvalioRequestSignatureGenerator,
    private val evvalioResponseConverter: EvvalioResponseConverter,
    private val paymentStatusMapper: PaymentStatusMapper,
    private val secure3dsRequestDataMapper: Secure3dsRequestDataMapper,
    private val statusRequestMapper: StatusRequestMapper,
    private val threeDSParamsMapper: ThreeDSParamsMapper,
    private val threeDSRequestSignatureGenerator: ThreeDSRequestSignatureGenerator,
    private val cardsRepository: CardsRepository,
    private val statusResponseConverter: StatusResponseConverter,
) : EvvalioRepository {

    /**
     * Authorizes a payment with raw card data. The result comes from two stages: the converter
     * decides success or failure from the response JSON, and only on success is the DTO mapped to
     * AuthorizeDetailsDO.
     */
    override suspend fun authorizeCard(
        params: AuthorizeCardPaymentParamsDO
    ): Result<AuthorizeDetailsDO> = withContext(Dispatchers.IO) {
        try {
            // The request is signed with evvalioRequestSignatureGenerator while it is built. Any
            // exception thrown during mapping or signing ends up in Result.failure.
            val request = authorizationRequestMapper.map(
                paramsDO = params,
                session = session,
                signatureGenerator = evvalioRequestSignatureGenerator::generateSignature
            )

            val jsonElement = remoteApi.authorizeCard(request)
            // A converter failure is passed on unchanged. Because fold is inline, an exception
            // thrown by authorizePaymentDataMapper.map inside the lambda still runs within the try
            // and becomes Result.failure.
            authorizeResponseJsonMapper.convert(jsonElement).fold(
                onSuccess = { success ->
                    Result.success(authorizePaymentDataMapper.map(success))
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        } catch (e: CancellationException) {
            throw e // Let Coroutine cancellation propagate
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike the card paths, the converter already produces the domain result, so its Result is
     * returned directly with no separate data-mapping step.
     */
    override suspend fun authorizeGooglePay(
        params: AuthorizeGooglePayParamsDO
    ): Result<GooglePayAuthorizeResultDO> = withContext(Dispatchers.IO) {
        try {
            val request = authorizeGooglePayRequestMapper.map(
                params = params,
                session = session,
                signatureGenerator = evvalioRequestSignatureGenerator::generateSignature
            )

            val jsonElement = remoteApi.authorizeGooglePay(request)
            evvalioGooglePayResponseConverter.convert(jsonElement)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun authorizeToken(
        params: AuthorizeTokenPaymentParamsDO
    ): Result<AuthorizeDetailsDO> = withContext(Dispatchers.IO) {
        try {

            // getOrThrow rethrows the exception held by a failed loadCards result, and the catch
            // below turns it back into Result.failure, so no request is built when the cards can't
            // be loaded.
            val cardsResult = cardsRepository.loadCards(session.userId).getOrThrow()
            // params.tokenId is matched against each card's id. When the list is empty or nothing
            // matches, first throws NoSuchElementException, which ends as Result.failure before
            // any network call.
            val card = cardsResult.first { it.id == params.tokenId }

            // The request carries the stored card's tokenId, not params.tokenId, which only
            // selects the card.
            val request = authorizationRequestMapper.map(
                paramsDO = params,
                session = session,
                token = card.tokenId,
                signatureGenerator = evvalioRequestSignatureGenerator::generateSignature
            )
            // Response handling is the same as in authorizeCard: converter failure passes through
            // and success goes through authorizePaymentDataMapper.
            val jsonElement = remoteApi.authorizeToken(request)
            authorizeResponseJsonMapper.convert(jsonElement).fold(
                onSuccess = { success ->
                    Result.success(authorizePaymentDataMapper.map(success))
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Looks up 3DS parameters. The request goes to the URL supplied in params rather than a fixed
     * endpoint.
     */
    override suspend fun fetch3dsParams(
        params: FetchThreeDSParamsDO
    ): Result<ThreeDSParamsDO> = withContext(Dispatchers.IO) {
        try {
            val location = params.url

            // params.timestamp is used as the request id here and again when mapping the response,
            // so both sides see the same value. This request is signed with the 3DS signature
            // generator, not the Evvalio one.
            val request = secure3dsRequestDataMapper.map(
                session = session,
                params = params,
                authTokenId = params.timestamp,
                processModel = Secure3dsRequestDataMapper.LookupModel.PROCESS,
                generateSignature = { json, key -> threeDSRequestSignatureGenerator.generateSignature(json, key) },
            )
            val jsonElement = remoteApi.fetch3dsParams(
                location = location,
                request = request
            )
            // The mapper gets the original params and the same timestamp used in the request, so
            // the result ties back to this lookup.
            fetchThreeDSParamsResponseConverter.convert(jsonElement).fold(
                onSuccess = { success ->
                    Result.success(
                        threeDSParamsMapper.map(
                            dto = success,
                            fetchParams = params,
                            authTokenId = params.timestamp
                        )
                    )
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns payment page details, calling the backend only when the cache holds nothing for
     * PaymentDetailsDto.
     */
    override suspend fun getPaymentPageDetails(
        params: PaymentPageParamsDO
    ): Result<PaymentPageDetailsDO> = withContext(Dispatchers.IO) {
        try {
            // The cache is keyed by the DTO class alone, so once filled, later calls get the
            // cached details whatever params they pass and skip the request entirely. On a miss
            // the run block fetches, decodes and caches.
            val pageDetailsResult = evvalioCacheDataSource.get(
                key = PaymentDetailsDto::class
            )?.toResult()
                ?: run {
                    val req = pageRequestMapper.map(
                        paramsDO = params,
                        session = session,
                        generateSignature = evvalioRequestSignatureGenerator::generateSignature
                    )

                    val jsonElement = remoteApi.getPaymentPageDetails(
                        request = req
                    )

                    // A status of 0 means success; anything else carries an error body
                    val status = jsonElement.jsonObject["status"]?.jsonPrimitive?.int
                    // Decoding uses the Json instance held by evvalioResponseConverter. A body
                    // that doesn't fit the chosen serializer throws, and the outer catch turns
                    // that into Result.failure.
                    val json = evvalioResponseConverter.json
                    // The branch depends only on the status field. A missing field gives null and
                    // takes the error branch, and a non-integer value makes int throw. For
                    // example, status 0 decodes PaymentDetailsDto. Any other status decodes
                    // ErrorResponse and yields RequestFailedException with the message "code:
                    // message" built from its fields.
                    val converted: Result<PaymentDetailsDto> = if (status == 0) {
                        Result.success(json.decodeFromJsonElement(PaymentDetailsDto.serializer(), jsonElement))
                    } else {
                        val error = json.decodeFromJsonElement(ErrorResponse.serializer(), jsonElement)
                        Result.failure(
                            RequestFailedException(error.status, "${error.code}: ${error.message}")
                        )
                    }

                    // apply returns converted unchanged. Only a success is stored, so after a
                    // failure the cache stays empty and the next call tries the network again.
                    converted.apply {
                        onSuccess { data ->
                            evvalioCacheDataSource.set(data)
                        }
                    }
                }

            // relatedTokens comes from the current params on both the cached and the fetched path,
            // so it is applied fresh on every call even when the details are cached.
            pageDetailsResult.fold(
                onSuccess = {
                    Result.success(
                        pageDetailsDataMapper.map(
                            json = it,
                            storedCardTokens = params.relatedTokens
                        )
                    )
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Takes no params, so the request is built from the session alone and signed with the Evvalio
     * generator.
     */
    override suspend fun getStatus(): Result<PaymentStatusDo> = withContext(Dispatchers.IO) {
        try {
            val request = statusRequestMapper.map(
                session = session,
                signatureGenerator = evvalioRequestSignatureGenerator::generateSignature,
            )

            val jsonElement = remoteApi.getStatus(
                request = request
            )

            // A converter failure passes through unchanged, and success is mapped to
            // PaymentStatusDo. A mapper exception is caught like in the other methods.
            statusResponseConverter.convert(jsonElement).fold(
                onSuccess = {
                    Result.success(paymentStatusMapper.map(
                        statusResponse = it
                    ))
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        private val TAG = EvvalioRepositoryImpl::class.java.simpleName
    }
}
