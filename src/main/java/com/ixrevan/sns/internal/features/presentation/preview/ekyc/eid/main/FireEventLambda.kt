/*
 * Fires UI.Event.NFCDisabledEvent on the given view model each time it is invoked.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

internal class FireEventLambda(
    private val viewModel: EidMainViewModel,
) {

    suspend operator fun invoke() = viewModel.fireEvent(UI.Event.NFCDisabledEvent)
}
