/*
 * Click handler that closes the given bottom sheet dialog, whichever view was tapped.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class OcrCountriesSheetCloseListener(private val dialog: BottomSheetDialog) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        dialog.dismiss()
    }
}
