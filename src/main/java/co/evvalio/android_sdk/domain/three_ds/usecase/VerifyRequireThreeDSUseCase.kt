/*
 * Runs 3DS verification for a transaction: it fetches 3DS parameters from the Evvalio repository,
 * then takes the mock path or the real path depending on networkConfig.mockThreeDS. The real path
 * initializes the 3DS SDK, asks VerifyWarningsUseCase whether any returned warnings require an
 * abort, and then creates, processes and maps an authentication transaction. Any exception inside
 * init becomes a failed Result, is reported to error analytics and is followed by
 * closeTransaction. A frictionless result also closes the transaction, and breadcrumbs record
 * initialization and aborts.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase

import android.app.Activity

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.mapper.ThreeDSResultMapper
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.SecurityViolationException
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSVerificationResultDO
import co.evvalio.android_sdk.logger.Logger

import javax.inject.Inject

/**
 * This Use Case may serve as a central logic initiator for the 3DS Authentication verification flow.
 * It orchestrates **Warning Management**, **Evvalio** and **Handle Results**.
 * It follows these steps
 * 1: Initialize: Try to Initialize 3DS and Get Warnings.
 */
class VerifyRequireThreeDSUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository,
    private val evvalioRepository: EvvalioRepository,
    private val threeDSResultMapper: ThreeDSResultMapper,
    private val networkConfig: NetworkConfig,
    private val errorAnalytics: ErrorAnalytics,
    private val verifyWarningsUseCase: VerifyWarningsUseCase,
    private val logger: Logger,
) {

    companion object {
        private const val TAG = "VerifyWarningsUseCase"
    }


    /**
     * Skips initialization and the warning check and sends only the transaction params to the
     * repository's mock call. A failed Result is turned into an exception by getOrThrow, which
     * init then catches.
     */
    private suspend fun mockProcess(threeDSParams: ThreeDSParamsDO): ResultMockThreeDS {
        return threeDSRepository
            .processMockThreeDSAuthenticationParameters(threeDSParams.transactionParams)
            .getOrThrow().let { mockResponse ->
                return threeDSResultMapper.mapMock(mockResponse, threeDSParams.transactionParams)
            }
    }

    private suspend fun process(
        activity: Activity,
        threeDSParams: ThreeDSParamsDO
    ): ThreeDSVerificationResultDO {
        // Initialization has to succeed first. If it fails, the exception leaves process before
        // any transaction is created.
        val warnings = threeDSRepository.initialize(activity, threeDSParams.sdkInitConfig).getOrThrow()
        errorAnalytics.addBreadcrumb(
            message = "3DS initialized",
            category = "payment.3ds.init",
            level = BreadcrumbLevel.INFO,
            data = mapOf("warning_count" to warnings.size)
        )
        logger.debug(TAG, "warnings: $warnings")
        //handle warnings abort
        if (warnings.isNotEmpty()) {
            // Only called when warnings exist. If the verification call itself fails, getOrThrow
            // throws, so the flow stops instead of going ahead unchecked.
            verifyWarningsUseCase.verify(warnings)
                .getOrThrow()
                .let { warningVerificationResultDO ->
                    if (warningVerificationResultDO.shouldAbort) {
                        errorAnalytics.addBreadcrumb(
                            message = "3DS security warnings require abort",
                            category = "payment.3ds.warning",
                            level = BreadcrumbLevel.WARNING,
                            data = mapOf("warning_count" to warnings.size)
                        )
                        // Carries a code and message pair for every warning, so two warnings give
                        // a list of two pairs. Because it is thrown inside init, onFailure still
                        // closes the transaction.
                        throw SecurityViolationException(warnings.map { it.code to it.message })
                    }
                }
        }
        // proceed if no warning abort
        return threeDSRepository.createAuthenticationTransaction(threeDSParams).mapCatching {
            // Runs only after transaction creation succeeded and receives the created transaction.
            // mapCatching captures failures in processing or mapping, and the getOrThrow below
            // rethrows them.
            threeDSRepository
                .processThreeDSAuthenticationParameters(threeDSParams.transactionParams, it)
                .getOrThrow()
                .let { threeDSResultMapper.map(it, threeDSParams.transactionParams) }
        }.getOrThrow().also { result ->
            if (result is ResultFrictionless) {
                // Only frictionless results close the transaction here; every other result type
                // leaves it open.
                threeDSRepository.closeTransaction() //IMPORTANT: DO not Remove
            }
        }
    }


    /**
     * Entry point. runCatching wraps every exception from the fetch, mock or real path into
     * Result.failure instead of letting it propagate.
     */
    suspend fun init(
        activity: Activity,
        fetchParams: FetchThreeDSParamsDO
    ): Result<ThreeDSVerificationResultDO> = runCatching {

        errorAnalytics.addBreadcrumb(
            message = "Initializing 3DS verification",
            category = "payment.3ds.init",
            level = BreadcrumbLevel.INFO,
            data = mapOf("transaction_id" to fetchParams.transaction)
        )

        evvalioRepository.fetch3dsParams(fetchParams).mapCatching { threeDSParams ->
            if (networkConfig.mockThreeDS) {
                mockProcess(threeDSParams)
            } else {
                process(
                    activity = activity,
                    threeDSParams = threeDSParams
                )
            }
        }.getOrThrow()
    }.onFailure {
        errorAnalytics.captureException(it)
        // Called on every failure, including one from the parameter fetch that happens before any
        // transaction exists.
        threeDSRepository.closeTransaction() // IMPORTANT:Do not remove
    }
}
