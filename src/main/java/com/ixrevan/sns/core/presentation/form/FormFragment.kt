/*
 * Shows one page of the parent screen's form as a RecyclerView of field rows and sends what the
 * user enters back to the form. The fragment takes its view model, event handling and screen from
 * the parent FragmentResultHelper, and reads field values from the parent FormScreen's
 * FormViewModel. While started, it collects that view model's formState and hands each non-null
 * state to a FormStateCollector. FieldAdapter builds one row kind per field class; rows report
 * edits through rowListener or ValueRow to a FormEventRouter. File fields use FilePickerLauncher,
 * which registers its launcher when the fragment is created.
 */
package com.ixrevan.sns.core.presentation.form

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.core.presentation.base.BaseEvent
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.presentation.form.model.FormFieldHelper.toFieldId
import com.ixrevan.sns.core.presentation.form.viewadapter.ActionFieldAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.BoolFieldAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.CalendarFieldAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldDiffCallback
import com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldViewHolder
import com.ixrevan.sns.core.presentation.form.viewadapter.MaskedFieldAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.TextAreaFieldAdapter
import com.ixrevan.sns.core.presentation.form.viewadapter.TitleFieldAdapter
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataActionView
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
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTextAreaFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.presentation.form.FieldId
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormScreen
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.ActionField
import com.ixrevan.sns.internal.core.presentation.form.model.BoolFormField
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField
import com.ixrevan.sns.internal.core.presentation.form.model.DateTimeFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FileFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.MaskedField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiCountryFormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiFileFormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFormField
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionFormField
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaInputField
import com.ixrevan.sns.internal.core.presentation.form.model.TitleFormField
import com.ixrevan.sns.internal.features.data.model.common.SelectionItem
import com.ixrevan.sns.internal.features.data.model.geo.GeoLocation
import kotlinx.coroutines.launch

/**
 * Shows the current page of its parent's form (the parent is a FormScreen) as a list of field
 * rows, and reports what the user enters to the parent's FormViewModel.
 */
class FormFragment : FragmentResultHelper(), FormValueProvider {

    /** Picks a file for a file field (the field id travels as JSON). */
    class FilePickerLauncher(private val fragment: FormFragment) : DefaultLifecycleObserver {
        /**
         * Registered in onCreate below; until then it is null and launch does nothing.
         */
        var resultLauncher: ActivityResultLauncher<Array<String>>? = null
        /**
         * Only one pick is tracked: a second launch before the result arrives replaces the first
         * field.
         */
        private var pendingField: String? = null

        override fun onCreate(owner: LifecycleOwner) {
            // OpenDocument yields a null Uri when the user cancels the picker.
            resultLauncher = fragment.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
                val field = pendingField
                // Cleared before the check, so a cancelled pick does not leave this field pending
                // for the next result.
                pendingField = null
                if (uri != null && field != null) fragment.onFilePicked(field, uri)
            }
        }

