package co.evvalio.android_sdk.data.instant_bank_transfer

import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferRequestDto
import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.logger.Logger
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of [InstantBankTransferRepository].
 * Handles the interaction between domain and data layers for instant bank transfer flows.
 */
class InstantBankTransferRepositoryImpl @Inject constructor(
    private val api: EvvalioRemoteApi,
    private val session: Session,
    private val mapper: InstantBankTransferMapper,
    private val logger: Logger,
    private val evvalioRequestSignatureGenerator: EvvalioRequestSignatureGenerator
) : InstantBankTransferRepository {

    companion object {
        private const val TAG = "InstantBankTransferRepositoryImpl"
    }

    /**
     * Initiates an instant bank transfer payment request.
     *
     * @return [Result] containing the [InstantBankTransferDetails] or a failure.
     */
    override suspend fun initiateInstantBankTransfer(): Result<InstantBankTransferDetails> {
        // Any exception from serialization, signing, the network call or mapping is caught and
        // returned as a failure instead of thrown; a cancellation is rethrown.
        return try {
            logger.debug(TAG, "Initiating instant bank transfer for session: ${session.sessionId}")
            // 1. Önce temel istek modelini oluşturuyoruz (İmza boş olarak)
            val baseRequest = InstantBankTransferRequestDto(
                sessionId = session.sessionId,
                ephemeralKey = session.ephemeralKey,
                signature = ""
            )

            // 2. Bu temel istek üzerinden imzayı oluşturuyoruz
            val signature = evvalioRequestSignatureGenerator.generateSignature(
                requestBody = Json.encodeToJsonElement(baseRequest),
                key = session.ephemeralKey
            )

            // 3. Oluşturulan imzayla baseRequest nesnesinin bir kopyasını oluşturuyoruz
            val finalRequest = baseRequest.copy(signature = signature)
            // The signature covers the JSON of the request with an empty signature field, so
            // renaming, reordering or adding DTO fields changes the signed payload.
            val response = api.initiateInstantBankTransfer(finalRequest)
            val domainResponse = mapper.mapToDomain(response)
            logger.debug(TAG, "Instant bank transfer initiated successfully")
            // Success is reported only after the response maps to the domain model.
            Result.success(domainResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error(TAG, "Failed to initiate instant bank transfer", e)
            // Callers get the error inside the Result; it is logged here and never rethrown.
            Result.failure(e)
        }
    }
}
