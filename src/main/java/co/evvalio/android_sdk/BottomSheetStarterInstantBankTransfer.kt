/*
 * Opens the instant bank transfer sheet for EvvalioSDK.startInstantBankTransfer, which registers
 * the result listener right after.
 */
package co.evvalio.android_sdk

import androidx.fragment.app.FragmentManager
import co.evvalio.android_sdk.ui.InstantBankTransferHostFragment
import javax.inject.Inject

class BottomSheetStarterInstantBankTransfer @Inject constructor() {

    fun start(fragmentManager: FragmentManager, tag: String?) {
        // Unlike the other flows, no payment mode is set before showing this sheet.
        InstantBankTransferHostFragment.getInstance().show(fragmentManager, tag)
    }
}
