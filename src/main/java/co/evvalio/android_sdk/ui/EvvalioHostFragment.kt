/*
 * Shows a payment flow inside a dialog whose Compose content is a near-full-height modal bottom
 * sheet. On creation the fragment builds a session and network config from the shared SDK
 * dependencies and hands a factory for the screen component to a fragment-scoped view model. That
 * view model's dependencies reach the composition through a composition local that wraps the main
 * screen. Closing from the navigation host, a dismiss request from the sheet, or hiding the sheet
 * all lead to dismissal, after which the view model is cleared against the host activity.
 */
package co.evvalio.android_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.di.EvvalioHostViewModel
import co.evvalio.android_sdk.di.EvvalioScreenComponent
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesProvider
import co.evvalio.android_sdk.di.localEvvalioDependencies
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.presentation.common.NetworkConfigMapper
import co.evvalio.android_sdk.presentation.common.SessionMapper
import co.evvalio.android_sdk.ui.navigation.NavigationHost
import co.evvalio.android_sdk.ui.theme.EvvalioSdkTheme
import co.evvalio.android_sdk.utils.rememberResultCallback

class EvvalioHostFragment : DialogFragment() {
    /**
     * Created through viewModels(), so it is scoped to this fragment and the same instance is
     * returned after a configuration change.
     */
    private val componentHolderViewModel: EvvalioHostViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code; by now onCreate has already run initComponent, so the view
        // model's dependencies are set up before the composition reads them.
        return ComposeView(requireContext()).apply {
            setContent {
                EvvalioSdkTheme {
                    CompositionLocalProvider(
                        localEvvalioDependencies provides componentHolderViewModel.dependencies,
                    ) {
                        MainScreen()
                    }
                }
            }
        }
    }

    /**
     * Runs on every onCreate, including after recreation; whether a new component is built is left
     * to the view model, which receives a factory lambda rather than a built component.
     */
    private fun initComponent() {
        // The session and network settings come from this shared provider rather than from
        // fragment arguments.
        val dependencies = EvvalioSDKDependenciesProvider.dependencies
        val configurations = dependencies.configuration
        val session: Session = SessionMapper().map(configurations)
        val networkConfiguration: NetworkConfig = NetworkConfigMapper().map(configurations)

        componentHolderViewModel.initComponent {
            EvvalioScreenComponent.create(
                appContext = requireContext().applicationContext,
                session = session,
                networkConfig = networkConfiguration,
                errorAnalytics = dependencies.errorAnalytics,
                resultCallback = dependencies.evvalioSDKResultCallback,
            )
        }
    }

    companion object {
        /**
         * Caps the sheet content at 95% of the available height.
         */
        private const val MODAL_BOTTOM_SHEET_CONTENT_FRACTION: Float = 0.95F

        /**
         * Takes no arguments; the session and network settings come from
         * EvvalioSDKDependenciesProvider.
         */
        fun getInstance(): EvvalioHostFragment {
            return EvvalioHostFragment()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun MainScreen() {
        val localResultCallback = rememberResultCallback()
        // Because skipPartiallyExpanded is true, the sheet moves only between expanded and hidden,
        // so a downward swipe hides it entirely.
        val modalBottomSheetState =
            rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = {
                    // Hiding the sheet counts as the user cancelling the payment
                    if (it == SheetValue.Hidden) {
                        // The lambda still returns true, so the hide goes ahead after the cancel
                        // result is emitted.
                        localResultCallback.emmitResult(PBLPaymentResult.Canceled)
                    }
                    true
                },
            )

        // Both the sheet's dismiss request and the navigation host's close request call dismiss(),
        // which ends in onDismiss below.
        ModalBottomSheet(
            onDismissRequest = ::dismiss,
            sheetState = modalBottomSheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            content = {
                NavigationHost(
                    modifier =
                        Modifier
                            .fillMaxHeight(MODAL_BOTTOM_SHEET_CONTENT_FRACTION)
                            .background(MaterialTheme.colorScheme.surface),
                    onCloseRequest = ::dismiss,
                )
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initComponent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, while requireActivity() can still return the host activity.
        componentHolderViewModel.clear(requireActivity())
        super.onDismiss(dialog)
    }
}
