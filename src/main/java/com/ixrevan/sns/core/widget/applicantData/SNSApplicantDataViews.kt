/*
 * Builds the form field views. A base LinearLayout stacks a header row (label and title icon), a
 * content container, an example line and an error line, and each subclass puts its own input into
 * content. Subclasses that pass withTextInput get a text input layout and edit text from the base,
 * and every text change is forwarded to textCallback. The others add their own widgets (value
 * line, check boxes, radio group) and expose getters and setters for the chosen value. Subclass
 * initializers run after the base init, so their content children come after any text input.
 */
package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.google.android.material.datepicker.CalendarConstraints
import com.ixrevan.sns.core.widget.SNSTextInputEditText
import com.ixrevan.sns.core.widget.SNSTextInputLayout
import com.ixrevan.sns.internal.features.data.model.common.SelectionItem
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A form field: a label (with an optional icon that may be clickable), an example, the input
 * part of the concrete field, and an error line. Text fields keep their text in an edit text.
 */
open class SNSApplicantDataBaseFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    withTextInput: Boolean = false,
    multiLine: Boolean = false,
) : LinearLayout(context, attrs) {

    private val labelView = AppCompatTextView(context)
    private val titleIconView = ImageView(context)
    private val exampleView = AppCompatTextView(context)
    private val errorView = AppCompatTextView(context).apply { setTextColor(Color.rgb(0xD9, 0x3B, 0x3B)) }
    /**
     * Protected so subclasses can add their input widgets here; the order of the init's addView
     * calls places it between the header and the example line.
     */
    protected val content = LinearLayout(context).apply { orientation = VERTICAL }

    /**
     * Set only when withTextInput is true. editText, getInputLayout and getValue derive from it,
     * so views without a text input get null or "".
     */
    private var inputLayoutView: SNSTextInputLayout? = null
    /**
     * Protected so the selection subclass can report taps through the same callback as text
     * changes.
     */
    protected var textCallback: ((String) -> Unit)? = null
    private var linkCallback: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        // The order of the addView calls fixes the on-screen order from top to bottom: header,
        // content, example, error.
        val header = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(labelView)
            addView(titleIconView)
        }
        addView(header)
        addView(content)
        addView(exampleView)
        addView(errorView)
        if (withTextInput) {
            val layout = SNSTextInputLayout(context)
            val edit = SNSTextInputEditText(layout.context)
            // Has an effect only together with withTextInput; the text area subclass passes both.
            if (multiLine) {
                edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                edit.minLines = 3
            }
            // Adding the edit text to the TextInputLayout makes it the layout's editText, which
            // the editText property reads back.
            layout.addView(edit)
            content.addView(layout)
            inputLayoutView = layout
            // Fires on every change, including setText calls from setSelectedDate and the phone
            // view's setValue, so values set in code also reach textCallback.
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The callback gets the whole current text after each change, not the changed
                    // part.
                    textCallback?.invoke(s?.toString().orEmpty())
                }
            })
        }
        // Makes link spans in the label text clickable.
        labelView.movementMethod = LinkMovementMethod.getInstance()
        // Hides the example, error and title icon until their setters show them.
        reset()
    }

    /** The text of the field's edit text ("" when it has none). */
    open fun getValue(): String = editText?.text?.toString().orEmpty()

    /**
     * Open so a subclass can point to another edit text; getValue and setEnabled go through this
     * property.
     */
    open val editText: EditText? get() = inputLayoutView?.editText

    open fun getInputLayout(): View? = inputLayoutView

    fun setTextChangedCallback(callback: ((String) -> Unit)?) {
        textCallback = callback
    }

    /** Clears what a previous field left on a reused view. */
    open fun reset() {
        // Label, hint and the typed text are left as they are; only callbacks, the optional lines
        // and the icon's click listener are cleared.
        textCallback = null
        linkCallback = null
        errorView.isVisible = false
        exampleView.isVisible = false
        titleIconView.isVisible = false
        titleIconView.setOnClickListener(null)
    }

    fun setLabel(label: CharSequence?) {
        labelView.text = label
    }

    fun setExample(example: CharSequence?) {
        exampleView.text = example
        // Null or "" hides the example line.
        exampleView.isVisible = !example.isNullOrEmpty()
    }

    fun setHint(hint: String?) {
        inputLayoutView?.hint = hint
    }

    fun setOnLinkClicked(callback: ((String) -> Unit)?) {
        linkCallback = callback
    }

    fun setError(error: CharSequence?) {
        errorView.text = error
        // Null or "" hides the error line, so setError(null) clears a shown error.
        errorView.isVisible = !error.isNullOrEmpty()
    }

    fun setTitleIcon(icon: Drawable?) {
        titleIconView.setImageDrawable(icon)
        // A null icon hides the icon but keeps any click listener on it.
        titleIconView.isVisible = icon != null
    }

    fun setOnTitleClickCallback(callback: (() -> Unit)?) {
        // Only the icon is clickable, not the label; a null callback removes the listener.
        titleIconView.setOnClickListener(callback?.let { c -> View.OnClickListener { c() } })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The base setEnabled does not pass on to children; only the edit text follows it, while
        // other subclasses' widgets (check box, radio buttons) keep their own state.
        editText?.isEnabled = enabled
    }
}

