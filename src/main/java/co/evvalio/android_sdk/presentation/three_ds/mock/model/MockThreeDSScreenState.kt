/*
 * Screen state for the mock 3DS flow; Init starts idle, not loading and not completed.
 */
package co.evvalio.android_sdk.presentation.three_ds.mock.model

data class MockThreeDSScreenState(
    val isLoading: Boolean,
    val isPaymentComplete: Boolean = false
) {

    companion object {

        val Init = MockThreeDSScreenState(
            isLoading = false,
            isPaymentComplete = false
        )
    }
}
