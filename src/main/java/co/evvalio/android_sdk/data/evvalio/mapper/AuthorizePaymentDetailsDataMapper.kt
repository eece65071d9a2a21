/*
 * Maps a successful authorization into domain details with string ids.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import android.text.TextUtils
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentSuccessDto
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import javax.inject.Inject

class AuthorizePaymentDetailsDataMapper @Inject constructor() {

    fun map(
        paymentSuccess: AuthorizePaymentSuccessDto
    ): AuthorizePaymentDetailsDO {
        return AuthorizePaymentDetailsDO(
            transactionId = paymentSuccess.transactionId.toString(),
            relatedTokenId = paymentSuccess.relatedTokenId?.takeIf {
                // isDigitsOnly accepts an empty string, so isNotEmpty is needed too; for example
                // "12345" is kept, while "" or "12a" becomes null.
                it.isNotEmpty() && TextUtils.isDigitsOnly(it)
            }
        )
    }
}
