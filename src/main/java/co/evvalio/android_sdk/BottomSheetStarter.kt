package co.evvalio.android_sdk

import androidx.fragment.app.FragmentManager
import co.evvalio.android_sdk.ui.EvvalioHostFragment
import javax.inject.Inject

/**
 * Shows the sheet shared by the hosted-page and card-only flows; EvvalioSDK sets the payment mode
 * before calling this.
 */
class BottomSheetStarter @Inject constructor() {

    fun start(fragmentManager: FragmentManager, tag: String?) {
        // A null tag is passed through to show() unchanged.
        EvvalioHostFragment.getInstance().show(fragmentManager, tag)
    }
}
