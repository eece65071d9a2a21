package co.evvalio.android_sdk

import android.net.Uri
import androidx.fragment.app.FragmentManager
import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.deeplink.getDeepLinkCoordinator
import co.evvalio.android_sdk.di.EvvalioSdkComponent
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesStore

/**
 * Public Evvalio SDK entry point.
 */
class EvvalioSDK private constructor(
    private val component: EvvalioSdkComponent
) {
    /**
     * Notification from the app hosting EvvalioSDK that there was something arrived to
     * the Intent via [Intent.setData]
     */
    fun handlePaymentCallback(uri: Uri): Boolean =
        component.getDeepLinkCoordinator().handleDeepLink(uri)

    /**
     * Start the main flow. Typically called from an Activity.
     * All you need to do is to set listener for the final [PBLPaymentResult] to
     * properly finish the SDK call.
     *
     * @param fragmentManager FragmentManager owner (FragmentActivity#getSupportFragmentManager)
     * @param tag Optional fragment tag to avoid conflicts if you show multiple sheets
     */
    fun start(
        fragmentManager: FragmentManager,
        tag: String? = null,
        resultListener: (PBLPaymentResult) -> Unit
    ) {
        component.apply {
            // The mode is stored before the sheet is shown. The same starter serves card-only, so
            // only this value tells the two flows apart.
            EvvalioSDKDependenciesStore.setPaymentMode(PaymentMode.HOSTED_PAGE)
            bottomSheetStarter().start(fragmentManager, tag)
            // Replaces any earlier listener, so only the listener from the latest start call
            // receives results.
            evvalioSDKResultCallback.setListener(resultListener)
        }
    }

    /**
     * Instant Bank Transfer starter.
     * Start the Instant Bank Transfer flow. Typically called from an Activity.
     *
     * @param fragmentManager FragmentManager owner (AppCompatActivity#getSupportFragmentManager)
     * @param tag Optional fragment tag to avoid conflicts if you show multiple sheets
     */
    fun startInstantBankTransfer(
        fragmentManager: FragmentManager,
        tag: String? = null,
        resultListener: (PBLPaymentResult) -> Unit
    ) {
        component.apply {
            bottomSheetStarterInstantBankTransfer().start(
                fragmentManager = fragmentManager,
                tag = tag
            )
            evvalioSDKResultCallback.setListener(resultListener)
        }
    }

    fun startPayByCard(
        fragmentManager: FragmentManager,
        tag: String? = null,
        resultListener: (PBLPaymentResult) -> Unit
    ) {
        component.apply {
            EvvalioSDKDependenciesStore.setPaymentMode(PaymentMode.CARD_ONLY)
            bottomSheetStarter().start(fragmentManager, tag)
            evvalioSDKResultCallback.setListener(resultListener)
        }
    }

    companion object {
        fun init(pblConfiguration: PBLConfiguration): EvvalioSDK {
            // Dependencies are stored before analytics is initialised and the breadcrumb is
            // recorded.
            val sdkComponent = EvvalioSdkComponent.get(pblConfiguration).apply {
                EvvalioSDKDependenciesStore.setDeps(this)

                errorAnalytics.init(
                    sessionId = pblConfiguration.sessionId,
                    apiEnvironment = pblConfiguration.environment.name
                )
                // The breadcrumb data includes the user id as well as the session id and
                // environment.
                errorAnalytics.addBreadcrumb(
                    message = "SDK initialized",
                    category = "sdk.lifecycle",
                    level = BreadcrumbLevel.INFO,
                    data = mapOf(
                        "session_id" to pblConfiguration.sessionId,
                        "environment" to pblConfiguration.environment.name,
                        "user_id" to pblConfiguration.userId
                    )
                )
                getDeepLinkCoordinator()
            }
            return EvvalioSDK(sdkComponent)
        }
    }
}
