/*
 * Sends the tapped view, cast to EditText, to the fragment's date picker for the incorporation
 * date.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import android.widget.EditText

class OcrIncorporationDateClickListener(private val fragment: OcrFragment) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        fragment.showDatePicker(view as EditText,
            "BusinessIncorporationDateSelectionDialog")
    }
}
