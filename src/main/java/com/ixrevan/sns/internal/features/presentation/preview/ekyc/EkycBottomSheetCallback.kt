/*
 * Ties the host activity's toolbar to the bottom sheet's position: the toolbar fades as the sheet
 * nears full expansion and is shown only when the sheet is collapsed.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.log.AppLogs
import kotlin.ranges.coerceIn

internal class EkycBottomSheetCallback(private val fragment: EKycFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    // Fades the toolbar out once the sheet is dragged past 70%.
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Example: an offset of 0.8 gives 1 - 0.8 - 0.05 = 0.15, and any offset from 0.95 up gives
        // 0; at 0.7 the alpha drops straight from 1 to 0.25.
        val alpha = if (slideOffset < 0.7f) {
            1f
        } else {
            (1 - slideOffset - 0.05f).coerceIn(0f, 1f)
        }
        fragment.activity?.findViewById<View>(R.id.sns_toolbar)?.alpha = alpha
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        AppLogs.v("EKyc", "webViewSheet hidden=${newState == BottomSheetBehavior.STATE_COLLAPSED}")
        // INVISIBLE keeps the toolbar's layout space.
        fragment.activity?.findViewById<View>(R.id.sns_toolbar)?.visibility =
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.VISIBLE else View.INVISIBLE
    }
}