/** A multi-line text field. */
open class SNSApplicantDataTextAreaFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs, withTextInput = true, multiLine = true)

/** A phone field: the number typed with its country's dial code. */
open class SNSApplicantDataPhoneFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs, withTextInput = true) {
    init {
        editText?.inputType = InputType.TYPE_CLASS_PHONE
    }

    fun setValue(value: String) = editText?.setText(value)
}

/**
 * A choice among items, shown as one tappable line cycling through them ("Select" until one is
 * chosen); each choice is reported as the field's value.
 */
open class SNSApplicantDataSelectionFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val valueView = AppCompatTextView(context).also { content.addView(it) }
    var items: List<SelectionItem> = emptyList()
    private var selected: SelectionItem? = null

    init {
        valueView.setOnClickListener {
            // indexOf gives -1 when nothing is selected or the selection is not in items, so the
            // tap picks index 0. Example: with items [A, B, C] and C selected, (2 + 1) % 3 = 0
            // selects A. With no items nothing changes, but the callback still fires.
            if (items.isNotEmpty()) setSelectedItem(items[(items.indexOf(selected) + 1) % items.size])
            // Reports "" when no item is selected.
            textCallback?.invoke(selected?.value.orEmpty())
        }
    }

    fun getSelectedItem(): SelectionItem? = selected

    fun setSelectedItem(item: SelectionItem?) {
        selected = item
        valueView.text = item?.label ?: "Select"
    }

    fun setValue(value: String) {
        // Shows the raw value but clears the selection, so getSelectedItem returns null and the
        // next tap starts from the first item.
        selected = null
        valueView.text = value.ifEmpty { "Select" }
    }
}

/** A check box with a (possibly HTML) text. */
open class SNSApplicantDataBoolFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val checkBox = CheckBox(context).also { content.addView(it) }

    init {
        // Makes links in the check box text clickable.
        checkBox.movementMethod = LinkMovementMethod.getInstance()
    }

    fun isChecked(): Boolean = checkBox.isChecked

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setOnCheckedChanged(callback: ((Boolean) -> Unit)?) {
        // A null callback removes the listener; setChecked in code also fires the callback when
        // the state changes.
        checkBox.setOnCheckedChangeListener(callback?.let { c -> CompoundButton.OnCheckedChangeListener { _, checked -> c(checked) } })
    }

    fun setText(text: CharSequence?) {
        checkBox.text = text
    }
}

/** A date field; the date is typed as yyyy-MM-dd. */
open class SNSApplicantDataCalendarFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs, withTextInput = true) {

    /**
     * Read only when parsing or formatting, after construction, so the date-time subclass's
     * override applies to both.
     */
    protected open val pattern = "yyyy-MM-dd"
    var constraints: CalendarConstraints? = null
        private set

    fun setConstraints(constraints: CalendarConstraints) {
        this.constraints = constraints
    }

    fun getSelectedDate(): Date? = try {
        // Strict parsing rejects impossible days such as a 30th of February. Any text that fails
        // to parse, including "", yields null instead of throwing.
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(getValue())
    } catch (e: Exception) {
        null
    }

    fun setSelectedDate(date: Date?) {
        // A null date clears the field. The setText goes through the text watcher, so textCallback
        // sees the formatted text.
        editText?.setText(date?.let { SimpleDateFormat(pattern, Locale.US).format(it) }.orEmpty())
    }
}

/** A date and time field; typed as yyyy-MM-dd HH:mm. */
open class SNSApplicantDataDateTimeFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataCalendarFieldView(context, attrs) {
    /**
     * Both parsing and formatting use minute precision in this subclass.
     */
    override val pattern = "yyyy-MM-dd HH:mm"
}

