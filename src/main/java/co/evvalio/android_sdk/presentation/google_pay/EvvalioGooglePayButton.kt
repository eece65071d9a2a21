/*
 * Shows a Google Pay button that checks device availability first, asks the integrator for a
 * payment session only when tapped, and runs the payment through dependencies scoped to that
 * session. The outer composable holds the session configuration as state. Setting it initializes
 * the SDK, builds a screen component and provides it through LocalEvvalioDependencies. When that
 * component is replaced or leaves composition, the SDK is cleared. The inner composable reads the
 * component to create a view model for the session; when that view model appears,
 * initializePaymentMode runs and the Google Pay sheet is launched, and the sheet's result goes
 * back to the same view model. Availability errors, payment errors, mock 3DS outcomes and final
 * results all reach the caller through one callback, and reporting through it resets the session
 * so the next tap starts a new one.
 */
package co.evvalio.android_sdk.presentation.google_pay

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.PBLEnvironment
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.EvvalioSDK
import co.evvalio.android_sdk.di.GooglePayAvailabilityComponent
import co.evvalio.android_sdk.di.LocalEvvalioDependencies
import co.evvalio.android_sdk.di.EvvalioScreenComponent
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesStore
import co.evvalio.android_sdk.presentation.common.NetworkConfigMapper
import co.evvalio.android_sdk.presentation.common.SessionMapper
import co.evvalio.android_sdk.presentation.google_pay.model.GooglePayButtonResult
import co.evvalio.android_sdk.ui.navigation.LaunchController
import co.evvalio.android_sdk.ui.theme.primaryDarkColor
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreen
import co.evvalio.android_sdk.utils.requireActivity
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Evvalio Google Pay button.
 *
 * On click the session configuration is requested from [sessionProvider]; the session
 * dependencies are then created and the payment is processed through the Evvalio SDK.
 */
@Composable
fun EvvalioGooglePayButton(
    modifier: Modifier = Modifier.height(56.dp),
    type: ButtonType = ButtonType.Pay,
    theme: ButtonTheme? = null,
    radius: Dp = 100.dp,
    onGooglePayAvailability: (Boolean) -> Unit = {},
    onPaymentResult: (GooglePayButtonResult) -> Unit,
    sessionProvider: suspend () -> PBLConfiguration,
    environment: PBLEnvironment? = PBLEnvironment.SANDBOX,
) {
    val context = LocalContext.current
    // A null configuration means no session: no dependencies are built and no payment view model
    // exists. The click handler fills it in through onSessionConfigChange.
    var sessionConfig by remember { mutableStateOf<PBLConfiguration?>(null) }
    // Clearing sessionConfig before forwarding means that any result reported from the content
    // (success, cancel or error) drops the session dependencies through the remember keyed on
    // sessionConfig, which also triggers the DisposableEffect cleanup below.
    val wrappedOnPaymentResult = remember(onPaymentResult) {
        { result: GooglePayButtonResult ->
            sessionConfig = null
            onPaymentResult(result)
        }
    }

    // Create shared availability component
    val availabilityComponent = remember {
        // This remember has no keys, so the component is built once with the environment passed on
        // first composition.
        GooglePayAvailabilityComponent.create(
            appContext = context.applicationContext,
            networkConfig = NetworkConfigMapper().map(environment)
        )
    }

    // Session dependencies, created once a session configuration is available
    val evvalioDependencies = remember(sessionConfig) {
        // With no configuration this yields null, and the composition local below provides null.
        sessionConfig?.let {
            try {
                // The SDK is initialized before the dependency store is read, so the core
                // dependencies used below are taken after init.
                EvvalioSDK.init(it)
                val coreDependencies = EvvalioSDKDependenciesStore.dependencies

                EvvalioScreenComponent.create(
                    context.applicationContext,
                    SessionMapper().map(it),
                    NetworkConfigMapper().map(it),
                    coreDependencies.errorAnalytics,
                    coreDependencies.evvalioSDKResultCallback
                )
            } catch (e: Exception) {
                // This failure path calls the unwrapped callback, so it resets the configuration
                // itself. Writing state here recomposes, and this block then recomputes with null.
                onPaymentResult(GooglePayButtonResult.Error("Failed to initialize session: ${e.message}"))
                sessionConfig = null
                null
            }
        }
    }

    // Clear SDK on disposal
    DisposableEffect(evvalioDependencies) {
        // Keyed on the dependencies, so the previous component's clear runs when a new session
        // replaces it, when it drops back to null, or when the button leaves composition. With
        // null dependencies nothing is cleared.
        onDispose {
            evvalioDependencies?.clearSDKUseCase?.clear(context.applicationContext)
        }
    }

    // Provide session dependencies to composition
    CompositionLocalProvider(
        LocalEvvalioDependencies provides evvalioDependencies
    ) {
        GooglePayButtonContent(
            modifier = modifier,
            type = type,
            theme = theme,
            radius = radius,
            onPaymentResult = wrappedOnPaymentResult,
            onGooglePayAvailability = onGooglePayAvailability,
            availabilityComponent = availabilityComponent,
            sessionProvider = sessionProvider,
            onSessionConfigChange = { sessionConfig = it },
            sessionId = sessionConfig?.sessionId
        )
    }
}

