/*
 * Click handler that delegates to the fragment's next button handling, ignoring the view.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class OcrNextClickListener(private val fragment: OcrFragment) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        fragment.handleNextButtonFunctionality()
    }
}
