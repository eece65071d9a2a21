/*
 * Handles taps on the expiry date field. When the fragment has a credit card selected, it opens a
 * month-and-year picker preset from the fragment's stored expiryDate, and onMonthPicked writes the
 * chosen month back to expiryDate, expiryDateCalendar and the form's expiry field. Otherwise the
 * tap goes to the fragment's ordinary date picker. The fragment owns all the state; this class
 * only reads and writes it.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.kal.rackmonthpicker.RackMonthPicker
import com.sp.shuftipro_sdk.adapters.ErrorLogger
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = "OcrExpiryDateClickListener"

class OcrExpiryDateClickListener(private val fragment: OcrFragment) :
    Function1<View, Unit> {

    override operator fun invoke(view: View) {
        onDateFieldClick(view)
    }

    private fun onDateFieldClick(view: View) {

        if (fragment.creditCardSelected) {
            val builder = RackMonthPicker(fragment.requireActivity())
            builder.setColorTheme(Color.parseColor("#000000"))
            builder.setPositiveButton { month, startDate, endDate, year, monthLabel ->
                onMonthPicked(fragment, month, startDate, endDate, year, monthLabel)
            }
            builder.setNegativeButton { dismissDialog(it) }

            // If the month is missing or not a number, the picker simply opens without a preset.
            // The month in expiryDate counts from 1, but the picker counts from 0, so a stored
            // month of 3 selects index 2.
            try {
                val monthFromText: String =
                    fragment.expiryDate.split("-")[1]
                builder.setSelectedMonth(monthFromText.toInt() - 1)
            } catch (e: java.lang.Exception) {
                SPUtils.sendExceptionToSentry(e)
                ErrorLogger.sendToSentry(e, SPUtils, TAG)
            }

            try {
                val yearFromText: String =
                    fragment.expiryDate.split("-")[0]
                builder.setSelectedYear(yearFromText.toInt())
            } catch (e: java.lang.Exception) {
                SPUtils.sendExceptionToSentry(e)
                ErrorLogger.sendToSentry(e, SPUtils, TAG)
            }
            builder.show()
        } else {
            fragment.showDatePicker(view as EditText, "ExpiryDateSelectionDialog")
        }
    }

    companion object {

        fun onMonthPicked(fragment: OcrFragment,
            month: Int,
            startDate: Int,
            endDate: Int,
            year: Int,
            monthLabel: String) {
            SPUtils.printLog(TAG, "$month $year")
            val selectedDate = "1-$month-$year"
            // Example: picking month 3 stores expiryDate as "<year>-3" with no zero padding. The
            // calendar gets month index 2, because Calendar months count from 0.
            fragment.expiryDate = "$year-$month"
            fragment.expiryDateCalendar.set(year, month - 1, 1)
            fragment.getOcrFormBinding().expiryDateEditText.setText(SPUtils.formatMonthForPicker(selectedDate))
            fragment.getOcrFormBinding().expiryDateEditText.error = null
        }
        fun dismissDialog(dialog: AlertDialog?) {
            dialog?.dismiss()
        }
    }


}
