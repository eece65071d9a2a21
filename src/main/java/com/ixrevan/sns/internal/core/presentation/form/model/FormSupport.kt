package com.ixrevan.sns.internal.core.presentation.form.model

import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldResponse

/** Why a field's value is not accepted. */
enum class FieldError {
    REQUIRED,
    NOT_VALID,
}

/** Checks a value against a field's definition: required, and for typed fields its format. */
object FieldValidator {
    private val email = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    @JvmStatic
    fun validate(response: FieldResponse, value: String?): FieldError? {
        if (value.isNullOrBlank()) {
            return if (response.required == true) FieldError.REQUIRED else null
        }
        return when (response.type) {
            "email" -> if (email.matches(value.trim())) null else FieldError.NOT_VALID
            "number" -> if (value.trim().toDoubleOrNull() != null) null else FieldError.NOT_VALID
            else -> null
        }
    }
}

/** Helpers on form fields. */
object FormFieldUtils {
    /** What makes two versions of a field show the same: its definition and value, not its error. */
    @JvmStatic
    fun comparableValue(field: FormField, value: String?): Any = listOf(field.response, field.groupId, field.isEnabled(), value)
}

/** Something the user did in a form, reported to the form's owner. */
sealed class FormEvent {
    data class ValueChanged(val field: FormField, val value: String?) : FormEvent()
    data class ValuesChanged(val field: FormField, val values: List<String>) : FormEvent()
}

/** An action a form row triggers (e.g. add or remove an entry). */
data class FormAction(val id: String, val field: FormField?)
