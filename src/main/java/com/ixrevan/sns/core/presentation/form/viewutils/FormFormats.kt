package com.ixrevan.sns.core.presentation.form.viewutils

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView
import java.text.SimpleDateFormat
import java.util.Locale

/** The date format form values are submitted in (yyyy-MM-dd). */
object DateFormats : SimpleDateFormat("yyyy-MM-dd", Locale.US) {
    private fun readResolve(): Any = DateFormats

    val date: SimpleDateFormat get() = this
}

/** The date-time format form values are submitted in (yyyy-MM-dd HH:mm:ss). */
object DateTimeFormats : SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US) {
    private fun readResolve(): Any = DateTimeFormats

    val dateTime: SimpleDateFormat get() = this
}

/** How phone fields submit their number. */
object PhoneFormats {
    /** The typed number as digits with a leading "+", or null when nothing was typed. */
    @JvmStatic
    fun format(view: SNSApplicantDataPhoneFieldView): String? {
        val digits = view.getValue().filter { it.isDigit() }
        return if (digits.isEmpty()) null else "+$digits"
    }
}
