/*
 * Shows the instant bank transfer flow in a dialog fragment whose Compose content is a modal
 * bottom sheet. onCreate builds a screen component from the SDK's global dependencies and gives it
 * to a fragment-scoped view model. onCreateView then passes that view model's dependencies into
 * the composition through a composition local before drawing the screen. Hiding the sheet while it
 * is closable reports a cancelled payment. onDismiss calls the view model's clear with the hosting
 * activity.
 */
package co.evvalio.android_sdk.ui

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.di.EvvalioHostViewModel
import co.evvalio.android_sdk.di.EvvalioScreenComponent
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesProvider
import co.evvalio.android_sdk.di.localEvvalioDependencies
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.presentation.common.NetworkConfigMapper
import co.evvalio.android_sdk.presentation.common.SessionMapper
import co.evvalio.android_sdk.ui.instant_bank_transfer.InstantBankTransferScreen
import co.evvalio.android_sdk.ui.theme.EvvalioSdkTheme
import co.evvalio.android_sdk.utils.rememberResultCallback

class InstantBankTransferHostFragment : DialogFragment() {

    /**
     * viewModels() scopes this view model to the fragment, so the component it holds survives
     * configuration changes that recreate the view.
     */
    private val componentHolderViewModel: EvvalioHostViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun MainScreen() {
        // confirmValueChange reads this value twice: to decide whether to report cancellation, and
        // as its return value. While it is false, the sheet rejects every state change.
        val isClosable = remember { mutableStateOf(true) }
        val callback = rememberResultCallback()

        // With skipPartiallyExpanded set, the sheet moves only between expanded and hidden. A
        // single swipe down reaches Hidden and runs the cancellation check.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = {
                // Hiding the sheet while it is closable reports a cancelled payment
                if (it == SheetValue.Hidden && isClosable.value) {
                    callback.emmitResult(PBLPaymentResult.Canceled)
                }
                isClosable.value
            },
        )

        // onDismissRequest only dismisses the fragment, which then leads to onDismiss below.
        ModalBottomSheet(
            onDismissRequest = {
                dismiss()
            },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // onTransactionFinished dismisses without emitting anything here, so a finished
            // transaction is not reported as Canceled by this code.
            InstantBankTransferScreen(
                modifier = Modifier
                    .fillMaxHeight(MODAL_BOTTOM_SHEET_CONTENT_FRACTION)
                    .fillMaxWidth()
                    .background(Color.White),
                onTransactionFinished = {
                    dismiss()
                },
            )
        }
    }

    /**
     * The configuration is read and mapped once, outside the lambda. The lambda goes to the view
     * model, which decides when it runs; requireContext inside it throws if the fragment is
     * detached at that moment.
     */
    private fun initComponent() {
        val pblSdkDependencies = EvvalioSDKDependenciesProvider.dependencies
        val pblConfig = pblSdkDependencies.getConfiguration()

        val session = SessionMapper().map(pblConfig)
        val networkConfig: NetworkConfig = NetworkConfigMapper().map(pblConfig)

        componentHolderViewModel.initComponent {
            val appContext = requireContext().applicationContext

            EvvalioScreenComponent.create(
                appContext = appContext,
                session = session,
                networkConfig = networkConfig,
                errorAnalytics = pblSdkDependencies.getErrorAnalytics(),
                resultCallback = pblSdkDependencies.getEvvalioSDKResultCallback()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which reads componentHolderViewModel.dependencies.
        initComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EvvalioSdkTheme {
                    CompositionLocalProvider(
                        localEvvalioDependencies provides componentHolderViewModel.dependencies
                    ) {
                        MainScreen()
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs before super.onDismiss. requireActivity throws if the fragment is no longer
        // attached to an activity.
        componentHolderViewModel.clear(requireActivity())
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * No arguments are passed. Configuration comes from EvvalioSDKDependenciesProvider.
         */
        fun getInstance() = InstantBankTransferHostFragment()

        /**
         * This is passed to fillMaxHeight, so the screen takes 95% of the maximum height the sheet
         * allows.
         */
        private const val MODAL_BOTTOM_SHEET_CONTENT_FRACTION = 0.95f
    }
}
