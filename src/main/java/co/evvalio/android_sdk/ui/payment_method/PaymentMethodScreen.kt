/*
 * Shows the payment amount and the ways to pay, and passes each tap to PaymentMethodViewModel. The
 * view model's state flow is collected while the lifecycle is at least STARTED, and each new state
 * rebuilds the screen from it. On the first composition for a given view model, the activity is
 * handed to the view model and init() runs. The saved-card rows and the other payment rows both
 * use ChoiceRow, so a tap anywhere on a row chooses it.
 */
package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel
import co.evvalio.android_sdk.ui.theme.IOSHeadingL
import co.evvalio.android_sdk.ui.theme.TitleTextStyle
import co.evvalio.android_sdk.ui.theme.darkTextColor
import co.evvalio.android_sdk.ui.theme.interText
import co.evvalio.android_sdk.ui.uikit.button.PayButton
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.card.CardItemState
import co.evvalio.android_sdk.ui.uikit.footer.SecuredAndEncryptedFooter
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIcon
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.ui.uikit.toolbar.EvvalioToolbar
import co.evvalio.android_sdk.utils.rememberResultCallback
import co.evvalio.android_sdk.utils.rememberViewModelFactory
import co.evvalio.android_sdk.utils.requireActivity

/**
 * The hosted payment page: the amount, the saved cards, paying with a new card and the other
 * payment options. Closing it reports a cancelled payment and calls [onCloseRequest]; once the
 * view model reports the payment finished, [onFinished] is called.
 */
@Composable
internal fun PaymentMethodScreen(
    onCloseRequest: () -> Unit,
    onFinished: () -> Unit,
    viewModel: PaymentMethodViewModel = viewModel(factory = rememberViewModelFactory()),
) {
    // uiStateFlow builds a new flow on each access, so it is read once.
    val stateFlow = remember(viewModel) { viewModel.uiStateFlow }
    // Collection pauses when the lifecycle drops below STARTED and resumes when it returns, so no
    // state is collected while the screen is in the background.
    val state by stateFlow.collectAsStateWithLifecycle()
    val activity = LocalContext.current.requireActivity()
    val resultCallback = rememberResultCallback()
    // Its two inputs are the remember keys, so the toolbar gets the same callback object until one
    // of them changes.
    val onCancel = remember(resultCallback, onCloseRequest) { PaymentMethodCancelCallback(resultCallback, onCloseRequest) }

    // Keyed on the view model, so this runs once per instance rather than on every recomposition.
    // The activity reference is set before init() is called.
    LaunchedEffect(viewModel) {
        viewModel.setActivityReference(activity)
        viewModel.init()
    }
    // Keyed on the flag, so this runs whenever the flag changes. The check skips the run where it
    // turned false, so onFinished fires on each change to true.
    LaunchedEffect(state.isPaymentComplete) {
        if (state.isPaymentComplete) onFinished()
    }

    LoadingBox(isLoading = state.isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            EvvalioToolbar(title = stringResource(R.string.pay_with), onBackClickListener = onCancel)
            Text(text = stringResource(R.string.payment_method_amount_title), style = interText, color = darkTextColor)
            // The currency and value are joined with no separator. For example, currency "USD" and
            // value 10 read "USD10".
            Text(text = "${state.amount.currency}${state.amount.value}", style = IOSHeadingL, color = MaterialTheme.colorScheme.onSurface)
            Spacer(Modifier.height(24.dp))
            // Without saved cards, the heading and its trailing spacer are left out as well.
            if (state.cards.isNotEmpty()) {
                Text(text = stringResource(R.string.saved_card_title), style = TitleTextStyle())
                state.cards.forEach { card ->
                    SavedCardRow(card = card, onClick = { viewModel.onCardItemClick(card.id) })
                }
                Spacer(Modifier.height(16.dp))
            }
            // Always enabled: paying with a new card does not depend on any state field.
            PayButton(
                state = PayButtonState.WithText(stringResource(R.string.pay_with_card), isEnabled = true),
                onClickListener = viewModel::onPayByCardButtonClick,
            )
            // The "or pay with" heading appears only when at least one alternative below it is
            // shown.
            if (state.showGooglePay || state.showInstantBankTransfer) {
                Spacer(Modifier.height(24.dp))
                Text(text = stringResource(R.string.or_pay_with), style = interText, color = darkTextColor)
            }
            if (state.showGooglePay) {
                OptionRow(R.drawable.image_google_pay, R.string.google_pay, viewModel::onGooglePlayButtonClick)
            }
            if (state.showInstantBankTransfer) {
                OptionRow(R.drawable.icon_instant_bank_transfer, R.string.payment_method__other_payments, viewModel::onInstantBankTranferClick)
            }
            Spacer(Modifier.height(16.dp))
            SecuredAndEncryptedFooter()
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * A row of the sheet that a tap chooses: its mark, then its words.
 */
@Composable
private fun ChoiceRow(onClick: () -> Unit, mark: @Composable () -> Unit, words: @Composable RowScope.() -> Unit) {
    // clickable comes before padding, so the touch area and the ripple cover the padded height
    // too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        mark()
        Spacer(Modifier.width(16.dp))
        words()
    }
}

/**
 * Another way to pay: its mark and its name. A tap chooses it.
 */
@Composable
private fun OptionRow(icon: Int, name: Int, onClick: () -> Unit) =
    ChoiceRow(onClick, { Image(painter = painterResource(icon), contentDescription = null) }) {
        Text(text = stringResource(name), style = interText)
    }

/**
 * One saved card: brand icon, masked number and expiry date. A tap pays with it.
 */
@Composable
private fun SavedCardRow(card: CardItemState, onClick: () -> Unit) =
    ChoiceRow(onClick, { PaymentIcon(card.iconType) }) {
        // weight(1f) gives the text column all the width left after the icon and the spacer.
        Column(Modifier.weight(1f)) {
            Text(text = card.text, style = TitleTextStyle(), color = MaterialTheme.colorScheme.onSurface)
            // The expiry is passed as the format argument of R.string.exp and drawn at 60% of the
            // dark text colour.
            Text(text = stringResource(R.string.exp, card.expiry), style = interText, color = darkTextColor.copy(alpha = 0.6f))
        }
    }
