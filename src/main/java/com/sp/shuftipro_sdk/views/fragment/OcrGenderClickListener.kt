/*
 * Opens a list dialog of gender labels for the form's gender field and stores the choice in both
 * the field's text and its tag.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.AlertDialog
import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = "OcrGenderClickListener"

class OcrGenderClickListener(private val fragment: OcrFragment,
    private val title: String,
    private val genderArray: Array<String>) :
    Function1<View, Unit> {

    override operator fun invoke(view: View) {
        showGenderDialog(view)
    }

    private  fun showGenderDialog(view: View) {
        // Create the AlertDialog Builder
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(title)

        // which is the index into genderArray. Picking index 1 shows genderArray[1] but sets the
        // tag to "Female", while index 3 or higher uses the label itself as the tag.
        builder.setItems(genderArray) { _, which ->
            SPUtils.printLog(TAG, "alertDialog selection")
            fragment.getOcrFormBinding().genderEditText.setText(genderArray[which])
            // Clearing the error removes any earlier validation message once a value is chosen.
            fragment.getOcrFormBinding().genderEditText.error = null
            // The tag keeps a fixed value for the first three entries, whatever label is shown
            val genderTag = when (which) {
                0 -> "Male"
                1 -> "Female"
                2 -> "Other"
                else -> genderArray[which]
            }
            fragment.getOcrFormBinding().genderEditText.tag = genderTag
        }

        // Create and show the dialog
        val dialog = builder.create()
        dialog.setOnShowListener { }
        dialog.setOnDismissListener { SPUtils.printLog(TAG, "alertDialog dismiss") }
        dialog.show()
    }
}
