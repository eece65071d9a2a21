/*
 * Renders the CVV step for paying with a saved card and links it to CvvViewModel. CvvScreen
 * collects the model's UI state flow, starts the model once with the card and payment data, and
 * watches derived flags to call the host's completion and deletion callbacks. CvvContent receives
 * the same State holder and turns every user action into a call on the model through the lambdas
 * it is given. The model owns all screen state; the composables only read it and forward events.
 */
package co.evvalio.android_sdk.ui.cvv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel
import co.evvalio.android_sdk.ui.theme.TitleTextStyle
import co.evvalio.android_sdk.ui.theme.darkTextColor
import co.evvalio.android_sdk.ui.theme.errorRed
import co.evvalio.android_sdk.ui.theme.interText
import co.evvalio.android_sdk.ui.uikit.button.PayButton
import co.evvalio.android_sdk.ui.uikit.dialog.DeleteCardDialog
import co.evvalio.android_sdk.ui.uikit.footer.SecuredAndEncryptedFooter
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIcon
import co.evvalio.android_sdk.ui.uikit.input.InputTextField
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.ui.uikit.toolbar.EvvalioToolbar
import co.evvalio.android_sdk.utils.requireActivity
import co.evvalio.android_sdk.utils.rememberViewModelFactory

/**
 * Stateless content of the CVV screen: card summary, CVV input, pay button,
 * secured footer and, while a card is pending deletion, the delete dialog.
 */
@Composable
private fun CvvContent(
    state: State<CvvUiState>,
    cvvInputListener: (String) -> Unit,
    onPayButtonClickListener: () -> Unit,
    onBackClickListener: () -> Unit,
    onDeleteIconClickListener: () -> Unit,
    onConfirmDeleteListener: () -> Unit,
    onDismissDeleteListener: () -> Unit,
) {


    // imePadding keeps the content above the soft keyboard, and verticalScroll lets it scroll when
    // the keyboard leaves too little height.
    Column(
        modifier = Modifier.fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EvvalioToolbar(
            title = stringResource(R.string.saved_card_title),
            onBackClickListener = onBackClickListener,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Row(
            Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Reading state.value here, and in the lines below, subscribes CvvContent to every UI
            // state change, so any new emission recomposes this content.
            PaymentIcon(state.value.cardIcon)

            Spacer(Modifier.width(16.dp))

            // weight(1f) gives the text column all the width left after the icon, so the delete
            // button is pushed to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.value.cardNumber,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TitleTextStyle()
                )
                Spacer(Modifier.height(8.dp))
                // The expiry date is passed as the format argument of the localized exp string.
                Text(
                    text = stringResource(R.string.exp, state.value.expiryDate),
                    color = darkTextColor.copy(alpha = 0.6f),
                    style = interText
                )
            }

            // Only reports the click to the model; the confirmation dialog below appears once the
            // model puts a card into cardToDelete.
            IconButton(
                onClick = onDeleteIconClickListener,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clear),
                        contentDescription = stringResource(R.string.delete_card),
                        tint = errorRed
                    )
                }
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both this field and the spacer after it have weight 1f, so the CVV input gets half
            // of the row's width.
            InputTextField(
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                state = state.value.cvvInput,
                onValueChange = cvvInputListener,
            )
            Spacer(Modifier.weight(1f))
        }

        Spacer(Modifier.weight(1f))

        // The button's look and enabled state come from the model's payButton state; clicks go to
        // onPayButtonClickListener.
        PayButton(
            Modifier.padding(horizontal = 16.dp),
            state = state.value.payButton,
            onClickListener = onPayButtonClickListener
        )

        SecuredAndEncryptedFooter()

        Spacer(Modifier.height(16.dp))
    }

    // Placed outside the Column so it is not part of the scrolling layout; it is shown for as long
    // as cardToDelete is non-null, and confirm or dismiss is handled by the model.
    state.value.cardToDelete?.let { card ->
        DeleteCardDialog(
            cardNumber = card.cardNumber,
            onConfirm = onConfirmDeleteListener,
            onDismiss = onDismissDeleteListener
        )
    }
}

/**
 * CVV screen for paying with a saved card.
 *
 * Initializes [model] once with the card and payment data, shows a loading
 * overlay while the model is busy, and invokes [onPaymentComplete] or
 * [onCardDeleted] when the UI state reports a finished payment or a deleted card.
 */
@Composable
internal fun CvvScreen(
    cardId: String,
    cardNumber: String,
    expiryDate: String,
    cardType: String,
    amount: String,
    currency: Currency,
    merchantId: String,
    onPaymentComplete: () -> Unit,
    onCardDeleted: () -> Unit,
    model: CvvViewModel = viewModel(
        factory = rememberViewModelFactory(),
    ),
) {
    // Collects the model's flow only while the lifecycle is at least STARTED, and exposes the
    // latest value as Compose State.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    // derivedStateOf makes readers of these booleans react only when the flag itself changes, not
    // on every emission such as each CVV keystroke.
    val isLoading by remember { derivedStateOf { uiState.value.isLoading } }
    val isPaymentComplete by remember { derivedStateOf { uiState.value.isPaymentComplete } }
    val isCardDeleted by remember { derivedStateOf { uiState.value.isCardDeleted } }
    val context = LocalContext.current

    // Keyed on Unit, so init runs once when the screen enters composition; changed arguments on
    // later recompositions do not re-init the model.
    LaunchedEffect(Unit) {
        model.init(
            cardId = cardId,
            cardNumber = cardNumber,
            expiryDate = expiryDate,
            cardType = cardType,
            amount = amount,
            currency = currency,
            merchantId = merchantId,
        )
    }

    // Keyed on the flag, so the effect restarts each time it changes and calls onPaymentComplete
    // on each change to true, including when it is already true on first composition.
    LaunchedEffect(isPaymentComplete) {
        if (isPaymentComplete) {
            onPaymentComplete()
        }
    }

    // Same pattern as the payment flag: onCardDeleted fires when isCardDeleted becomes true.
    LaunchedEffect(isCardDeleted) {
        if (isCardDeleted) {
            onCardDeleted()
        }
    }

    // LoadingBox receives the derived isLoading flag and wraps the whole content.
    LoadingBox(
        isLoading = isLoading,
    ) {
        // The State holder is passed rather than its value. The pay lambda resolves the Activity
        // from LocalContext at click time via requireActivity.
        CvvContent(
            state = uiState,
            cvvInputListener = model::onCvvChanged,
            onPayButtonClickListener = { model.onPayButtonClick(context.requireActivity()) },
            onDeleteIconClickListener = model::onDeleteIconClick,
            onBackClickListener = model::onBackClick,
            onConfirmDeleteListener = model::onConfirmDeleteCard,
            onDismissDeleteListener = model::onDismissDeleteDialog,
        )
    }
}
