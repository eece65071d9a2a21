/*
 * Click handler that opens the fragment's countries bottom sheet, ignoring the tapped view.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class OcrNationalityClickListener(private val fragment: OcrFragment) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        fragment.showCountriesBottomSheet()
    }
}
