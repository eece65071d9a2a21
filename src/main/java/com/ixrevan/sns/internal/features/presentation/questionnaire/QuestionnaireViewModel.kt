/*
 * Turns a questionnaire from the applicant repository into one form page, keeps the answers given
 * on it, and submits them grouped by section. buildViewStateFlow starts the load and returns the
 * form state once it exists. The form screen reads answers through valueOf and valuesOf and writes
 * them through onValueChanged and onValuesChanged. A file answer needs two calls in order:
 * pickFileFor remembers the field, then onFilePicked stores the file's path for it. submit checks
 * every field of the form, then sends the stored answers keyed by each field's group and field id.
 */
package com.ixrevan.sns.internal.features.presentation.questionnaire

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ScreenViewState
import com.ixrevan.sns.core.presentation.base.ViewModelConfig
import com.ixrevan.sns.core.presentation.form.model.FormFieldHelper
import com.ixrevan.sns.core.presentation.form.model.FormFieldHelper.toFieldId
import com.ixrevan.sns.internal.core.presentation.form.FieldId
import com.ixrevan.sns.internal.core.presentation.form.FormPage
import com.ixrevan.sns.internal.core.presentation.form.FormState
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.BoolFormField
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField
import com.ixrevan.sns.internal.core.presentation.form.model.DateTimeFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FileFormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.InfoFormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField
import com.ixrevan.sns.internal.core.presentation.form.model.NumberFormField
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFormField
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionFormField
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaInputField
import com.ixrevan.sns.internal.core.presentation.form.model.TextInputField
import com.ixrevan.sns.internal.core.presentation.form.model.TitleFormField
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult
import com.ixrevan.sns.internal.features.data.model.common.FormData
import com.ixrevan.sns.internal.features.data.model.common.FormSection
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.model.common.FormField as FormAnswer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * A questionnaire step: loads the questionnaire, shows its sections as form pages, keeps the
 * answers, and submits them when every required answer is given.
 */
class QuestionnaireViewModel(
    private val questionnaireId: String,
    private val applicantRepository: ApplicantRepository,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel2(commonRepository, dynamicRepository, ViewModelConfig(ViewModelConfig.STRINGS)), FormViewModel {

    /**
     * Stays null until load succeeds; the view state flow drops nulls, so nothing is shown before
     * the form is built or after a failed load.
     */
    private val state = MutableStateFlow<FormState?>(null)
    override val formState: StateFlow<FormState?> get() = state

    /**
     * Insertion order is the order in which fields were first answered, not form order, and it
     * carries through to the submitted sections; a cleared text answer is kept as an empty list.
     */
    private val answers = LinkedHashMap<FieldId, List<String>>()
    /**
     * Set only by pickFileFor and cleared by onFilePicked, so one picked file fills one field.
     */
    private var pendingFileField: FormField? = null

    override val documentType: String get() = "QUESTIONNAIRE"

    override fun buildViewStateFlow(state: ScreenViewState): Flow<*> {
        // Each call starts a new load in viewModelScope.
        viewModelScope.launch { load() }
        return this.state.filterNotNull()
    }

    private suspend fun load() {
        try {
            showProgress(true)
            val questionnaire = applicantRepository.getQuestionnaire(questionnaireId)
            // Each section gives a title field, only when it has a title, then its items; all are
            // tagged with the section id as their group, and every section goes on the same page.
            val fields = questionnaire.sections.flatMap { section ->
                val title = FieldResponse(name = section.id, title = section.title, type = "title")
                listOfNotNull(section.title?.let { TitleFormField(title, section.id) }) + section.items.map { toField(it, section.id) }
            }
            state.value = FormState(listOf(FormPage(fields)), 0)
        } catch (e: Exception) {
            // On failure the error goes to throwError and state keeps its last value.
            throwError(e, documentType)
        } finally {
            showProgress(false)
        }
    }

    /**
     * Unknown types become plain text inputs; "bool" and "checkbox" share one field type, and so
     * do "file" and "fileAttachment".
     */
    private fun toField(response: FieldResponse, group: String): FormField = when (response.type) {
        "textArea" -> TextAreaInputField(response, group)
        "number" -> NumberFormField(response, group)
        "bool", "checkbox" -> BoolFormField(response, group)
        "date" -> CalendarFormField(response, group)
        "dateTime" -> DateTimeFormField(response, group)
        "select" -> SelectionFormField(response, group)
        "radio" -> RadioGroupFormField(response, group)
        "multiSelect" -> MultiselectFormField(response, group)
        "phone" -> PhoneFormField(response, group, emptyMap())
        "file", "fileAttachment" -> FileFormField(response, group)
        "info" -> InfoFormField(response, group)
        else -> TextInputField(response, group)
    }

    override fun valueOf(id: FieldId): String? = answers[id]?.firstOrNull()

    override fun valuesOf(id: FieldId): List<String>? = answers[id]

    override fun onValueChanged(field: FormField, value: String) {
        // An empty value is stored as an empty list, so valueOf then returns null rather than an
        // empty string.
        answers[field.toFieldId()] = if (value.isEmpty()) emptyList() else listOf(value)
    }

    override fun onValuesChanged(field: FormField, values: List<String>) {
        answers[field.toFieldId()] = values
    }

    /** The file field a picked file will be attached to. */
    fun pickFileFor(field: FormField) {
        pendingFileField = field
    }

    fun onFilePicked(result: DocumentPickerResult) {
        // A pick with no pending field is ignored; the pending field is cleared even when the
        // result has no file.
        val field = pendingFileField ?: return
        pendingFileField = null
        result.file?.let { onValueChanged(field, it.path) }
    }

    /** Submits the answers; a missing required answer is reported instead. */
    fun submit() {
        // Empty before the form has loaded, so then no field is checked.
        val fields = state.value?.pages?.flatMap { it.fields }.orEmpty()
        val provider = object : com.ixrevan.sns.core.presentation.form.FormValueProvider {
            override fun getValue(field: FormField): String? = valueOf(field.toFieldId())
            override fun getValues(field: FormField): List<String>? = valuesOf(field.toFieldId())
        }
        // Only the first invalid field in form order is reported, by label, or by key when it has
        // no label.
        val invalid = fields.firstOrNull { !FormFieldHelper.isFieldValid(it, provider) }
        if (invalid != null) {
            throwError(IllegalArgumentException("Answer required: ${invalid.label() ?: invalid.key()}"), documentType)
            return
        }
        // For answers g1/a = [x], g1/b = [p, q] and g2/c = [] this gives section g1 with a = value
        // x and b = values [p, q], and section g2 with c = value null; fields never answered are
        // left out.
        val sections = answers.entries.groupBy { it.key.groupId }.mapValues { (_, entries) ->
            FormSection(entries.associate { (id, values) ->
                id.field to if (values.size > 1) FormAnswer(values = values) else FormAnswer(value = values.firstOrNull())
            })
        }
        viewModelScope.launch {
            showProgress(true)
            try {
                applicantRepository.submitQuestionnaire(FormData(questionnaireId, sections))
                // Finishes the screen with a result only after the repository call returns without
                // throwing.
                fireEvent(FinishScreenEvent(withResult = true))
            } catch (e: Exception) {
                throwError(e, documentType)
            } finally {
                showProgress(false)
            }
        }
    }
}