/** A country choice. */
open class SNSApplicantDataSelectionCountryFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val valueView = AppCompatTextView(context).also { content.addView(it) }
    private var selected: CountryItem? = null

    fun getSelectedCountry(): CountryItem? = selected

    fun setSelectedCountry(country: CountryItem?) {
        selected = country
        // A null country leaves the value line empty.
        valueView.text = country?.name
    }

    fun setValue(value: String) {
        // Changes only the shown text; getSelectedCountry still returns the last country passed to
        // setSelectedCountry.
        valueView.text = value
    }
}

/** Attached files, with a button to add more. */
open class SNSApplicantDataFileFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    /** An attached file: its id (or local uri), name, link and extra data. */
    data class Attachment(val id: String, val name: String?, val url: String?, val meta: Any?)

    private val listView = LinearLayout(context).apply { orientation = VERTICAL }.also { content.addView(it) }
    private val pickButton = AppCompatTextView(context).apply { text = "+" }.also { content.addView(it) }
    /**
     * Changed only through setFiles, which keeps this list and the shown rows in step.
     */
    var files: List<Attachment> = emptyList()
        private set

    fun setFiles(files: List<Attachment>) {
        this.files = files
        listView.removeAllViews()
        // Each row shows the file's name, or its id when the name is null.
        files.forEach { file -> listView.addView(TextView(context).apply { text = file.name ?: file.id }) }
    }

    fun setShowPickFile(show: Boolean) {
        pickButton.isVisible = show
    }

    fun setOnPickFileClickListener(listener: View.OnClickListener?) = pickButton.setOnClickListener(listener)
}

/** Several choices among items. */
open class SNSApplicantDataMutilselectFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val boxes = LinearLayout(context).apply { orientation = VERTICAL }.also { content.addView(it) }
    /**
     * Setting items rebuilds every check box, so earlier checks are lost; call setSelectedItems
     * afterwards.
     */
    var items: List<SelectionItem> = emptyList()
        set(value) {
            field = value
            boxes.removeAllViews()
            value.forEach { item -> boxes.addView(CheckBox(context).apply { text = item.label; tag = item }) }
        }

    /**
     * Relies on every child being a CheckBox tagged with its SelectionItem, which the items setter
     * ensures.
     */
    fun getSelectedItems(): List<SelectionItem> =
        (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.filter { it.isChecked }.map { it.tag as SelectionItem }

    fun setSelectedItems(selected: List<SelectionItem>) {
        (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.forEach { box ->
            box.isChecked = selected.any { it.value == (box.tag as SelectionItem).value }
        }
    }
}

/** Several countries. */
open class SNSApplicantDataMultipleCountrySelectionFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val valueView = AppCompatTextView(context).also { content.addView(it) }
    private var selected: List<CountryItem> = emptyList()

    fun getSelectedCountries(): List<CountryItem> = selected

    fun setSelectedCountries(countries: List<CountryItem>) {
        selected = countries
        valueView.text = countries.joinToString { it.name }
    }
}

/** One choice among items, as radio buttons. */
open class SNSApplicantDataRadioGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    private val group = RadioGroup(context).also { content.addView(it) }
    var items: List<SelectionItem> = emptyList()
        set(value) {
            field = value
            group.removeAllViews()
            // Each button needs a view id so that check(id) and checkedRadioButtonId can find it.
            value.forEach { item -> group.addView(RadioButton(context).apply { text = item.label; tag = item; id = View.generateViewId() }) }
        }

    /**
     * With nothing checked the id is -1, no view is found and the result is null.
     */
    fun getSelectedItem(): SelectionItem? = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.tag as? SelectionItem

    fun setSelectedItem(item: SelectionItem?) {
        // A null item, or one whose value matches no button, clears the check.
        val button = (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { (it.tag as SelectionItem).value == item?.value }
        if (button != null) group.check(button.id) else group.clearCheck()
    }
}

/** A row that performs an action (e.g. add another entry). */
open class SNSApplicantDataActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    /**
     * Inside this class the name Color means this enum, so the platform Color class below must be
     * written out in full.
     */
    enum class Color(val argb: Int) {
        NEUTRAL(android.graphics.Color.DKGRAY),
        CRITICAL(android.graphics.Color.rgb(0xD9, 0x3B, 0x3B)),
    }

    private val actionView = AppCompatTextView(context).also { content.addView(it) }

    fun setText(text: CharSequence?) {
        actionView.text = text
    }

    fun setIcon(icon: Drawable?) {
        actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    fun setTintColor(color: Color) {
        actionView.setTextColor(color.argb)
    }

    /**
     * Click listeners go to the action line only, so the label and the other lines of the row do
     * not react to taps.
     */
    override fun setOnClickListener(l: View.OnClickListener?) = actionView.setOnClickListener(l)
}

/** A section title. */
open class SNSApplicantDataTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs)