        /**
         * The field id, as a JSON string, is stored here; onFilePicked later matches the result
         * against it. Only images and PDFs are offered.
         */
        fun launch(fieldData: String) {
            pendingField = fieldData
            resultLauncher?.launch(arrayOf("image/*", "application/pdf"))
        }
    }

    /**
     * Read from the parent on each access, so the form shares the parent's view model. The cast
     * throws if the parent is not a FragmentResultHelper.
     */
    override val viewModel: BaseViewModel get() = (parentFragment as FragmentResultHelper).viewModel

    /** The view model's events are the parent's, whichever of the two collectors takes them. */
    override fun handleEvent(event: BaseEvent) = (parentFragment as FragmentResultHelper).handleEvent(event)

    /**
     * Unlike viewModel, this falls back to QuestionnaireScreen when the parent is not a
     * FragmentResultHelper.
     */
    override val screen: Screen get() = (parentFragment as? FragmentResultHelper)?.screen ?: Screen.QuestionnaireScreen

    /**
     * Empty when the fragment was not created through newInstance.
     */
    override val idDocSetType: String get() = arguments?.getString(ARG_ID_DOC_SET_TYPE).orEmpty()

    /**
     * Set in onDestroy and never reset.
     */
    var isClosed = false
        private set

    /**
     * Created in onCreate and added as a lifecycle observer.
     */
    var filePickerLauncher: FilePickerLauncher? = null

    /** Where each location-based field got its value from (cleared when the user edits it). */
    var locationInfo: Map<FieldId, GeoLocation> = emptyMap()

    /**
     * Set only while the view exists; onDestroyView clears it.
     */
    private var list: RecyclerView? = null
    /**
     * Created with the fragment, not with the view, so the current page's fields survive view
     * recreation and are attached to the new list in onCreateView.
     */
    private val rows = FieldAdapter()
    /**
     * All row edits, clicks and file picks end up in this router.
     */
    private val router = FormEventRouter(this)

    /** Adapter rows report values through onItemError/onItemSelected; the router takes them on. */
    private val rowListener = object : FormEventListener {
        // The rows report their current value through onItemError, null when empty; it is
        // forwarded as a value change, with null becoming an empty string.
        override fun onItemError(formField: FormField, value: String?) = router.onValueChanged(formField, value.orEmpty())
        // Selecting a row counts as a click on its field.
        override fun onItemSelected(formField: FormField) = router.onFieldClick(formField)
        override fun onValueChanged(field: FormField, value: String) = router.onValueChanged(field, value)
        override fun onValuesChanged(field: FormField, values: List<String>) = router.onValuesChanged(field, values)
        // Link clicks in the form reach the router as plain link clicks on the field.
        override fun onFormLinkClick(field: FormField, url: String) = router.onLinkClick(field, url)
        override fun onPickFileClick(field: FormField, anchor: View) = router.onPickFileClick(field, anchor)
    }

    /**
     * Comes from the arguments set by newInstance; otherwise "FormFragment".
     */
    fun logTag(): String = arguments?.getString(ARG_TAG) ?: "FormFragment"

    /** The parent's form view model, or null when the parent has none. */
    fun callback(): FormViewModel? = (parentFragment as? FormScreen)?.getFormViewModel()

    /**
     * Null when the fragment has no view.
     */
    fun recyclerView(): RecyclerView? = list

    /** The form changed: rows are re-validated on the next state. */
    fun onFormChanged() {}

    /**
     * Both bundles are ignored.
     */
    fun restoreState(saved: Bundle?, savedInstanceState: Bundle?) {}

    /**
     * Shows the fields of one page. An index out of range or a page with no fields clears the
     * rows: with 3 pages, index 3 gives null and so an empty list.
     */
    fun showPage(pages: List<FormPage>, index: Int) {
        rows.submit(pages.getOrNull(index)?.fields.orEmpty())
    }

    /**
     * Null when the parent is not a FormScreen or has no form view model.
     */
    override fun getValue(field: FormField): String? = callback()?.valueOf(field.toFieldId())

    override fun getValues(field: FormField): List<String>? = callback()?.valuesOf(field.toFieldId())

    /**
     * A field matches if its id string equals fieldData, or if fieldData contains the field's name
     * in quotes. For example, a fieldData string containing "email" in quotes matches the field
     * whose id has field email. Only the current page's rows are searched; without a match the
     * picked file is dropped.
     */
    internal fun onFilePicked(fieldData: String, uri: Uri) {
        val field = rows.fields.firstOrNull { it.toFieldId().toString() == fieldData || fieldData.contains("\"${it.toFieldId().field}\"") }
            ?: return
        router.onValueChanged(field, uri.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, so the launcher registers itself when the fragment's lifecycle reaches
        // created.
        filePickerLauncher = FilePickerLauncher(this).also { lifecycle.addObserver(it) }
    }

    /**
     * A bare vertical list, with no layout file. Each new view reuses the same adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = rows
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a form view model no state is collected, and the page stays as showPage left it.
        val form = callback() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each non-null state gets a new FormStateCollector, with the bundle from view
                // creation. The latest state is replayed each time the view returns to STARTED.
                form.formState.collect { state: FormState? ->
                    if (state != null) FormStateCollector(state, this@FormFragment, savedInstanceState).collect()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the list's scroll position under "SCROLL_STATE".
        list?.layoutManager?.onSaveInstanceState()?.let { outState.putParcelable("SCROLL_STATE", it as Parcelable) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here to drop its tie to the destroyed
        // list.
        list?.adapter = null
        list = null
    }

    override fun onDestroy() {
        // Set before super.onDestroy runs.
        isClosed = true
        super.onDestroy()
    }

    /** The rows of the current page, one view kind per field kind. */
    private inner class FieldAdapter : RecyclerView.Adapter<FormFieldViewHolder>() {
        /**
         * Changed only through submit.
         */
        var fields: List<FormField> = emptyList()
            private set

        /**
         * The diff is computed against the old list, and fields is replaced before the updates are
         * dispatched, so the bindings they trigger read the new list.
         */
        fun submit(newFields: List<FormField>) {
            val diff = DiffUtil.calculateDiff(FormFieldDiffCallback(fields, newFields))
            fields = newFields
            diff.dispatchUpdatesTo(this)
        }

        override fun getItemCount() = fields.size

        /**
         * Branches are tried in order and the first match wins. File and multi-file fields share a
         * row kind. Any other field gets kind 0, the plain text row, when its response has no type
         * or it is enabled; otherwise it gets 15, the base row. For example, a disabled field with
         * a typed response gets 15.
         */
        override fun getItemViewType(position: Int): Int = when (val field = fields[position]) {
            is TitleFormField -> 1
            is TextAreaInputField -> 2
            is MaskedField -> 3
            is BoolFormField -> 4
            is CalendarFormField -> 5
            is ActionField -> 6
            is DateTimeFormField -> 7
            is PhoneFormField -> 8
            is SelectionFormField -> 9
            is RadioGroupFormField -> 10
            is MultiselectFormField -> 11
            is SelectionCountryFormField -> 12
            is MultiCountryFormField -> 13
            is FileFormField, is MultiFileFormField -> 14
            else -> if (field.response.type == null || field.isEnabled()) 0 else 15
        }

        /**
         * Each view type from getItemViewType maps to one view class here. Kinds 1 to 6 use
         * dedicated adapters, kinds 7 to 15 use ValueRow, and kind 0 falls to the last branch.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormFieldViewHolder {
            val context = parent.context
            val provider = this@FormFragment
            return when (viewType) {
                1 -> TitleFieldAdapter(SNSApplicantDataTitleView(context), rowListener, provider)
                2 -> TextAreaFieldAdapter(SNSApplicantDataTextAreaFieldView(context), rowListener, provider)
                3 -> MaskedFieldAdapter(SNSApplicantDataFieldView(context), rowListener, provider)
                4 -> BoolFieldAdapter(SNSApplicantDataBoolFieldView(context), rowListener, provider)
                5 -> CalendarFieldAdapter(SNSApplicantDataCalendarFieldView(context), rowListener, provider)
                6 -> ActionFieldAdapter(SNSApplicantDataActionView(context), rowListener, provider)
                7 -> ValueRow(SNSApplicantDataDateTimeFieldView(context), provider)
                8 -> ValueRow(SNSApplicantDataPhoneFieldView(context), provider)
                9 -> ValueRow(SNSApplicantDataSelectionFieldView(context), provider)
                10 -> ValueRow(SNSApplicantDataRadioGroupView(context), provider)
                11 -> ValueRow(SNSApplicantDataMutilselectFieldView(context), provider)
                12 -> ValueRow(SNSApplicantDataSelectionCountryFieldView(context), provider)
                13 -> ValueRow(SNSApplicantDataMultipleCountrySelectionFieldView(context), provider)
                14 -> ValueRow(SNSApplicantDataFileFieldView(context), provider)
                15 -> ValueRow(SNSApplicantDataBaseFieldView(context), provider)
                else -> ValueRow(SNSApplicantDataFieldView(context), provider)
            }
        }

        /**
         * Each holder binds its own field kind.
         */
        override fun onBindViewHolder(holder: FormFieldViewHolder, position: Int) = holder.bindItem(fields[position], position)
    }

    /** A row that reports the text it holds (or its choice) as the field's value. */
    private inner class ValueRow(view: SNSApplicantDataBaseFieldView, provider: FormValueProvider) :
        FormFieldViewHolder(view, rowListener, provider) {
        /**
         * Options with no value or label get an empty string for it; selection, radio and
         * multiselect rows show them as their items.
         */
        override fun bindFieldContent(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {
            val options = field.response.options.orEmpty().map { SelectionItem(it.value.orEmpty(), it.label.orEmpty(), it.extra) }
            when (view) {
                is SNSApplicantDataSelectionFieldView -> view.items = options
                is SNSApplicantDataRadioGroupView -> view.items = options
                is SNSApplicantDataMutilselectFieldView -> view.items = options
                is SNSApplicantDataFileFieldView -> view.setOnPickFileClickListener { router.onPickFileClick(field, it) }
                else -> Unit
            }
            // Every ValueRow, of whatever kind, reports its text as the field's value on each
            // change.
            view.setTextChangedCallback { text -> router.onValueChanged(field, text) }
        }
    }

    companion object {
        private const val ARG_TAG = "form_tag"
        private const val ARG_ID_DOC_SET_TYPE = "form_id_doc_set_type"

        /**
         * The tag and document set type are stored in the arguments, where logTag and idDocSetType
         * read them back.
         */
        fun newInstance(tag: String, idDocSetType: String): FormFragment = FormFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAG, tag)
                putString(ARG_ID_DOC_SET_TYPE, idDocSetType)
            }
        }
    }
}
