package co.evvalio.android_sdk.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.NavigateUpEvent
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.ui.google_pay.rememberGooglePayLauncher
import co.evvalio.android_sdk.ui.three_ds.ThreeDSLauncher
import co.evvalio.android_sdk.utils.rememberLogger
import co.evvalio.android_sdk.utils.rememberNavEventsCollector
import co.evvalio.android_sdk.utils.rememberTransactionManager
import co.evvalio.android_sdk.utils.requireActivity

/**
 * Follows the navigation events of the SDK's router while composed: a screen is opened with
 * [navigateTo], a navigate-up goes back with [popBackStack].
 */
@Composable
internal fun NavController(
    navigateTo: (Screen) -> Unit,
    popBackStack: () -> Unit,
) {
    val collector = rememberNavEventsCollector()
    LaunchedEffect(collector) {
        collector.collectEvents().collect { destination ->
            when (destination) {
                is Screen -> navigateTo(destination)
                NavigateUpEvent -> popBackStack()
            }
        }
    }
}

/**
 * Carries out the launch requests of the SDK's router while composed: the 3DS challenge through
 * the 3DS SDK's transaction, and the Google Pay sheet.
 */
@Composable
fun LaunchController() {
    val collector = rememberNavEventsCollector()
    val transactionManager = rememberTransactionManager()
    val logger = rememberLogger()
    val googlePayLauncher = rememberGooglePayLauncher()
    val activity = LocalContext.current.requireActivity()
    LaunchedEffect(collector) {
        collector.collectLaunchEvents().collect { event ->
            when (event) {
                is LaunchEvent.ThreeDS ->
                    ThreeDSLauncher(transactionManager, logger).launch(activity, event.authenticationParams, event.onFinish)
                is LaunchEvent.GooglePay -> googlePayLauncher.launch(event.paymentData)
            }
        }
    }
}
