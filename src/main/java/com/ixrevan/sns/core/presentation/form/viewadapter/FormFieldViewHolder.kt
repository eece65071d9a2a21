/*
 * Binds one FormField model into an SNSApplicantDataBaseFieldView for a list adapter. The final
 * bindItem fixes the order: it resets the view, lets the subclass build type-specific content in
 * bindFieldContent, then runs bindFieldState. bindFieldState sets the shared label, example, hint
 * and enabled state, and writes the current value read from valueProvider into the matching view
 * subtype. It then sets the error, title icon, title click handler and input mask. Title and link
 * clicks go to the optional formCallback, so they do nothing when it is null.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.base.adapter.BaseFieldAdapter
import com.ixrevan.sns.core.presentation.form.FormEventListener
import com.ixrevan.sns.core.presentation.form.FormValueProvider
import com.ixrevan.sns.core.presentation.form.viewutils.DateFormats
import com.ixrevan.sns.core.presentation.form.viewutils.DateTimeFormats
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataRadioGroupView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView
import com.ixrevan.sns.internal.core.common.HtmlUtils
import com.ixrevan.sns.internal.core.common.JsonConfig
import com.ixrevan.sns.internal.core.common.SpannableUtils
import com.ixrevan.sns.internal.core.presentation.form.model.BoolFormField
import com.ixrevan.sns.internal.core.presentation.form.model.ButtonFormField
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField
import com.ixrevan.sns.internal.core.presentation.form.model.DateTimeFormField
import com.ixrevan.sns.internal.core.presentation.form.model.DividerFormField
import com.ixrevan.sns.internal.core.presentation.form.model.EmptyFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FileFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.HeaderFormField
import com.ixrevan.sns.internal.core.presentation.form.model.InfoFormField
import com.ixrevan.sns.internal.core.presentation.form.model.LinkFormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiCountryFormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiFileFormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField
import com.ixrevan.sns.internal.core.presentation.form.model.NoteFormField
import com.ixrevan.sns.internal.core.presentation.form.model.NumberFormField
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFormField
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupFormField
import com.ixrevan.sns.internal.core.presentation.form.model.ReadOnlyFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionFormField
import com.ixrevan.sns.internal.core.presentation.form.model.TextFormField
import com.ixrevan.sns.internal.core.presentation.form.model.TitleFormField
import com.ixrevan.sns.internal.core.presentation.util.InputMaskUtils
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataFixedLimit
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataRangeLimit
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataType
import com.ixrevan.sns.internal.features.data.model.common.SelectionItem
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlin.math.roundToInt

/**
 * Subclasses supply bindFieldContent and may override applyInputMask and onReset; valueProvider is
 * the only source of the values shown.
 */
