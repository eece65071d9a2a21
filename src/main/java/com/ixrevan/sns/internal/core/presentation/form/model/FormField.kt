/*
 * Models form items as values built from a server field definition, a group id, an optional error
 * text and an enabled flag, all held in read-only properties. Each concrete class takes its kinds
 * from the marker interfaces it implements, so one class can match several kinds at once. The
 * Java-facing sealed classes keep extra values in @JvmField fields, which the concrete classes
 * fill through the superclass constructor. An item changes only by building a new instance: the
 * data classes through copy, the plain classes through their constructors.
 */
package com.ixrevan.sns.internal.core.presentation.form.model

import android.graphics.drawable.Drawable
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldResponse

/**
 * One item of a form page. Each concrete item belongs to one validation kind (TextField,
 * SelectField, FileField, ...; see FormFieldHelper), one view kind (TextFormField,
 * SelectionFormField, ...; see FormFieldViewHolder) and, where the Java adapters need it, one
 * value kind (MaskedField, BoolField, CalendarField, ...).
 */
sealed interface FormField {
    /** The server's definition of the item. */
    val response: FieldResponse

    /** The group (questionnaire section) the item belongs to. */
    val groupId: String?

    /** A validation error to show under the item. */
    val errorText: CharSequence?

    val enabled: Boolean

    /**
     * response() and descriptor() return the same response property under two names.
     */
    fun response(): FieldResponse = response

    fun descriptor(): FieldResponse = response

    /**
     * Returns the group id, not the item's own name; key() gives the name.
     */
    fun fieldId(): String? = groupId

    /**
     * key() and label() read the server definition on each call, so a null name or title there
     * gives null here.
     */
    fun key(): String? = response.name

    fun label(): String? = response.title

    fun error(): CharSequence? = errorText

    /**
     * The default gives null, and no class in this file overrides it; the same holds for
     * isTitleClickable, which stays false.
     */
    fun icon(): String? = null

    fun isTitleClickable(): Boolean = false

    /**
     * Reads the enabled property; for ReadOnlyFormField that is fixed at false.
     */
    fun isEnabled(): Boolean = enabled
}

/** What FormFieldHelper validates an item as. */
sealed interface TitleField : FormField
/**
 * These kind interfaces have no members, so an item has a kind only by implementing it;
 * NoteFormField, HeaderFormField and DividerFormField each implement more than one.
 */
sealed interface DescriptionField : FormField
sealed interface ImageField : FormField
sealed interface HintField : FormField
sealed interface DividerField : FormField
sealed interface SpacerField : FormField
sealed interface CheckboxField : FormField
sealed interface TextField : FormField
sealed interface TextAreaField : FormField
sealed interface MultiSelectField : FormField
sealed interface InfoField : FormField
sealed interface LabelField : FormField
sealed interface HeaderField : FormField
sealed interface SectionField : FormField
sealed interface ButtonField : FormField
sealed interface SeparatorField : FormField
sealed interface LinkField : FormField
sealed interface EmptyField : FormField

sealed interface PhoneField : FormField {
    /**
     * Returns the same object as response, read again on each call rather than stored.
     */
    val phoneResponse: FieldResponse get() = response
}

/**
 * uploadError is kept apart from errorText, so an item can carry an upload failure and a
 * validation error together.
 */
sealed interface FileField : FormField {
    /** Why the last upload of the file failed, if it did. */
    val uploadError: CharSequence?
}

/**
 * SelectionFormField, RadioGroupFormField and SelectionCountryFormField implement this, and each
 * defaults selectedValues to null.
 */
sealed interface SelectField : FormField {
    /** The values chosen so far. */
    val selectedValues: List<String>?
}

/** What the Java adapters read an item's value as. */
sealed interface InputField : FormField
/**
 * SelectionFormField and RadioGroupFormField share this value kind.
 */
sealed interface SelectionField : FormField
sealed interface DateTimeField : FormField
sealed interface SelectionCountryField : FormField
sealed interface FileListField : FormField
/**
 * MultiselectField here and MultiSelectField above are two different interfaces;
 * MultiselectFormField implements both.
 */
sealed interface MultiselectField : FormField
sealed interface MultipleCountryField : FormField

/** A text input with input masks (e.g. "###-###"), or none; hideInput hides the field. */
sealed class MaskedField(@JvmField val masks: List<String>?, @JvmField val hideInput: Boolean) : FormField

/** A check box; item.text is its label. */
sealed class BoolField(@JvmField val item: BoolItem) : FormField {
    /**
     * A plain class, so two BoolItem values are equal only when they are the same object.
     */
    class BoolItem(@JvmField val text: String?)
}

/** A date input; onlyPast allows past dates only. */
sealed class CalendarField(@JvmField val onlyPast: Boolean) : FormField

/** An action row: text, icon, look, and the item it acts on. */
sealed class ActionField(
    @JvmField val text: CharSequence?,
    @JvmField val icon: Drawable?,
    @JvmField val type: ActionType,
    @JvmField val targetField: FormField,
) : FormField

/** Which view shows an item. */
sealed interface TextFormField : FormField
/**
 * ButtonInputField and ActionInputField share this view kind; only ActionInputField carries action
 * text, icon and target.
 */
sealed interface ButtonFormField : FormField

/** An item shown but not editable (also used for values the form keeps internally). */
data class ReadOnlyFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    override val errorText: CharSequence? = null,
) : FormField {
    /**
     * enabled has no constructor parameter, so this item cannot be enabled, and the data class's
     * equality and copy cover only response, groupId and errorText.
     */
    override val enabled: Boolean get() = false
}

