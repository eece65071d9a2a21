package co.evvalio.android_sdk.ui.three_ds.mock

import co.evvalio.android_sdk.presentation.three_ds.mock.model.MockThreeDSScreenState
import javax.inject.Inject

/**
 * Helper to convert presentation state into UI state.
 */
class MockThreeDSScreenUiStateConverter @Inject constructor() {

    /**
     * Map presentation state to UI state for mock 3DS screen.
     */
    fun map(state: MockThreeDSScreenState): MockThreeDSScreenUIState {
        // Both flags are copied one to one with nothing derived, so the UI state always mirrors
        // the presentation state.
        return MockThreeDSScreenUIState(
            isLoading = state.isLoading,
            isPaymentComplete = state.isPaymentComplete
        )
    }
}
