/*
 * Shows a simulated 3-D Secure confirmation screen whose state lives in a MockThreeDSViewModel,
 * with one view model per transaction. The screen passes its params to the view model once. It
 * then watches the UI state for the loading and completion flags and forwards every emitted
 * payment result to the optional callback. Confirm and Cancel taps go straight to the view model's
 * onConfirm and onCancel. The private composables only lay out the icon, the text and the two
 * buttons.
 */
package co.evvalio.android_sdk.ui.three_ds.mock

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.ui.theme.disableButtonDarkColor
import co.evvalio.android_sdk.ui.theme.disableButtonLightColor
import co.evvalio.android_sdk.ui.theme.interText
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.utils.rememberViewModelFactory

@Composable
internal fun MockThreeDSScreen(
    modifier: Modifier = Modifier,
    mockThreeDSParams: MockThreeDSParams,
    onPaymentComplete: () -> Unit,
    onPaymentResult: ((PBLPaymentResult) -> Unit)? = null
) {
    // Keying by transaction id gives each transaction its own view model in the store, and
    // recomposition with the same id returns the existing instance. For example, transactionId
    // "42" gives the key "mock_3ds_42".
    val vmKey =
        "mock_3ds_${mockThreeDSParams.params.transactionId}"

    val factory = rememberViewModelFactory()

    val viewModel: MockThreeDSViewModel =
        viewModel(
            key = vmKey,
            factory = factory
        )

    val uiState = viewModel.getUiStateFlow().collectAsStateWithLifecycle()
    // Wrapping the read in derivedStateOf means readers of isLoading are invalidated only when
    // that boolean changes, not on every new uiState emission.
    val isLoading = remember {
        derivedStateOf { uiState.value.isLoading }
    }
    val isPaymentComplete = remember {
        derivedStateOf { uiState.value.isPaymentComplete }
    }

    // Because the effect is keyed on the view model, setParameters runs once per instance. New
    // params that carry the same transaction id are therefore not passed on.
    LaunchedEffect(viewModel) {
        viewModel.setParameters(mockThreeDSParams)
    }

    // The effect restarts whenever the flag changes value, so onPaymentComplete fires on each
    // transition to true, not on every recomposition.
    LaunchedEffect(isPaymentComplete.value) {
        if (isPaymentComplete.value) {
            onPaymentComplete()
        }
    }

    // The collection lasts as long as this composition holds the same view model and is cancelled
    // when the screen leaves. With a null onPaymentResult, results are still collected but
    // dropped.
    LaunchedEffect(viewModel) {
        viewModel.getResults().collect { result ->
            onPaymentResult?.invoke(result)
        }
    }

    // LoadingBox gets a plain Modifier, while the caller's modifier is applied to the content
    // inside it.
    LoadingBox(Modifier, isLoading.value, true) {
        ResultContent(
            modifier = modifier,
            onConfirmClickListener = {
                viewModel.onConfirm()
            },
            onCancelClickListener = {
                viewModel.onCancel()
            }
        )
    }
}

@Composable
private fun ResultContent(
    modifier: Modifier = Modifier,
    onConfirmClickListener: () -> Unit,
    onCancelClickListener: () -> Unit
) {
    Column(
        modifier =
            modifier
                .padding(horizontal = 16.dp)
                .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer takes 20% of the column height above the icon.
        Spacer(modifier = Modifier.fillMaxHeight(.2f))
        ProtectionIcon()
        Spacer(modifier = Modifier.height(56.dp))
        ResultText()
        // The weighted spacer takes all leftover height, which pushes both buttons to the bottom
        // whatever the text length.
        Spacer(modifier = Modifier.weight(1f))
        ConfirmButton(
            onClickListener = onConfirmClickListener
        )
        Spacer(modifier = Modifier.height(10.dp))
        CancelButton(
            onClickListener = onCancelClickListener
        )
    }
}

@Composable
private fun ProtectionIcon(modifier: Modifier = Modifier) {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Image(
        painter = painterResource(id = R.drawable.icon_protection),
        contentDescription = null,
        modifier = modifier.wrapContentSize(),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun ResultText(
    modifier: Modifier = Modifier
) {
    Column(
        modifier =
            modifier
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = R.string.mock_three_ds_title))
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.mock_three_ds_message),
            style = interText,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    onClickListener: () -> Unit
) {
    // This button keeps the theme's default colors, so it reads as the primary action next to
    // Cancel.
    Button(
        onClick = {
            onClickListener.invoke()
        },
        modifier =
            modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .height(42.dp),
        enabled = true,
        shape = RoundedCornerShape(4.dp)
    ) {
        Text(text = stringResource(id = R.string.mock_three_ds_button_confirm))
    }
}

@Composable
private fun CancelButton(
    modifier: Modifier = Modifier,
    onClickListener: () -> Unit
) {
    // Only the container color is overridden, chosen by the system dark-theme setting; the other
    // colors come from ButtonDefaults. The button stays enabled despite the disabled-looking
    // color.
    Button(
        onClick = {
            onClickListener.invoke()
        },
        modifier =
            modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .height(42.dp),
        enabled = true,
        colors =
            ButtonDefaults.buttonColors().copy(
                containerColor =
                    if (isSystemInDarkTheme()) disableButtonDarkColor else disableButtonLightColor
            ),
        shape = RoundedCornerShape(4.dp)
    ) {
        Text(text = stringResource(id = R.string.mock_three_ds_button_cancel))
    }
}