/**
 * The data classes compare and copy over every constructor value, errorText and enabled included,
 * while FormFieldUtils.comparableValue leaves the error out.
 */
data class TitleFormField(override val response: FieldResponse, override val groupId: String?,
                          override val errorText: CharSequence? = null, override val enabled: Boolean = true) : TitleField

data class InfoFormField(override val response: FieldResponse, override val groupId: String?,
                         override val errorText: CharSequence? = null, override val enabled: Boolean = true) : InfoField

data class HeaderFormField(override val response: FieldResponse, override val groupId: String?,
                           override val errorText: CharSequence? = null, override val enabled: Boolean = true) : HeaderField, SectionField

data class DividerFormField(override val response: FieldResponse, override val groupId: String?,
                            override val errorText: CharSequence? = null, override val enabled: Boolean = true) : DividerField, SeparatorField, SpacerField

data class EmptyFormField(override val response: FieldResponse, override val groupId: String?,
                          override val errorText: CharSequence? = null, override val enabled: Boolean = true) : EmptyField

data class LinkFormField(override val response: FieldResponse, override val groupId: String?,
                         override val errorText: CharSequence? = null, override val enabled: Boolean = true) : LinkField

data class NoteFormField(override val response: FieldResponse, override val groupId: String?,
                         override val errorText: CharSequence? = null, override val enabled: Boolean = true) : DescriptionField, HintField, LabelField

data class ButtonInputField(override val response: FieldResponse, override val groupId: String?,
                            override val errorText: CharSequence? = null, override val enabled: Boolean = true) : ButtonFormField, ButtonField

/**
 * A plain class: text, icon, type and target become ActionField's fields rather than properties
 * here, and equality is by identity, so a changed row needs a new instance.
 */
class ActionInputField(
    override val response: FieldResponse,
    override val groupId: String?,
    text: CharSequence?,
    icon: Drawable?,
    type: ActionType,
    targetField: FormField,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : ActionField(text, icon, type, targetField), ButtonFormField, ButtonField

/**
 * Of the text inputs, only this one has TextFormField, TextField and InputField together;
 * NumberFormField lacks the view kind and MaskedInputField lacks InputField.
 */
data class TextInputField(override val response: FieldResponse, override val groupId: String?,
                          override val errorText: CharSequence? = null, override val enabled: Boolean = true) : TextFormField, TextField, InputField

/**
 * hideInput defaults to false; masks and hideInput are stored in MaskedField's fields.
 */
class MaskedInputField(
    override val response: FieldResponse,
    override val groupId: String?,
    masks: List<String>?,
    hideInput: Boolean = false,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : MaskedField(masks, hideInput), TextFormField, TextField

data class TextAreaInputField(override val response: FieldResponse, override val groupId: String?,
                              override val errorText: CharSequence? = null, override val enabled: Boolean = true) : TextFormField, TextAreaField

data class NumberFormField(override val response: FieldResponse, override val groupId: String?,
                           override val errorText: CharSequence? = null, override val enabled: Boolean = true) : TextField, InputField

/**
 * Typed only as PhoneField; countryCodes has no default, so every caller must pass a map.
 */
data class PhoneFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    /** Dial codes by country code, e.g. "DE" to "49". */
    val countryCodes: Map<String, String>,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : PhoneField

/**
 * The check-box label is built once from response.title when the item is made.
 */
class BoolFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : BoolField(BoolItem(response.title)), CheckboxField

/**
 * onlyPast defaults to false; like DateTimeFormField, this item is also a TextField.
 */
class CalendarFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    onlyPast: Boolean = false,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : CalendarField(onlyPast), TextField

data class DateTimeFormField(override val response: FieldResponse, override val groupId: String?,
                             override val errorText: CharSequence? = null, override val enabled: Boolean = true) : DateTimeField, TextField

data class SelectionFormField(override val response: FieldResponse, override val groupId: String?,
                              override val selectedValues: List<String>? = null,
                              override val errorText: CharSequence? = null, override val enabled: Boolean = true) : SelectionField, SelectField

data class RadioGroupFormField(override val response: FieldResponse, override val groupId: String?,
                               override val selectedValues: List<String>? = null,
                               override val errorText: CharSequence? = null, override val enabled: Boolean = true) : SelectionField, SelectField

data class MultiselectFormField(override val response: FieldResponse, override val groupId: String?,
                                override val errorText: CharSequence? = null, override val enabled: Boolean = true) : MultiselectField, MultiSelectField

/**
 * countries must be given; unlike MultiCountryFormField, this class keeps selectedValues.
 */
data class SelectionCountryFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    /** Country names by code. */
    val countries: Map<String, String>,
    override val selectedValues: List<String>? = null,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : SelectionCountryField, SelectField

data class MultiCountryFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    val countries: Map<String, String>,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : MultipleCountryField, MultiSelectField

/** A single file: the uploaded file's name, link and data; files is null until any is known. */
data class FileFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    val name: String? = null,
    val url: String? = null,
    val meta: Any? = null,
    val files: List<String>? = null,
    override val uploadError: CharSequence? = null,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : FileField

/** Several files: their names by id and their data. */
data class MultiFileFormField(
    override val response: FieldResponse,
    override val groupId: String?,
    val name: String? = null,
    val names: Map<String, String>? = null,
    val items: List<FileItem>? = null,
    override val errorText: CharSequence? = null,
    override val enabled: Boolean = true,
) : FileListField, MultiSelectField {
    /**
     * id cannot be null while name can; as a data class, two items with the same id and name are
     * equal.
     */
    data class FileItem(val id: String, val name: String?)
}
