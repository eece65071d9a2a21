package com.ixrevan.sns.internal.core.presentation.form

import android.os.Bundle
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

/** Identifies a field across form pages: its group and name. */
@Serializable
data class FieldId(val groupId: String, val field: String)

/** The texts shown for a required field left empty and for an invalid value. */
data class FieldErrorMessages(val requiredMessage: String?, val notValidMessage: String?)

/** One page of a form. */
data class FormPage(val fields: List<FormField>)

/**
 * What a form shows: its pages, the current one, and the values entered (to restore after
 * recreation).
 */
data class FormState(
    val pages: List<FormPage>,
    val index: Int,
    val savedState: Bundle? = null,
)

/** The owner of a form: gives its state and hears what the user does. */
interface FormViewModel {
    val formState: StateFlow<FormState?>

    /** The values the form shows, by field. */
    fun valueOf(id: FieldId): String?
    fun valuesOf(id: FieldId): List<String>?

    fun onValueChanged(field: FormField, value: String)
    fun onValuesChanged(field: FormField, values: List<String>)
    fun onLinkClick(url: String): Boolean = false
    fun onDeleteFileClick(field: FormField, url: String) {}
    fun onFieldClick(field: FormField) {}
    fun onAction(action: FormAction) {}
}

/** A screen that shows a form of its view model (in a FormFragment child). */
interface FormScreen {
    fun getFormViewModel(): FormViewModel
}
