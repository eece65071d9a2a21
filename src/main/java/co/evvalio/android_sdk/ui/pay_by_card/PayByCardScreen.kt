/*
 * Renders the card payment form and connects it to its view model. PayByCardScreen collects the
 * view model's UI state with lifecycle awareness, pushes the amount, currency and merchant id into
 * the view model, and calls the completion callback. PayByCardContent draws the fields from that
 * state and forwards every edit, focus change and click back as a view model call. Data therefore
 * loops from user input through the listeners to the view model, back out of uiStateFlow, and into
 * the fields on the next recomposition.
 */
package co.evvalio.android_sdk.ui.pay_by_card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState
import co.evvalio.android_sdk.ui.uikit.button.PayButton
import co.evvalio.android_sdk.ui.uikit.footer.SecuredAndEncryptedFooter
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.ui.uikit.toolbar.EvvalioToolbar
import co.evvalio.android_sdk.utils.requireActivity
import co.evvalio.android_sdk.utils.rememberViewModelFactory

/**
 * Pay by card screen entry point.
 *
 * Hosts the form for entering card details and triggers the ViewModel flow. It observes UI state
 * and invokes [onPaymentComplete] once the UI state reports the payment as complete.
 *
 * @param amount Amount to charge, forwarded to the view model.
 * @param currency Currency for the charge.
 * @param merchantId Merchant id, forwarded to the view model.
 * @param onPaymentComplete Callback invoked when the payment is complete.
 * @param viewmodel View model created with the SDK's view model factory.
 */
@Composable
internal fun PayByCardScreen(
    amount: String,
    currency: Currency,
    merchantId: String,
    onPaymentComplete: () -> Unit,
    viewmodel: PayByCardViewModel = viewModel(
        factory = rememberViewModelFactory()
    ),
) {
    // Collect the UI state
    val state = viewmodel.uiStateFlow.collectAsStateWithLifecycle()

    // remember keeps one derived object across recompositions, and derivedStateOf makes readers
    // recompose only when this boolean flips, not on every state emission such as each keystroke.
    val isLoading = remember { derivedStateOf { state.value.isLoading } }
    val isPaymentComplete = remember { derivedStateOf { state.value.isPaymentComplete } }

    // Read here because a CompositionLocal is only readable during composition, while
    // requireActivity runs later inside the non-composable click lambda.
    val context = LocalContext.current

    // Keyed on all three arguments, so it runs on first composition and again whenever any of them
    // changes, always sending the amount before the merchant id.
    LaunchedEffect(amount, currency, merchantId) {
        viewmodel.onAmountChanged(amount, currency)
        viewmodel.onMerchantIdChanged(merchantId)
    }

    // Keyed on the flag, so the callback fires when it turns true, not on later recompositions
    // while it stays true; leaving and re-entering composition while true would run it again.
    LaunchedEffect(isPaymentComplete.value) {
        if (isPaymentComplete.value) onPaymentComplete()
    }

    LoadingBox(
        isLoading = isLoading.value
    ) {
        // Method references bind to this view model instance; only the pay click needs a lambda,
        // to resolve the Activity at click time.
        PayByCardContent(
            state = state,
            cardNumberInputListener = viewmodel::onCardNumberChanged,
            cardNumberFocusListener = viewmodel::onCardNumberFocusChanged,
            expiryDateInputListener = viewmodel::onExpireDateChanged,
            expiryDateFocusListener = viewmodel::onExpireDateFocusChanged,
            cvcInputListener = viewmodel::onCvcChanged,
            cvcFocusListener = viewmodel::onCvcFocusChanged,
            cardholderInputListener = viewmodel::onCardholderChanged,
            cardholderFocusListener = viewmodel::onCardholderFocusChanged,
            onPayButtonClickListener = { viewmodel.onPayButtonClick(context.requireActivity()) },
            onBackClickListener = viewmodel::onBackClick,
            onSaveCardCheckedChangeListener = viewmodel::onSaveCardClick
        )
    }
}

/**
 * Stateless form layout that takes the State holder itself, so its state.value reads happen in
 * this scope and edits recompose the form rather than the whole screen.
 */
@Composable
private fun PayByCardContent(
    state: State<PayByCardUiState>,
    cardNumberInputListener: (String) -> Unit,
    cardNumberFocusListener: (Boolean) -> Unit,
    expiryDateInputListener: (String) -> Unit,
    expiryDateFocusListener: (Boolean) -> Unit,
    cvcInputListener: (String) -> Unit,
    cvcFocusListener: (Boolean) -> Unit,
    cardholderInputListener: (String) -> Unit,
    cardholderFocusListener: (Boolean) -> Unit,
    onPayButtonClickListener: () -> Unit,
    onBackClickListener: () -> Unit,
    onSaveCardCheckedChangeListener: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()
    // verticalScroll precedes the padding, so the horizontal padding and keyboard inset apply to
    // the scrolled content and let the lower fields and pay button scroll above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp)
            .imePadding()
    ) {
        // Arguments are positional: title text, back listener, then modifier.
        EvvalioToolbar(
            stringResource(R.string.pay_by_card_checkbox_toolbar_message),
            onBackClickListener,
            Modifier
        )
        CardNumberField(
            state = state.value.cardNumber,
            onValueChange = cardNumberInputListener,
            onFocusChanged = cardNumberFocusListener
        )
        Spacer(Modifier.height(8.dp))
        ExpiryDateAndCvcFields(
            expiryDateState = state.value.expiryDate,
            cvcState = state.value.cvc,
            expiryDateInputListener = expiryDateInputListener,
            expiryDateFocusListener = expiryDateFocusListener,
            cvcInputListener = cvcInputListener,
            cvcFocusListener = cvcFocusListener
        )
        Spacer(Modifier.height(8.dp))
        CardholderNameField(
            state = state.value.cardholderName,
            onValueChange = cardholderInputListener,
            onFocusChanged = cardholderFocusListener
        )
        Spacer(Modifier.height(20.dp))
        // Positional: a 4 dp inset modifier, the checked flag from state, then the change
        // listener.
        SaveCardCheckbox(
            Modifier.padding(horizontal = 4.dp),
            state.value.isSaveCardChecked,
            onSaveCardCheckedChangeListener
        )
        Spacer(Modifier.height(16.dp))
        // The button's appearance comes from state.value.button, while clicks go to the view model
        // through the Activity-resolving lambda.
        PayButton(
            Modifier,
            state.value.button,
            onPayButtonClickListener
        )
        SecuredAndEncryptedFooter()
        Spacer(Modifier.height(16.dp))
    }
}
