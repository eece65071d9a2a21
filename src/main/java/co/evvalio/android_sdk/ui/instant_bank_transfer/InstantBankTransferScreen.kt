package co.evvalio.android_sdk.ui.instant_bank_transfer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel
import co.evvalio.android_sdk.ui.instant_bank_transfer.components.LoadingView
import co.evvalio.android_sdk.ui.theme.EvvalioSdkTheme
import co.evvalio.android_sdk.utils.rememberLogger
import co.evvalio.android_sdk.utils.rememberViewModelFactory

/**
 * Main screen composable for displaying Instant Bank Transfer payments.
 *
 * The state is provided by [InstantBankTransferViewModel], created through the factory
 * from [rememberViewModelFactory].
 *
 * The screen renders:
 * - a loading indicator with an optional message while `uiState.isLoading` is true;
 * - the embedded payment WebView when `uiState.startUrl != null` and the payment is not complete;
 * - nothing otherwise.
 *
 * When `uiState.isPaymentComplete` becomes true, [onTransactionFinished] is invoked.
 *
 * @param modifier Modifier to be applied to the root container
 * @param onTransactionFinished Callback invoked when the payment is complete
 */
@Composable
fun InstantBankTransferScreen(
    modifier: Modifier = Modifier,
    onTransactionFinished: () -> Unit
) {
    val factory = rememberViewModelFactory()
    val logger = rememberLogger()
    // Fails fast when no owner is present, because the view model must be scoped to an owner to
    // survive recomposition.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // With a null key there is one InstantBankTransferViewModel per owner, so recompositions and
    // re-entries reuse the same instance and state.
    val viewModel: InstantBankTransferViewModel = viewModel(
        modelClass = InstantBankTransferViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = factory,
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            // Default creation extras are passed through only when the owner offers them;
            // otherwise the factory gets empty extras.
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    // State observation
    val uiState by viewModel.uiState.collectAsState()

    // Transaction completion handling: re-run whenever the completion flag changes
    LaunchedEffect(uiState.isPaymentComplete) {
        // The effect also runs on first composition while the flag is still false, so the check
        // keeps the callback from firing early.
        if (uiState.isPaymentComplete) {
            onTransactionFinished()
        }
    }

    // Main UI container with theme integration
    EvvalioSdkTheme(false) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // UI State-based rendering
            when {
                // Loading state: Show loading indicator with optional message
                uiState.isLoading -> {
                    // Loading takes precedence: while isLoading is true the WebView is not
                    // composed, even if startUrl is set.
                    LoadingView(message = uiState.loadingMessage)
                }

                else -> {
                    // WebView state: Show embedded payment interface when URL available
                    if (uiState.startUrl != null && !uiState.isPaymentComplete) {
                        // The WebView leaves composition once the payment is complete.
                        InstantBankTransferWebView(
                            url = uiState.startUrl!!,
                            onUrlChanged = viewModel::onUrlChanged,
                            onWebViewCancel = viewModel::onCancel,
                            logger = logger,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    // Transaction complete state: Handled by LaunchedEffect above
                }
            }
        }
    }
}
