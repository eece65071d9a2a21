/*
 * Builds a launcher, remembered across recompositions, that starts the Google Pay payment-data
 * request and publishes its outcome as a GooglePayResult through the shared launch result
 * publisher. A success status carries the payment data as JSON, and any other status carries a
 * GooglePayException built from the status message. It must be called during composition, as
 * rememberLauncherForActivityResult requires, and is then launched with a Task<PaymentData>.
 */
package co.evvalio.android_sdk.ui.google_pay

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable

import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher
import co.evvalio.android_sdk.presentation.navigation.impl.GooglePayResult
import co.evvalio.android_sdk.utils.rememberLaunchResultPublisher
import co.evvalio.android_sdk.utils.rememberLogger

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.TaskResultContracts

private const val TAG = "GooglePayLauncher"

/**
 * Create and remember a launcher for Google Pay
 */
@Composable
fun rememberGooglePayLauncher(): ActivityResultLauncher<Task<PaymentData>> {
    val publisher: LaunchResultPublisher = rememberLaunchResultPublisher()
    val logger = rememberLogger()
    return rememberLauncherForActivityResult(
        contract = TaskResultContracts.GetPaymentDataResult(),
        onResult = { result ->
            when (result.status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // A SUCCESS status with null payment data still publishes success, with an
                    // empty string as the JSON.
                    publisher.publish(
                        GooglePayResult(Result.success(result.result?.toJson() ?: "")),
                    )
                    // The payment data holds the payment token, so only its presence is logged
                    logger.debug(TAG, "result: " + if (result.result != null) "received" else null)
                }

                else -> {
                    // Every non-success code lands here, CommonStatusCodes.CANCELED included, and
                    // the status message may be null.
                    publisher.publish(
                        GooglePayResult(Result.failure(GooglePayException(result.status.statusMessage))),
                    )
                }
            }
        },
    )
}
