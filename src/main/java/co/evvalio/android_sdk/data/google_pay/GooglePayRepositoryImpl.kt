/*
 * Connects the SDK's Google Pay settings to the Google Play services wallet client. Each operation
 * builds an SDK model with the config builder or mapper, encodes it to JSON with the shared Json
 * instance, and parses that JSON into the wallet API's own request type. The payments client is
 * created once, on first use, from the environment in network config, and both the readiness check
 * and the payment request use it. A failed readiness check is logged and reported as false, while
 * a payment request hands back a Deferred tied to the wallet task.
 */
package co.evvalio.android_sdk.data.google_pay

import android.content.Context

import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder
import co.evvalio.android_sdk.data.google_pay.model.GooglePayPaymentDataRequestDto
import co.evvalio.android_sdk.data.google_pay.model.IsReadyToPayRequest
import co.evvalio.android_sdk.data.google_pay.model.TokenizedCardPaymentMethod
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.logger.Logger

import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class GooglePayRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val googlePayRequestDataMapper: GooglePayRequestDataMapper,
    private val networkConfig: NetworkConfig,
    private val logger: Logger,
    private val googlePayConfigBuilder: GooglePayConfigBuilder
) : GooglePayRepository {

    companion object {
        private const val TAG = "GooglePayRepository"
    }

    /**
     * encodeDefaults keeps properties that still hold their default values in the JSON, so the
     * wallet parser receives every field the models define.
     */
    private val json = Json { encodeDefaults = true }

    /**
     * The environment is read from network config only when the client is first created, so
     * changing that config afterwards does not affect this repository instance.
     */
    private val paymentsClient: PaymentsClient by lazy {
        val wo = Wallet.WalletOptions.Builder()
            .setEnvironment(networkConfig.googlePayConfig.googlePayEnvironment)
            .build()
        Wallet.getPaymentsClient(appContext, wo)
    }


    override suspend fun fetchCanUseGooglePay(): Boolean =
        withContext(Dispatchers.IO) {
            try {
                val readyToPayRequest = googlePayConfigBuilder.buildIsReadyToPayRequest(

                    allowedPaymentMethods = arrayOf(
                        googlePayConfigBuilder.buildBaseCardPaymentMethod(
                            paymentMethod = googlePayConfigBuilder.buildBaseCardPaymentMethodParams(
                                allowedPaymentMethods = networkConfig.googlePayConfig.allowedCardPaymentMethod
                            )
                        )
                    ),
                    existingPaymentMethodRequired = false
                )
                // The SDK model is serialized to JSON and parsed into the Google Pay API request.
                val request = json.encodeToString(IsReadyToPayRequest.serializer(), readyToPayRequest)
                    .let { com.google.android.gms.wallet.IsReadyToPayRequest.fromJson(it) }
                // isReadyToPay yields a Task of Boolean, and await suspends until it completes, so
                // its result becomes the function's return value.
                paymentsClient.isReadyToPay(request).await()
            } catch (t: Throwable) {
                // Any Throwable is logged and answered with false, whether it comes from building
                // the request, JSON parsing or the wallet task.
                logger.error(TAG, t.message, t)
                false
            }
        }

    /**
     * Makes no wallet call; it returns a JSON array holding a single tokenized card method, built
     * from the same card parameters as the readiness check.
     */
    override fun getAllowedPaymentMethod(): String =
        json.encodeToString(
            ListSerializer(TokenizedCardPaymentMethod.serializer()),
            listOf(googlePayConfigBuilder.buildTokenizedCardPaymentMethod(
                paymentMethod = googlePayConfigBuilder.buildBaseCardPaymentMethodParams(
                    allowedPaymentMethods = networkConfig.googlePayConfig.allowedCardPaymentMethod
                )
            ))
        )


    override suspend fun requestPayment(request: GooglePayPaymentRequestDo): Deferred<PaymentData> =
        withContext(Dispatchers.IO) {
            // The coroutine suspends only until the wallet task finishes. It then resumes with a
            // Deferred that already holds the task's PaymentData or its exception, which surfaces
            // when the caller awaits it.
            suspendCancellableCoroutine { cont ->
                val dto = googlePayRequestDataMapper.map(request)
                val paymentDataRequest = json.encodeToString(GooglePayPaymentDataRequestDto.serializer(), dto)
                    .let { PaymentDataRequest.fromJson(it) }
                // The complete listener fires on success, failure and cancellation alike. If the
                // coroutine was cancelled before resuming, resume's handler logs the cause.
                paymentsClient.loadPaymentData(paymentDataRequest)
                    .addOnCompleteListener { task ->
                        cont.resume(task.asDeferred()) { t ->
                            logger.error(TAG, t.message, t)
                        }
                    }
            }
        }
}