internal abstract class FormFieldViewHolder(
    @JvmField val fieldView: SNSApplicantDataBaseFieldView,
    @JvmField val formCallback: FormEventListener?,
    @JvmField val valueProvider: FormValueProvider
) : BaseFieldAdapter(fieldView) {

    /**
     * Field types whose view is not the expected subtype skip value binding, because each branch
     * uses a safe cast.
     */
    fun bindFieldState(view: SNSApplicantDataBaseFieldView, field: FormField) {
        val context = view.context
        val res = field.response()

        // The title is parsed as HTML, then links are applied with the field's isHtmlLabel flag
        // (null counts as false); a missing title becomes an empty label.
        val title =
            res.title
                ?.let { HtmlUtils.fromHtml(it, context) }
                ?.let { SpannableUtils.applyLinks(it, context, res.isHtmlLabel == true) }
                ?: ""

        view.setLabel(title)
        view.setExample(res.example?.let { HtmlUtils.fromHtml(it, context) })
        view.setEnabled(field.isEnabled())
        view.setHint(res.hint)
        // The callback captures this field, so a clicked link reaches formCallback together with
        // the field it belongs to.
        view.setOnLinkClicked { url ->
            onLinkClicked(field, url)
        }

        when (field) {
            is FileFormField -> {
                (view as? SNSApplicantDataFileFieldView)?.let<_, Unit> {
                    // A non-null value becomes a single attachment built from the field's name,
                    // url and meta; a null value clears the files, and the pick button shows only
                    // while no file is set.
                    valueProvider.getValue(field)?.let { uri ->
                        it.setFiles(listOf(SNSApplicantDataFileFieldView.Attachment(uri, field.name, field.url, field.meta)))
                    }
                    if (valueProvider.getValue(field) == null) {
                        it.setFiles(listOf())
                    }
                    it.setShowPickFile(it.files.isEmpty())
                }
            }
            is MultiFileFormField -> {
                (view as? SNSApplicantDataFileFieldView)?.let<_, Unit> {
                    // A non-empty list is mapped to attachments, and a null list clears the files.
                    // A non-null empty list calls neither, so setFiles is skipped and the view
                    // keeps the files it already held.
                    valueProvider.getValues(field).let { uriList ->
                        uriList?.takeIf(List<*>::isNotEmpty)?.let { list ->
                            it.setFiles(list.map { uri ->
                                SNSApplicantDataFileFieldView.Attachment(
                                    uri,
                                    field.name,
                                    field.names?.get(uri),
                                    field.items?.firstOrNull { uri == it.id })
                            })
                        }
                        if (uriList == null) {
                            it.setFiles(listOf())
                        }
                        // A type that is neither a fixed nor a range limit, including an unknown
                        // name, gives Int.MAX_VALUE, so the picker always shows. Example: a fixed
                        // limit of 3 with 3 files gives 0 and hides the picker; with 1 file it
                        // gives 2 and shows it.
                        val type = ApplicantDataType.fromName(field.response.type)
                        // Number of files that can still be added before the field's limit is reached
                        val maxFileSupport = when (type) {
                            is ApplicantDataFixedLimit -> (type.limit - it.files.size).roundToInt()
                            is ApplicantDataRangeLimit -> (type.range.max - it.files.size).roundToInt()
                            else -> Int.MAX_VALUE
                        }
                        it.setShowPickFile(maxFileSupport > 0)
                    }
                }
            }
            is MultiselectFormField -> {
                (view as? SNSApplicantDataMutilselectFieldView)?.let<_, Unit> {
                    // Values are matched to options by value, and values with no option are
                    // dropped; the result keeps the order of valueList. If either list is null,
                    // the selection is left as it was.
                    val valueList = valueProvider.getValues(field)
                    val options = field.response.options
                    if (options != null && valueList != null) {
                        it.setSelectedItems(valueList.mapNotNull { value ->
                            options.find { value == it.value }?.let {
                                SelectionItem(it.value.orEmpty(), it.label.orEmpty(), it.extra)
                            }
                        })
                    }
                }
            }
            is SelectionCountryFormField -> {
                (view as? SNSApplicantDataSelectionCountryFieldView)?.let {
                    // The stored country code is mapped to its display name; a null value or an
                    // unknown code shows an empty string.
                    val value = valueProvider.getValue(field)
                    it.setValue(value?.let { code -> field.countries[code] } ?: "")
                }
            }
            is MultiCountryFormField -> {
                (view as? SNSApplicantDataMultipleCountrySelectionFieldView)?.let {
                    // A null list counts as no selection, and codes missing from field.countries
                    // are dropped.
                    val codes = valueProvider.getValues(field) ?: listOf()
                    val countries = field.countries
                    it.setSelectedCountries(codes.mapNotNull { code -> countries[code]?.let { CountryItem(code, it) } })
                }
            }
            is SelectionFormField -> {
                (view as? SNSApplicantDataSelectionFieldView)?.let {
                    // The stored value is matched against the items the view already holds. With
                    // no match, the raw value is shown as text instead, and null becomes an empty
                    // string.
                    val value = valueProvider.getValue(field)
                    val selectedItem = it.items.find { it.value == value }
                    if (selectedItem != null) {
                        it.setSelectedItem(selectedItem)
                    } else {
                        it.setValue(value ?: "")
                    }
                }
            }
            is RadioGroupFormField -> {
                (view as? SNSApplicantDataRadioGroupView)?.let {
                    val value = valueProvider.getValue(field)
                    // With no matching item, null is passed, so no radio item is selected.
                    it.setSelectedItem(it.items.find { it.value == value })
                }
            }
            is PhoneFormField -> {
                (view as? SNSApplicantDataPhoneFieldView)?.let {
                    // The stored phone is shown only when the field has country codes; otherwise
                    // the view gets an empty string.
                    val phone = if (field.countryCodes.isNotEmpty()) {
                        valueProvider.getValue(field) ?: ""
                    } else {
                        ""
                    }
                    it.setValue(phone)
                }
            }

            is TextFormField,
            is NumberFormField -> {
                // Views without an editText get nothing here.
                view.editText?.setText(valueProvider.getValue(field))
            }
            is CalendarFormField -> {
                (view as? SNSApplicantDataCalendarFieldView)?.let<_, Unit> {
                    val date = valueProvider.getValue(field)
                    // Any parse failure is caught and turns into a null date, the same as a
                    // missing value, so text in a bad format shows no selection instead of
                    // throwing.
                    it.setSelectedDate(date?.let { value ->
                        try {
                            DateFormats.date.parse(value)
                        } catch (ex: Exception) {
                            null
                        }
                    })
                }
            }
            is DateTimeFormField -> {
                (view as? SNSApplicantDataDateTimeFieldView)?.let<_, Unit> {
                    val date = valueProvider.getValue(field)
                    // Same as the calendar branch, but parsed with the date-time format.
                    it.setSelectedDate(date?.let { value ->
                        try {
                            DateTimeFormats.dateTime.parse(value)
                        } catch (ex: Exception) {
                            null
                        }
                    })
                }
            }
            is BoolFormField -> {
                (view as? SNSApplicantDataBoolFieldView)?.let {
                    // Kotlin's toBoolean is true only for "true" in any letter case; any other
                    // text, or a null value, leaves the box unchecked.
                    it.setChecked(valueProvider.getValue(field)?.toBoolean() ?: false)
                }
            }
            is TitleFormField,
            is ReadOnlyFormField,
            is InfoFormField,
            is ButtonFormField,
            is LinkFormField,
            is DividerFormField,
            is HeaderFormField,
            is NoteFormField,
            is EmptyFormField -> { }
        }

        // The error is applied after the value, on the holder's own fieldView.
        fieldView.setError(field.error())

        // The icon name is resolved through JsonConfig.iconHandler; a field without an icon passes
        // null.
        view.setTitleIcon(field.icon()
            ?.let { JsonConfig.iconHandler.onResolveIcon(context, it) })

        // Non-clickable titles get a null callback, so the view is left with no title click
        // handler.
        view.setOnTitleClickCallback(if (field.isTitleClickable()) {
            { onTitleClicked(field) }
        } else {
            null
        })

        // The mask is applied last, after any text above has been written to editText.
        applyInputMask(view, field)
    }

    /**
     * The response type name is resolved to an ApplicantDataType. An unknown name, or a view
     * without editText, gets no mask.
     */
    open fun applyInputMask(view: SNSApplicantDataBaseFieldView, field: FormField) {
        field.response().apply {
            ApplicantDataType.fromName(type)?.let { type ->
                view.editText?.let {
                    InputMaskUtils.applyMask(it, type)
                }
            }
        }
    }

    private fun onTitleClicked(field: FormField) {
        formCallback?.onFormTitleClick(field)
    }

    private fun onLinkClicked(field: FormField, url: String) {
        formCallback?.onFormLinkClick(field, url)
    }

    /**
     * Empty hook for subclasses; bindItem does not call it.
     */
    open fun onReset() {
    }

    /**
     * The item must be a FormField; any other type throws ClassCastException at the cast.
     */
    final override fun bindItem(item: Any, position: Int) {
        val field = item as FormField

        // Resetting first keeps state from a previously bound row out of this one. bindFieldState
        // runs after bindFieldContent, so its values apply on top of the configured content; the
        // selection and radio branches read the view's items for this reason.
        fieldView.reset()
        bindFieldContent(fieldView, field, position)
        bindFieldState(fieldView, field)
    }

    /**
     * Runs between reset and bindFieldState, with the list position for position-dependent
     * content.
     */
    abstract fun bindFieldContent(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int)

}
