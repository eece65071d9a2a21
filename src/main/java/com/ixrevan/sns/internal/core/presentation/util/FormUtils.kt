package com.ixrevan.sns.internal.core.presentation.util

import android.text.InputType
import android.widget.EditText
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataLimit
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataType

/** Whether a count (given as text) satisfies the limit; no limit accepts any count. */
fun ApplicantDataLimit?.matchesCount(count: String): Boolean {
    val value = count.toDoubleOrNull() ?: return false
    return this?.matches(value) ?: true
}

/** Sets the keyboard of an edit text for a field's input type. */
object InputMaskUtils {
    @JvmStatic
    fun applyMask(editText: EditText, type: ApplicantDataType) {
        editText.inputType = when (type.toString()) {
            "number", "decimal" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "phone" -> InputType.TYPE_CLASS_PHONE
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "date" -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            else -> editText.inputType
        }
    }
}
