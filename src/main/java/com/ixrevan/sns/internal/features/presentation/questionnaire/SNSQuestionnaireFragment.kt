/*
 * Hosts the questionnaire step: a vertical layout whose upper part holds a form fragment and whose
 * lower part is a button that calls the view model's submit. The view model is built from the
 * fragment's arguments and the service locator's repositories. For a file field, onPickFileClick
 * tells the view model which field is waiting, gives the document picker the camera request and
 * opens the photo picker for a result; the picker's callback hands the file to onFilePicked, which
 * stores it as that field's answer.
 */
package com.ixrevan.sns.internal.features.presentation.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.presentation.base.FragmentResultHelper
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.presentation.form.FormParentListener
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.presentation.common.DocPickerWithPreview
import com.ixrevan.sns.internal.core.presentation.form.FormScreen
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.ExifRotator
import com.ixrevan.sns.internal.features.domain.documents.CameraRequest
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.PhotoDocumentPickerFragment

/**
 * The questionnaire step: the questionnaire as a form, and a submit button. File answers are
 * photographed and previewed before they are attached. Arguments: "doc_set_type" and
 * "questionnaire_id".
 */
class SNSQuestionnaireFragment : FragmentResultHelper(), FormScreen, FormParentListener {

    /**
     * A missing questionnaire id argument becomes an empty string.
     */
    override val viewModel: QuestionnaireViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                QuestionnaireViewModel(
                    arguments?.getString(ARG_QUESTIONNAIRE_ID).orEmpty(),
                    serviceLocator.applicantRepository.value,
                    serviceLocator.commonRepository.value,
                    serviceLocator.dynamicRepository.value,
                ) as T
        }
    }

    override val screen: Screen get() = Screen.QuestionnaireScreen

    /**
     * Falls back to "QUESTIONNAIRE" when the argument is absent.
     */
    override val idDocSetType: String get() = arguments?.getString(ARG_DOC_SET_TYPE) ?: "QUESTIONNAIRE"

    /**
     * Created with the fragment, so its callback is in place before any pick starts.
     */
    private val docPicker = DocPickerWithPreview(this, ExifRotator()) { viewModel.onFilePicked(it) }

    override fun getFormViewModel(): FormViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Zero height with weight 1 lets the form take all the space the button leaves.
            addView(FrameLayout(context).apply { id = FORM_ID }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                id = SUBMIT_ID
                text = "Continue"
                setOnClickListener { viewModel.submit() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager may already hold the form, so it is added
        // only when missing; commitNow attaches it before this method returns.
        if (childFragmentManager.findFragmentById(FORM_ID) == null) {
            childFragmentManager.beginTransaction().replace(FORM_ID, FormFragment.newInstance("SNSQuestionnaire", idDocSetType)).commitNow()
        }
    }

    override fun onPickFileClick(field: FormField, anchor: View) {
        // Must come before navigation so the returned file is stored for this field.
        viewModel.pickFileFor(field)
        val request = CameraRequest(Document(DataTypeModel(idDocSetType), field.key()))
        docPicker.pendingRequest = request
        navigateTo(PhotoDocumentPickerFragment.newInstance(request).forResult("REQUEST_CAMERA_PICKER"), "SNSPhotoDocumentPickerFragment")
    }

    companion object {
        /**
         * Fixed ids let the form container be found again after the view is recreated.
         */
        private const val FORM_ID = 0x5e5a0010
        private const val SUBMIT_ID = 0x5e5a0011
        const val ARG_DOC_SET_TYPE = "doc_set_type"
        const val ARG_QUESTIONNAIRE_ID = "questionnaire_id"

        /**
         * A null questionnaire id is stored as null and read back as an empty string.
         */
        fun newInstance(idDocSetType: String, questionnaireId: String?): SNSQuestionnaireFragment =
            SNSQuestionnaireFragment().apply { arguments = bundleOf(ARG_DOC_SET_TYPE to idDocSetType, ARG_QUESTIONNAIRE_ID to questionnaireId) }
    }
}
