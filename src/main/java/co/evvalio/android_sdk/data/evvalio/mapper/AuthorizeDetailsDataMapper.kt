/*
 * Turns an authorization result DTO into a domain result: a 3-D Secure challenge, or a completed
 * payment whose mapping is delegated to AuthorizePaymentDetailsDataMapper.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentRequire3dsDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentResultDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentSuccessDto
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeThreeDSDetailsDO
import javax.inject.Inject

class AuthorizeDetailsDataMapper @Inject constructor(
    private val authorizePaymentCompletedDataMapper: AuthorizePaymentDetailsDataMapper
) {
    /**
     * The url is passed through unchanged, and the transaction id is converted to its string form.
     */
    private fun map3ds(dto: AuthorizePaymentRequire3dsDto): AuthorizeThreeDSDetailsDO =
        AuthorizeThreeDSDetailsDO(
            url = dto.url,
            transactionId = dto.transactionId.toString()
        )

    fun map(authorizePaymentResultDto: AuthorizePaymentResultDto): AuthorizeDetailsDO {
        // With no else branch, this when compiles only while it covers every subtype of the sealed
        // AuthorizePaymentResultDto, so adding a subtype needs a new branch here.
        return when (authorizePaymentResultDto) {
            is AuthorizePaymentRequire3dsDto -> map3ds(authorizePaymentResultDto)
            is AuthorizePaymentSuccessDto -> authorizePaymentCompletedDataMapper.map(
                authorizePaymentResultDto
            )
        }
    }
}