/**
 * Google Pay button content: checks availability, requests the session on click,
 * launches the Google Pay sheet and shows the mock 3DS screen when required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GooglePayButtonContent(
    modifier: Modifier = Modifier,
    type: ButtonType,
    theme: ButtonTheme?,
    radius: Dp,
    onPaymentResult: (GooglePayButtonResult) -> Unit,
    onGooglePayAvailability: (Boolean) -> Unit,
    availabilityComponent: GooglePayAvailabilityComponent,
    sessionProvider: suspend () -> PBLConfiguration,
    onSessionConfigChange: (PBLConfiguration?) -> Unit,
    sessionId: String?
) {
    // The coroutines started by clicks are tied to this composition and are cancelled when the
    // button leaves it.
    val scope = rememberCoroutineScope()
    // An explicit theme always wins; otherwise the button follows the system dark mode setting.
    val buttonTheme = theme ?: if (isSystemInDarkTheme()) ButtonTheme.Dark else ButtonTheme.Light

    // Create ViewModel with factory
    val availabilityVm: GooglePayAvailabilityViewModel = viewModel(
        factory = GooglePayAvailabilityViewModelFactory(availabilityComponent)
    )

    // Payment ViewModel exists only when a session and its dependencies are available
    val googlePayVm: GooglePayButtonViewModel? = sessionId?.let { sessionId ->
        LocalEvvalioDependencies.current?.let {
            // The key gives each session id its own view model in the store owner. For example, id
            // "abc" maps to "session_abc", so a later session "def" gets a fresh instance instead
            // of reusing the old state.
            viewModel<GooglePayButtonViewModel>(
                key = "session_$sessionId",
                factory = it.viewModelFactory
            )
        }
    }

    // Observe availability VM (always needed)
    val availabilityState by availabilityVm.uiState.collectAsState()

    // This is null until a session exists, so the analytics captures in the 3DS handler are
    // skipped without one.
    val evvalioErrorAnalytics = LocalEvvalioDependencies.current?.errorAnalytics

    // Observe GooglePay VM (when available)
    val googlePayFlow = googlePayVm?.uiState ?: remember { MutableStateFlow(null) }
    // Without a session view model, this collects a remembered flow holding null, so
    // googlePayState is null while collectAsState is still called on every composition.
    val googlePayState by googlePayFlow.collectAsState()

    // Launch controller is only set up once session dependencies are provided
    val sessionComponent = LocalEvvalioDependencies.current
    if (sessionComponent != null) {
        // LaunchController is composed only while session dependencies are provided.
        LaunchController()
    }

    // Launcher for the Google Pay payment sheet
    val launcher = rememberLauncherForActivityResult(
        contract = TaskResultContracts.GetPaymentDataResult()
    ) { result ->
        val statusCode = result.status.statusCode
        // Every branch forwards to the session view model and does nothing if none exists.
        when (statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // The payment data is serialized as JSON; if it is missing, an empty string is
                // sent with success = true.
                val tokenJson = result.result?.toJson() ?: ""
                googlePayVm?.handlePaymentResult(
                    success = true,
                    paymentData = tokenJson,
                    errorMessage = null
                )
            }

            CommonStatusCodes.CANCELED -> googlePayVm?.handlePaymentResult(
                success = false,
                paymentData = null,
                errorMessage = "Payment cancelled by user"
            )

            else -> {
                // The status's own message is preferred; otherwise the text carries the numeric
                // code, for example "Google Pay payment failed with status: 8".
                val errorMessage =
                    result.status.statusMessage ?: "Google Pay payment failed with status: ${result.status.statusCode}"
                googlePayVm?.handlePaymentResult(
                    success = false,
                    paymentData = null,
                    errorMessage = errorMessage
                )
            }
        }
    }

    // Initialize payment mode with SDK (wired to GooglePay ViewModel)
    val context = LocalContext.current.requireActivity()
    // Re-runs whenever a new session view model appears, which is how a click turns into a Google
    // Pay sheet launch; the activity is found under any context wrappers.
    LaunchedEffect(googlePayVm) {
        // The view model receives the activity, the wrapped callback (so final results reset the
        // session) and a lambda that launches the sheet with the task it builds.
        googlePayVm?.initializePaymentMode(
            activity = context,
            onPaymentResult = onPaymentResult,
            onGooglePayLaunch = { paymentTask ->
                launcher.launch(paymentTask)
            }
        )
    }

    // React to availability state changes and delegate to callback
    LaunchedEffect(availabilityState.isCheckingAvailability, availabilityState.isGooglePayAvailable) {
        // Availability is reported only after the check finishes. Both values are keys, so a
        // change to either one reports again.
        if (!availabilityState.isCheckingAvailability) {
            onGooglePayAvailability(availabilityState.isGooglePayAvailable)
        }
    }

    // Handle availability errors
    LaunchedEffect(availabilityState.errorMessage) {
        availabilityState.errorMessage?.let { error ->
            onPaymentResult(GooglePayButtonResult.Error(error))
            // The error is reported and then cleared on the view model, so each occurrence reaches
            // the caller once.
            availabilityVm.clearError()
        }
    }

    // Handle GooglePay errors
    LaunchedEffect(googlePayState?.errorMessage) {
        // Payment-side errors follow the same pattern. They go through the wrapped callback, so
        // they also end the session.
        googlePayState?.errorMessage?.let { error ->
            onPaymentResult(GooglePayButtonResult.Error(error))
            googlePayVm?.clearError()
        }
    }

    // Track GooglePay processing state - show button overlay instead of separate loading
    val googlePayVmState = googlePayState
    // "== true" turns a null state into false, so there is no overlay before a session exists.
    val isProcessingPayment = googlePayVmState?.isProcessingPayment == true

    val showMockThreeDS = googlePayVmState?.showMockThreeDS == true
    val threeDSParams = googlePayVmState?.mockThreeDSParams
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val mappedAllowedPaymentMethods = availabilityState.allowedPaymentMethods

    // Google Pay button with processing overlay
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        PayButton(
            onClick = {
                if (!availabilityState.isCheckingAvailability) {
                    // Taps made while the availability check is still running are ignored.
                    if (availabilityState.isGooglePayAvailable) {
                        // Request the session configuration from the integrator
                        scope.launch {
                            try {
                                val sessionConfig = sessionProvider()
                                // A new configuration recomposes the outer button, which
                                // initializes the SDK and creates the session view model. The
                                // LaunchedEffect above then opens the sheet.
                                onSessionConfigChange(sessionConfig)
                            } catch (e: Exception) {
                                onPaymentResult(GooglePayButtonResult.Error("Failed to get session: ${e.message}"))
                                // On a first tap there is no session view model yet, so this call
                                // does nothing.
                                googlePayVm?.onFailedToStartGooglePay()
                            }

                        }
                    } else {
                        onPaymentResult(GooglePayButtonResult.Error("Google Pay is not available on this device"))
                        googlePayVm?.onFailedToStartGooglePay()
                    }

                }
            },
            allowedPaymentMethods = mappedAllowedPaymentMethods,
            modifier = Modifier.matchParentSize(),
            theme = buttonTheme,
            type = type,
            radius = radius
        )

        // Show processing overlay on top of button when payment is being processed
        if (isProcessingPayment) {
            // The overlay uses the button's radius so it covers the pill shape exactly. At 0.7
            // alpha the button stays faintly visible under the spinner.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(radius))
                    .background(Color.Black.copy(alpha = 0.7f))
                    .clickable(enabled = false) { }, // Block interactions during processing
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = primaryDarkColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }

    // The sheet needs both the flag and the parameters; if either is missing, nothing is shown.
    if (showMockThreeDS && threeDSParams != null) {
        ModalBottomSheet(
            onDismissRequest = { googlePayVm?.onMockThreeDSScreenDismissed() },
            sheetState = sheetState,
        ) {
            // The sheet fills 95% of the available height.
            MockThreeDSScreen(
                modifier = Modifier.fillMaxHeight(0.95f),
                mockThreeDSParams = threeDSParams,
                onPaymentComplete = { googlePayVm?.onMockThreeDSScreenDismissed() },
                onPaymentResult = { result ->
                    googlePayVm?.onMockThreeDSScreenDismissed()
                    when (result) {
                        is PBLPaymentResult.Completed ->
                            onPaymentResult(GooglePayButtonResult.Success(result.status))

                        is PBLPaymentResult.Canceled ->
                            onPaymentResult(GooglePayButtonResult.Cancelled)

                        is PBLPaymentResult.Failed.SecurityViolation -> {
                            // Each failure kind is sent to analytics (when a session exists) with
                            // the same text that is reported to the caller.
                            evvalioErrorAnalytics?.captureException(Throwable("Payment failed: security violation"))
                            onPaymentResult(GooglePayButtonResult.Error("Payment failed: security violation"))
                        }

                        is PBLPaymentResult.Failed.Error -> {
                            // The message carries the failure code, for example "Payment failed:
                            // 51" when the code is 51.
                            val message = "Payment failed: ${result.code}"
                            evvalioErrorAnalytics?.captureException(Throwable(message))
                            onPaymentResult(GooglePayButtonResult.Error(message))
                        }

                        is PBLPaymentResult.Failed.Unknown -> {
                            evvalioErrorAnalytics?.captureException(Throwable("Payment failed"))
                            onPaymentResult(GooglePayButtonResult.Error("Payment failed"))
                        }
                    }
                }
            )
        }
    }
}
