/*
 * Click handler that sets the view model's isInitClicked to true on every click, ignoring which
 * view was clicked.
 */
package com.sp.shuftipro_sdk.views

import android.view.View

internal class ShuftiProMainActivityInitClick(
    private val activity: ShuftiProMainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.isInitClicked.value = true
    }
}
