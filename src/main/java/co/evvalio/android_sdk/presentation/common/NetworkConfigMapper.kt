package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.PBLEnvironment
import co.evvalio.android_sdk.domain.common.GooglePayConfig
import co.evvalio.android_sdk.domain.common.NetworkConfig
import com.google.android.gms.wallet.WalletConstants

/**
 * Maps the environment to the gateway settings. The gateway base URL is the system property
 * evvalio.gatewayUrl (it must end in "/"); the sandbox runs the mock 3DS screen instead of the
 * 3DS SDK's challenge.
 */
class NetworkConfigMapper {
    fun map(configuration: PBLConfiguration): NetworkConfig = map(configuration.environment)

    fun map(environment: PBLEnvironment?): NetworkConfig {
        val sandbox = environment != PBLEnvironment.PRODUCTION
        return NetworkConfig(
            environmentUrl = System.getProperty(GATEWAY_URL_PROPERTY, DEFAULT_GATEWAY_URL),
            mockThreeDS = sandbox,
            googlePayConfig = GooglePayConfig(
                googlePayEnvironment = if (sandbox) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION,
                // The merchant id comes with each payment page, not with the environment.
                gatewayMerchantID = "",
                allowedCardPaymentMethod = listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
            ),
        )
    }

    companion object {
        const val GATEWAY_URL_PROPERTY = "evvalio.gatewayUrl"
        private const val DEFAULT_GATEWAY_URL = "http://127.0.0.1:8767/"
    }
}
