/*
 * Shows an editable form of document fields for the current verification service, fills it from
 * extracted OCR values and posts the user's answers through OcrViewModel. Results reach
 * handleOCRFieldsResponse, which in demo mode submits them unchanged and otherwise calls
 * populateFormForDocumentType; that uses applyOcrInputs for field visibility and fillFormFields
 * for values and the committed date calendars. Pickers, the gender dialog and the country sheet
 * update those same calendars and strings, while each LabeledSwitch swaps its field text for
 * "N/A". On Next, date order is checked, buildRequestJson validates visible fields into
 * isFormValid, and only a valid form is wrapped with the request id and sent.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.ErrorLogger
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FragmentOcrFormBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.OcrViewModel

import java.util.Calendar

import org.json.JSONObject

/**
 * TAG is the simple class name, used for log lines and error reports and returned as the screen
 * name by getScreenName.
 */
private val TAG: String = OcrFragment::class.java.simpleName

class OcrFragment : BaseFragment() {

    /**
     * Set by handleOCRFieldsResponse from the extracted document type. While true, fillFormFields
     * reads card expiry text as year-month and formatDateForRequest drops the day, so a picked 5
     * March 2024 is sent as "2024-03".
     */
    var creditCardSelected = false

    // View models and the form binding, created lazily
    private val mainViewModel: MainViewModel by lazy {
        // Scoped to the activity, so the same MainViewModel instance, with its request id, pending
        // steps and service queue, is shared with other screens of that activity.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    private val ocrViewModel: OcrViewModel by lazy {
        // Scoped to this fragment; its ocrApiResponse carries the reply to the submitOcrResponse
        // calls made here.
        ViewModelProvider(this).get(OcrViewModel::class.java)
    }

    private val ocrFormBinding: FragmentOcrFormBinding by lazy {
        // Inflated on first access with no parent. The lazy value lives as long as the fragment
        // object, so a second onCreateView returns the same root view and the same bindings.
        DataBindingUtil.inflate<FragmentOcrFormBinding>(layoutInflater, R.layout.fragment_ocr_form, null, false)
    }

    /** For the click listeners and observers of this screen. */
    @JvmName("formBinding")
    fun getOcrFormBinding(): FragmentOcrFormBinding = ocrFormBinding
    /**
     * Both getters hand out the private lazy values, so a first call from outside this class also
     * triggers their creation.
     */
    @JvmName("sharedViewModel")
    fun getMainViewModel(): MainViewModel = mainViewModel

    // Flag to check if form is valid
    private var isFormValid = true

    // Variables to store user inputs
    private var fullName = ""
    /**
     * fillFormFields writes these strings from non-empty extracted values. bindSwitchToField
     * receives their values when onCreateView runs, so later assignments do not change what a
     * switch restores; the field tag covers that case instead.
     */
    private var firstName = ""
    private var middleName = ""
    private var lastName = ""
    private var documentNumber = ""
    private var dateOfBirth = ""
    private var issueDate = ""
    /**
     * Public and written only by fillFormFields: for a card it keeps the raw year-month text,
     * otherwise the raw extracted date.
     */
    var expiryDate = ""
    private var gender = ""
    private var address = ""
    private var nationality = ""
    /**
     * The ISO code sent as "nationality" by buildRequestJson, while nationality holds the
     * displayed phrase. fillFormFields sets it from the extracted text even when no allowed
     * country matches.
     */
    private var nationalityIso = ""

    // Date picker calendars for DOB, issue date, and expiry date
    private val dobPickerCalendar = Calendar.getInstance()
    /**
     * The three picker calendars are scratch values. onDatePicked writes a pick here first and
     * copies it to the committed calendar only after the order checks pass, so a rejected pick
     * leaves the committed date unchanged.
     */
    private val issueDatePickerCalendar = Calendar.getInstance()
    private val expiryDatePickerCalendar = Calendar.getInstance()
    /**
     * Committed dates, read by buildRequestJson, handleNextButtonFunctionality and the picker
     * start positions. fillFormFields replaces the var ones with newly parsed instances.
     */
    private var dobCalendar = Calendar.getInstance()
    private var issueDateCalendar = Calendar.getInstance()
    /**
     * Starts at the instant the fragment object was built and changes only in onDatePicked;
     * buildRequestJson formats whatever it holds.
     */
    private val businessIncorporationCalendar = Calendar.getInstance()
    /**
     * Public var. Besides the onCreateView default and the picker, fillFormFields may replace it,
     * and the card path sets day 1 of the extracted month.
     */
    var expiryDateCalendar = Calendar.getInstance()

    /**
     * Inflate the layout for this fragment and set up UI components and observers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The steps run in a fixed order: defaults and binding variables first, then listeners and
        // switch bindings, then observers, so any observer callback meets a fully prepared form.
        super.onCreateView(inflater, container, savedInstanceState)

        // Set default calendar dates
        dobCalendar.set(Calendar.YEAR, 1990)
        // Only year, month and day are set, so the time of day stays at the moment each calendar
        // was created. These dates are where the pickers open and what the order checks compare
        // against until real dates arrive.
        dobCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        dobCalendar.set(Calendar.DAY_OF_MONTH, 1)
        issueDateCalendar.set(Calendar.YEAR, 2023)
        issueDateCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        issueDateCalendar.set(Calendar.DAY_OF_MONTH, 1)
        expiryDateCalendar.set(Calendar.YEAR, 2025)
        expiryDateCalendar.set(Calendar.MONTH, Calendar.JANUARY)
        expiryDateCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // Set current screen for socket manager
        SocketIOManager.currentScreen = "OCRScreen"

        // Bind view models and colors
        ocrFormBinding.mainViewModel = mainViewModel
        ocrFormBinding.lifecycleOwner = this
        ocrFormBinding.colors = AppColors

        // Set initial visibility for fields
        ocrFormBinding.loaderVisibility = false
        // These flags are starting values only; populateFormForDocumentType and applyOcrInputs
        // overwrite the field flags and idToggleSwitchState once the inputs are known.
        mainViewModel.consentLiveData.value = false
        ocrFormBinding.isBusinessVisible = false
        ocrFormBinding.fullNameField = false
        ocrFormBinding.firstNameField = true
        ocrFormBinding.lastNameField = true
        ocrFormBinding.dobField = true
        ocrFormBinding.issueDateField = true
        ocrFormBinding.expiryDateField = true
        ocrFormBinding.genderField = true
        ocrFormBinding.addressField = true
        ocrFormBinding.idToggleSwitchState = true
        ocrFormBinding.nationalityField = true
        mainViewModel.enableSubmit()


        // Set up gender click listener
        val genders = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2985")
        // Item positions must match the which-to-tag mapping below: position 0 gives the tag
        // "Male", 1 gives "Female" and any other gives "Other", whatever phrase text is shown.
        val genderArray = arrayOf(
            SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2983"), // Male
            SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2984"), // Female
            SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2187")  // Other
        )
        // Choosing item 1 writes the second phrase into the field and sets the tag to "Female",
        // which buildRequestJson turns into "F".
        ocrFormBinding.etGender.setSafeOnClickListener(1000) {
            // The tag keeps the English value that is mapped to M/F/O on submit
            AlertDialog.Builder(requireContext())
                .setTitle(genders)
                .setItems(genderArray) { _, which ->
                    ocrFormBinding.etGender.setText(genderArray[which])
                    ocrFormBinding.etGender.tag = when (which) {
                        0 -> "Male"
                        1 -> "Female"
                        else -> "Other"
                    }
                }
                .show()
        }

        // Set up nationality click listener
        ocrFormBinding.etNationality.setSafeOnClickListener(1000) { showCountriesBottomSheet() }

        // Set up DOB click listener
        ocrFormBinding.etDob.setSafeOnClickListener(1000) { showDatePicker(ocrFormBinding.etDob) }

        // Set up issue date click listener
        ocrFormBinding.etIssueDate.setSafeOnClickListener(1000) { showDatePicker(ocrFormBinding.etIssueDate) }

        // Set up expiry date click listener
        ocrFormBinding.etExpiryDate.setSafeOnClickListener(1000) { showDatePicker(ocrFormBinding.etExpiryDate) }

        // Set up business incorporation date click listener
        ocrFormBinding.etBusinessIncorporationDate.setSafeOnClickListener(1000) {
            // This picker opens on today, since showDatePicker sets no start date from a stored
            // calendar for this field.
            showDatePicker(ocrFormBinding.etBusinessIncorporationDate)
        }

        // Set up next button click listener
        ocrFormBinding.btnNext.setSafeOnClickListener(2000) { handleNextButtonFunctionality() }

        // Bind toggle switches to corresponding fields
        bindSwitchToField(ocrFormBinding.switchFullName, ocrFormBinding.etNameFullField, fullName)
        // savedValue is the field variable's string at this call; a value extracted later is
        // restored through the field tag instead.
        bindSwitchToField(
            ocrFormBinding.switchNameFirst,
            ocrFormBinding.etNameFirstField,
            firstName
        )
        bindSwitchToField(
            ocrFormBinding.switchNameMiddle,
            ocrFormBinding.etNameMiddleField,
            middleName
        )
        bindSwitchToField(
            ocrFormBinding.switchNameLast,
            ocrFormBinding.etNameLastField,
            lastName
        )
        bindSwitchToField(
            ocrFormBinding.switchDocNum,
            ocrFormBinding.etDocNumField,
            documentNumber
        )
        bindSwitchToField(
            ocrFormBinding.switchDob,
            ocrFormBinding.etDob,
            dateOfBirth
        )
        bindSwitchToField(
            ocrFormBinding.switchIssueDate,
            ocrFormBinding.etIssueDate,
            issueDate
        )
        bindSwitchToField(
            ocrFormBinding.switchExpiryDate,
            ocrFormBinding.etExpiryDate,
            expiryDate
        )
        bindSwitchToField(
            ocrFormBinding.switchGender,
            ocrFormBinding.etGender,
            gender
        )
        bindSwitchToField(
            ocrFormBinding.switchNationality,
            ocrFormBinding.etNationality,
            nationality
        )
        bindSwitchToField(
            ocrFormBinding.switchAddress,
            ocrFormBinding.etAddress,
            address
        )

        // Observe OCR API response data
        ocrViewModel.ocrApiResponse.observe(viewLifecycleOwner, PostOcrApiResponseObserver(this))

        // Use the stored OCR inputs directly when proof is needed or an error is shown
        if (mainViewModel.isProofNeeded || mainViewModel.isErrorShown) {
            // With stored inputs in use, submit is shown and the loader hidden straight away
            // instead of waiting for extracted results.
            mainViewModel.setSubmitVisible(true)
            mainViewModel.setLoaderVisible(false)
            // An empty ServiceOCRData together with false means only the pending step's own OCR
            // inputs decide visibility and no field is filled.
            val resultData = ServiceOCRData()
            populateFormForDocumentType(resultData, false)
        } else {
            // Observed with viewLifecycleOwner, so delivery stops when this view is destroyed and
            // starts again with the next one.
            mainViewModel.resultDataLiveData.observe(viewLifecycleOwner, FetchOcrApiResponseObserver(this))
        }

        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        // Returns the root of the lazily inflated binding, the same view on every call.
        return ocrFormBinding.root
    }

    /**
     * Bind a toggle switch to a corresponding EditText field for OCR input.
     * Switching on puts "N/A" into the field and disables it; switching off restores the value.
     *
     * @param switchView The LabeledSwitch UI element
     * @param editText The EditText field that will be updated based on the toggle state
     * @param savedValue The value to restore when the switch is turned off
     */
    private fun bindSwitchToField(switchView: LabeledSwitch, editText: EditText, savedValue: String) {
        // disabledColor becomes the off-side color while a switch is on; the grey parsed below is
        // the on-side and border color while it is off.
        val disabledColor = ContextCompat.getColor(requireActivity(), R.color.white_color)
        val textColor = Color.parseColor("#91A1B4") // Switch colour while off
        val strNotAvailable = "N/A" // Text to display when toggled on

        // Each toggle recolors the switch, then swaps the text: on stores the current text and
        // shows "N/A", off restores a value. The field is disabled exactly while the switch is on.
        switchView.setOnToggledListener { _, isOn ->
            if (isOn) {
                switchView.setColorOn(AppColors.themeColor)
                switchView.setColorBorder(AppColors.themeColor)
                switchView.setColorOff(disabledColor)
                // The shown text is parked in the tag so that switching off can restore it. The
                // gender field keeps its tag, which holds the key that buildRequestJson maps to
                // M/F/O.
                if (editText.id != ocrFormBinding.etGender.id) {
                    // Example: a document number field holding "ABC12" stores "ABC12" as its tag
                    // and shows "N/A"; switching off brings "ABC12" back when savedValue is empty.
                    editText.tag = editText.text.toString()
                }
                // Clears any validation error so "N/A" is not shown with a stale message.
                editText.error = null
                editText.setText(strNotAvailable)
            } else {
                switchView.setColorOn(textColor)
                switchView.setColorOff(AppColors.themeLightColor)
                switchView.setColorBorder(textColor)

                // A non-empty savedValue wins; otherwise the tag is used, and with no tag the
                // field gets savedValue, which may be the empty string.
                var valueToSet = savedValue
                if (editText.tag != null) {
                    // Fall back to the value the field held before it was switched on
                    if (valueToSet.isEmpty()) {
                        valueToSet = editText.tag.toString()
                    }
                    if (editText.id == ocrFormBinding.etGender.id) {
                        // For gender the tag is the English key, so switching off turns "Male",
                        // "Female" or "Other" back into the matching phrase; any other tag text,
                        // such as an extracted "X", is shown trimmed.
                        valueToSet = when (valueToSet.trim()) {
                            "Male" -> SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2983")
                            "Female" -> SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2984")
                            "Other" -> SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2187")
                            else -> valueToSet.trim()
                        }
                    }
                }
                editText.setText(valueToSet)
            }
            // A disabled field cannot be edited while it shows "N/A"; buildRequestJson reads the
            // switch, not this text, to decide on null.
            editText.isEnabled = !isOn // Enable if off, disable if on
        }
    }

    /**
     * Handles the OCR fields fetched for the current step.
     * In the demo app the values are submitted directly; otherwise the form is filled in.
     *
     * @param resultData The fetched OCR data.
     */
    fun handleOCRFieldsResponse(resultData: ServiceOCRData) {
        // A non-null data block means extracted results exist; the run block below handles a
        // response without them.
        resultData.data?.let {
            // Demo mode needs both flags; it skips the form and submits the extracted values as
            // they are.
            if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                handleDataToOcrOutput(resultData)
            } else {
                // The loader is hidden once results are about to reach the form.
                mainViewModel.setLoaderVisible(false)
                resultData.data?.mlSelectedType?.let { mlSelectedType ->
                    creditCardSelected = mlSelectedType == "credit_or_debit_card"
                    // The card N/A lock is on only for a card whose request has allowNaOcrInputs
                    // "0"; any other type string clears it. A missing mlSelectedType leaves
                    // creditCardSelected and both flags unchanged.
                    ocrFormBinding.isCardNaDisabled = if (mlSelectedType == "credit_or_debit_card") {
                        mainViewModel.verificationResponse.data?.request?.allowNaOcrInputs == "0"
                    } else {
                        false
                    }
                    ocrFormBinding.isCreditCardSelected = mlSelectedType == "credit_or_debit_card"
                }
                // true lets the extracted values for the current step be written into the fields
                // after the stored inputs have set visibility.
                populateFormForDocumentType(resultData, true)
            }
        } ?: run {
            // Without extracted data, demo mode builds the payload from the pending document
            // step's inputs; if that step has none, an empty object is submitted.
            if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                val jsonPayload = JSONObject()
                val nameJson = JSONObject()
                // Through normalizeOcrValue an empty input drops its key, because org.json removes
                // a key put with null, and a missing input is sent as "".
                mainViewModel.pendingSteps.documentView?.ocrInputs?.let {
                    jsonPayload.put("dob", normalizeOcrValue(it.dob))
                    jsonPayload.put("expiry_date", normalizeOcrValue(it.expiryDate))
                    jsonPayload.put("issue_date", normalizeOcrValue(it.issueDate))
                    jsonPayload.put("full_address", normalizeOcrValue(it.address))
                    jsonPayload.put("document_number", normalizeOcrValue(it.documentNumber))
                    jsonPayload.put("gender", normalizeOcrValue(it.gender))
                    // nameJson is added only when at least one name key survived; with all four
                    // inputs empty, "name" is left out.
                    it.name?.let { name ->
                        nameJson.put("full_name", normalizeOcrValue(name.fullName))
                        nameJson.put("first_name", normalizeOcrValue(name.firstName))
                        nameJson.put("middle_name", normalizeOcrValue(name.middleName))
                        nameJson.put("last_name", normalizeOcrValue(name.lastName))
                        if (nameJson.length() > 0) {
                            jsonPayload.put("name", nameJson)
                        }
                    }
                }
                submitOcrData(jsonPayload)
                // The return ends the demo path, so populateFormForDocumentType below runs only
                // outside demo mode.
                return
            }
            // false means no values are filled; only the stored step inputs decide which fields
            // show.
            populateFormForDocumentType(resultData, false)
        }
    }

    /**
     * Returns null for an empty value, an empty string for a missing one and the value otherwise.
     */
    private fun normalizeOcrValue(value: String?): String? {
        // Example: "" gives null, so JSONObject.put removes the key; null gives "", so the key is
        // sent with an empty string; "X1" is returned unchanged.
        if (value != null) {
            return if (value.isEmpty()) null else value
        }
        return ""
    }

    /**
     * Returns null for an empty value, JSONObject.NULL for a missing one and the value otherwise.
     */
    fun ignoreEmptyValues(value: String?): Any? {
        // A missing value becomes JSONObject.NULL, which org.json keeps as an explicit null, while
        // an empty one returns null, which put drops.
        if (value != null) {
            if (value.isEmpty()) {
                return null
            }
            return value
        }
        return JSONObject.NULL
    }

    /**
     * Populates the form fields with the OCR data based on the current document type.
     *
     * @param resultData The OCR data to populate the form.
     * @param isAllowBackgroundChecks Whether the values extracted in resultData should be filled in.
     */
    fun populateFormForDocumentType(resultData: ServiceOCRData, isAllowBackgroundChecks: Boolean) {
        // N/A switching for identity fields is allowed only when allowNaOcrInputs is exactly "1";
        // the two check services below turn it off again.
        ocrFormBinding.idToggleSwitchState = mainViewModel.verificationResponse.data?.request?.allowNaOcrInputs == "1"
        // A service name not listed here changes nothing beyond idToggleSwitchState.
        when (mainViewModel.currentServiceLiveData.value) {
            "document" -> {
                // The pending step's inputs are applied first; when filling is allowed, the
                // extracted inputs then replace the visibility flags and write the values.
                mainViewModel.pendingSteps.documentView?.ocrInputs?.let { input ->
                    applyOcrInputs(input)
                }
                if (isAllowBackgroundChecks) {
                    resultData.data?.ocrInputs?.steps?.document?.let {
                        applyOcrInputs(it)
                        fillFormFields(it)
                    }
                }
            }
            "document_two" -> {
                mainViewModel.pendingSteps.documentTwoView?.ocrInputs?.let { input ->
                    applyOcrInputs(input)
                }
                if (isAllowBackgroundChecks) {
                    resultData.data?.ocrInputs?.steps?.documentTwo?.let {
                        applyOcrInputs(it)
                        fillFormFields(it)
                    }
                }
            }
            "address" -> {
                mainViewModel.pendingSteps.addressView?.ocrInputs?.let { input ->
                    applyOcrInputs(input)
                }
                if (isAllowBackgroundChecks) {
                    resultData.data?.ocrInputs?.steps?.address?.let {
                        applyOcrInputs(it)
                        fillFormFields(it)
                    }
                }
            }
            "aml_for_businesses" -> {
                // Business and background screens take inputs from the verification response, show
                // the nationality heading with its own phrase, hide the data-mask notice and never
                // fill values.
                ocrFormBinding.idToggleSwitchState = false
                ocrFormBinding.tvNationalityHead.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3432")
                ocrFormBinding.tvNationalityHead.visibility = View.VISIBLE
                ocrFormBinding.tvDataMask.visibility = View.GONE
                ocrFormBinding.isBusinessVisible = true
                // aml_for_businesses reads amlOcrInputs, while background_checks below reads
                // ocrInputs from the same response.
                mainViewModel.verificationResponse.data?.amlOcrInputs?.let { amlInputs ->
                    amlInputs.steps?.amlForBusinesses?.let {
                        applyOcrInputs(it)
                    }
                }
            }
            "background_checks" -> {
                ocrFormBinding.idToggleSwitchState = false
                ocrFormBinding.tvNationalityHead.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "276")
                ocrFormBinding.tvNationalityHead.visibility = View.VISIBLE
                ocrFormBinding.tvDataMask.visibility = View.GONE
                ocrFormBinding.isBusinessVisible = true
                mainViewModel.verificationResponse.data?.ocrInputs?.let { ocrInputs ->
                    ocrInputs.steps?.backgroundChecks?.let {
                        applyOcrInputs(it)
                    }
                }
            }
        }
    }

    /**
     * Shows a form field for every OCR input that is not an empty string.
     * Falls back to the step's own OCR inputs when all switch states are off.
     *
     * @param ocrInputs The OCR inputs to be applied to the form.
     */
    private fun applyOcrInputs(ocrInputs: OcrInputs) {
        // A missing name or a null input counts as present, because only the empty string hides
        // a field.
        ocrFormBinding.fullNameField = ocrInputs.name?.fullName != ""
        ocrFormBinding.firstNameField = ocrInputs.name?.firstName != ""
        ocrFormBinding.lastNameField = ocrInputs.name?.lastName != ""
        ocrFormBinding.dobField = ocrInputs.dob != ""
        ocrFormBinding.docNumberField = ocrInputs.documentNumber != ""
        ocrFormBinding.issueDateField = ocrInputs.issueDate != ""
        ocrFormBinding.expiryDateField = ocrInputs.expiryDate != ""
        ocrFormBinding.genderField = ocrInputs.gender != ""
        ocrFormBinding.addressField = ocrInputs.address != ""
        ocrFormBinding.nationalityField = ocrInputs.nationality != ""
        // The two business flags are set nowhere else in this class.
        ocrFormBinding.businessNameField = ocrInputs.businessName != ""
        ocrFormBinding.incorporationDateField = ocrInputs.businessIncorporationDate != ""

        // When every switch state is off and the inputs just applied are not the pending step's
        // own object, the pending inputs are applied again and replace all flags above. The !==
        // check ends the recursion after one extra call, because that call passes the pending
        // object itself.
        mainViewModel.currentServiceLiveData.value?.let {
            if (it == "document" && areAllSwitchesOff() && ocrInputs !== mainViewModel.pendingSteps.documentView?.ocrInputs) {
                mainViewModel.pendingSteps.documentView?.ocrInputs?.let { newValue ->
                    applyOcrInputs(newValue)
                }
            } else if (it == "address" && areAllSwitchesOff() && ocrInputs !== mainViewModel.pendingSteps.addressView?.ocrInputs) {
                mainViewModel.pendingSteps.addressView?.ocrInputs?.let { newValue ->
                    applyOcrInputs(newValue)
                }
            } else if (it == "document_two" && areAllSwitchesOff() && ocrInputs !== mainViewModel.pendingSteps.documentTwoView?.ocrInputs) {
                mainViewModel.pendingSteps.documentTwoView?.ocrInputs?.let { newValue ->
                    applyOcrInputs(newValue)
                }
            }
        }
    }

    /**
     * Checks if all the switch states are false.
     *
     * @return True if all states are false, otherwise false.
     */
    private fun areAllSwitchesOff(): Boolean {
        // The states are nullable Booleans: a null counts as not off, so any unset state makes
        // this false. Gender, nationality and the business switches are not in the list.
        return listOf(
            ocrFormBinding.fullNameSwitchState,
            ocrFormBinding.firstNameSwitchState,
            ocrFormBinding.middleNameSwitchState,
            ocrFormBinding.lastNameSwitchState,
            ocrFormBinding.expiryDateSwitchState,
            ocrFormBinding.issueDateSwitchState,
            ocrFormBinding.docNumSwitchState,
            ocrFormBinding.idToggleSwitchState,
            ocrFormBinding.addressSwitchState,
            ocrFormBinding.dobSwitchState
        ).all { it == false }
    }

    /**
     * Fill form fields with the OCR values that are not empty.
     *
     * @param src The source data containing the OCR inputs.
     */
    private fun fillFormFields(src: OcrInputs) {
        // Fill name
        src.name?.fullName?.takeIf { it.isNotEmpty() }?.let {
            // Only non-empty values overwrite fields and stored strings; empty or missing inputs
            // leave the current content.
            ocrFormBinding.etNameFullField.setText(it)
            fullName = it
        }
        src.name?.firstName?.takeIf { it.isNotEmpty() }?.let {
            ocrFormBinding.etNameFirstField.setText(it)
            firstName = it
        }
        src.name?.middleName?.takeIf { it.isNotEmpty() }?.let {
            ocrFormBinding.etNameMiddleField.setText(it)
            middleName = it
        }
        src.name?.lastName?.takeIf { it.isNotEmpty() }?.let {
            ocrFormBinding.etNameLastField.setText(it)
            lastName = it
        }

        // The text goes through SPUtils.formatDate before parseDate reads it as day-month-year;
        // issueDate keeps the raw value.
        src.issueDate?.takeIf { it.isNotEmpty() }?.let {
            issueDateCalendar = parseDate(SPUtils.formatDate(it))
            ocrFormBinding.etIssueDate.setText(SPUtils.formatDate(it))
            issueDate = it
        }

        // Single letters m, f or o in any case map to the phrases; other text is shown as
        // extracted.
        src.gender?.takeIf { it.isNotEmpty() }?.let {
            ocrFormBinding.etGender.setText(
                when (it.lowercase()) {
                    "m" -> SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2983")
                    "f" -> SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2984")
                    "o" -> SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "2187")
                    else -> it
                }
            )
            // The tag gets the English key for m, f and o and the raw text otherwise, which
            // buildRequestJson does not turn into a gender value.
            ocrFormBinding.etGender.tag = when (it.lowercase()) {
                "m" -> "Male"
                "f" -> "Female"
                "o" -> "Other"
                else -> it
            }

            // gender keeps the raw extracted text, such as "M", not the displayed phrase.
            gender = it
        }
        src.expiryDate?.takeIf { it.isNotEmpty() }?.let {
            // Example: "2027-08" splits into "2027" and "08" and sets 1 August 2027, month index
            // 7.
            if (creditCardSelected) {
                // Card expiry comes as year-month
                expiryDateCalendar = Calendar.getInstance()
                try {
                    // Text without a hyphen leaves one part, so parts[1] throws; the exception is
                    // reported and the calendar stays at the current date.
                    val parts = it.split("-")
                    if(parts[0] !=null && parts[1]!=null){
                        expiryDateCalendar.set(parts[0].toInt(), parts[1].toInt() - 1, 1)
                    }
                } catch (e: Exception) {
                    SPUtils.sendExceptionToSentry(e)
                    ErrorLogger.log(
                        e,
                        SPUtils,
                        TAG
                    )
                }
                ocrFormBinding.etExpiryDate.setText(SPUtils.formatMonth(it))
                expiryDate = it
            } else {
                // Non-card expiry follows the same formatDate-then-parseDate path as the issue
                // date.
                expiryDateCalendar = parseDate(SPUtils.formatDate(it))
                ocrFormBinding.etExpiryDate.setText(SPUtils.formatDate(it))
                expiryDate = it
            }
        }
        src.documentNumber?.takeIf { it.isNotEmpty() }?.let {
            // Two-line example: "AB1234567" puts "AB12" in the first part and "34" in the third,
            // and documentNumber becomes "AB12:34"; characters after the sixth are not kept, and
            // values of five or fewer characters fill nothing.
            if (ocrFormBinding.isTwoLinePassport == true) {
                if (it.length > 5) {
                    ocrFormBinding.etCredNumField1.setText(it.substring(0, 4))
                    ocrFormBinding.etCredNumField3.setText(it.substring(4, 6))
                    documentNumber = "${it.substring(0, 4)}:${it.substring(4, 6)}"
                }
            } else if (ocrFormBinding.isSinglePassport == true) {
                if (it.length > 5) {
                    val part1 = it.substring(0, 4)
                    val part2 = it.substring(4, 6)
                    // Example: "AB1234567" is shown as "AB12**********34", while documentNumber
                    // keeps the full value.
                    ocrFormBinding.etDocNumField.setText("$part1**********$part2")
                    // Values of five or fewer characters are shown unmasked and documentNumber is
                    // not set, so buildRequestJson sends the field text.
                    documentNumber = it
                } else {
                    ocrFormBinding.etDocNumField.setText(it)
                }
            } else {
                // Other document types show the number as is, and documentNumber is not updated on
                // this path.
                ocrFormBinding.etDocNumField.setText(it)
            }
        }
        src.nationality?.takeIf { it.isNotEmpty() }?.let {
            // The extracted nationality is matched against allowed ISO codes ignoring case, e.g.
            // "ab" matches "AB"; on a match the field shows that country's nationality phrase.
            mainViewModel.verificationResponse.data?.allowedCountries?.firstOrNull { countries ->
                countries.iso.equals(
                    it,
                    ignoreCase = true
                )
            }?.let { matchedCountry ->
                nationality = SPUtils.fetchPhraseAgainstID(
                    mainViewModel.pendingList,
                    matchedCountry.nationalityPhraseId.toString()
                )
                ocrFormBinding.etNationality.setText(nationality)
            }
            // Set even without a match, while the field keeps its previous text.
            nationalityIso = it
        }
        // Same formatDate-then-parseDate path as the other dates, so dobCalendar follows the shown
        // text.
        src.dob?.takeIf { it.isNotEmpty() }?.let {
            dobCalendar = parseDate(SPUtils.formatDate(it))
            ocrFormBinding.etDob.setText(SPUtils.formatDate(it))
            dateOfBirth = it
        }
        src.address?.takeIf { it.isNotEmpty() }?.let {
            ocrFormBinding.etAddress.setText(it)
            address = it
        }
        // Both branches set the same heading phrase; they differ only in showing the data-mask
        // notice.
        if (ocrFormBinding.isDataMaskedEnabled == true) {
            ocrFormBinding.tvDataMask.visibility = View.VISIBLE
            ocrFormBinding.tvDataMask.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3557")
            ocrFormBinding.tvNationalityHead.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3757")
        } else {
            ocrFormBinding.tvDataMask.visibility = View.GONE
            ocrFormBinding.tvNationalityHead.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3757")
        }
    }

    /**
     * Parse a day-month-year date string into a Calendar object.
     *
     * @param dateString The date string to parse.
     * @return A Calendar object representing the parsed date.
     */
    private fun parseDate(dateString: String): Calendar {
        // Starts from the current instant, which is returned unchanged whenever parsing fails.
        val calendar = Calendar.getInstance()
        try {
            val parts = dateString.split("-")
            if(parts[0] !=null &&parts[1]!=null && parts[2]!= null) {
                // Example: "15-06-1990" sets year 1990, month index 5, day 15; only the first
                // three parts are read.
                calendar.set(parts[2].toInt(), parts[1].toInt() - 1, parts[0].toInt())
            }
        } catch (e: Exception) {
            // The failure is reported through SPUtils and ErrorLogger instead of being thrown, so
            // callers always get a Calendar.
            SPUtils.sendExceptionToSentry(e)
            ErrorLogger.log(
                e,
                SPUtils,
                TAG
            )
        }
        return calendar
    }

    /**
     * Validates the issue date field.
     *
     * @param expiryDate When not null, the "issue date before date of birth" message is used
     * instead of the required-field message.
     */
    private fun updateIssueDateField(expiryDate: Boolean? = null) {
        // Any non-null argument, true or false, selects the date-order message; buildRequestJson
        // passes nothing and gets the required-field message.
        validateField(
            ocrFormBinding.switchIssueDate,
            ocrFormBinding.etIssueDate,
            if (expiryDate != null) {
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "42") + " " + SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1057")
            } else {
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            }
        )
    }

    /**
     * Wraps the provided OCR data with the request id and source, logs it and
     * submits it if the network is available.
     *
     * @param requestJson The JSON object containing the OCR-related data.
     */
    private fun submitOcrData(requestJson: JSONObject) {
        // The wrapper has "request_id", "source": "user" and the data under the current service
        // name, the same shape handleNextButtonFunctionality builds.
        val finalRequestJson = JsonObject()
        // The org.json payload is reparsed into a Gson tree so it can be nested in the Gson
        // wrapper.
        val data = Gson().fromJson(requestJson.toString(), JsonObject::class.java)
        finalRequestJson.addProperty("request_id", mainViewModel.requestId)
        finalRequestJson.addProperty("source", "user")
        finalRequestJson.add(mainViewModel.currentServiceLiveData.value, data)
        SPUtils.printLog(TAG, finalRequestJson.toString())

        // Without a network or internet the payload is only logged; nothing is sent or shown.
        if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
            ocrViewModel.submitOcrResponse(finalRequestJson, mainViewModel.authHeader, mainViewModel.verificationResponse.data?.request?.rsaPublicKey)
        }
    }

    /**
     * Validates the given field unless its switch is on.
     * An empty field gets the message as hint (or as error) and marks the form invalid;
     * an address shorter than 6 characters gets an error as well.
     *
     * @param switchview The LabeledSwitch view; when on, the field is not validated.
     * @param field The field to validate.
     * @param toastMsg The message to show if the field is empty.
     */
    private fun validateField(
        switchview: LabeledSwitch,
        field: EditText,
        toastMsg: String?,
    ) {
        // The error icon is bounded to its intrinsic size so setError can draw it.
        val cancelIcon =
            ContextCompat.getDrawable(requireActivity(), R.drawable.baseline_error_outline_24)
        val drawable = cancelIcon
        drawable?.setBounds(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        // The checks run in order: a switched-on field always passes, an empty field fails next,
        // and only a non-empty address gets the length check.
        when {
            switchview.isOn -> field.error = null
            // Empty means blank after trimming, so "   " also fails.
            field.text.toString().trim().isEmpty() -> {
                field.setHintTextColor(resources.getColor(R.color.sp_error_color))
                ViewCompat.setFocusedByDefault(field, true)
                // isFormValid only ever turns false here; buildRequestJson resets it to true
                // before validating.
                isFormValid = false
                try {
                    // The field is expected three levels below a ScrollView; when that cast fails,
                    // the catch tries four levels up and shows the message as an error popup
                    // instead of a hint.
                    val sv = field.parent.parent.parent as ScrollView
                    sv.smoothScrollTo(0, field.bottom)
                    field.hint = toastMsg
                } catch (e: Exception) {
                    val sv = field.parent.parent.parent.parent as ScrollView
                    sv.smoothScrollTo(0, field.bottom)
                    field.setError(toastMsg, drawable)
                }
            }
            (field.id == ocrFormBinding.etAddress.id) -> if (field.text.trim().length < 6) {
                // Example: a trimmed address "12 A" has 4 characters and gets this error, while
                // "12 Main" passes.
                field.setError(SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7404"), drawable)
                ViewCompat.setFocusedByDefault(field, true)
                isFormValid = false
            } else {
                field.error = null
            }
            else -> field.error = null
        }
    }

    /**
     * Validates the expiry date field with the required-field message.
     */
    private fun validateExpiryDate() {
        // Used by buildRequestJson and by the expiry order check in handleNextButtonFunctionality.
        validateField(
            switchview = ocrFormBinding.switchExpiryDate,
            field = ocrFormBinding.etExpiryDate,
            toastMsg = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
        )
    }

    /**
     * Updates the UI when a country is selected from the country selection list.
     *
     * @param countryName The name of the selected country.
     * @param countryCode The ISO code of the selected country.
     */
    private fun onCountrySelected(countryName: String?, countryCode: String?, bottomSheetDialog: BottomSheetDialog) {
        // nationality keeps the displayed name and nationalityIso the code that buildRequestJson
        // sends; the sheet closes after selection.
        nationality = countryName!!
        nationalityIso = countryCode!!
        ocrFormBinding.etNationality.setText(nationality)
        bottomSheetDialog.dismiss()
    }

    /**
     * Shows a bottom sheet dialog to allow the user to select a country.
     *
     * Maps the allowed countries from the main view model to pairs of the country name and
     * "ISO&&nationality" text, sorts them by country name, and displays them in a RecyclerView.
     * The selected country is applied to the OCR form.
     */
    fun showCountriesBottomSheet() {
        // A new sheet and binding are built on each call, so search text and scroll position do
        // not carry over.
        val binding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)
        binding.colors = AppColors
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        )
        dialog.setContentView(binding.root)

        // Looked up after setContentView, so the list comes from the inflated sheet.
        val rvCountryList: RecyclerView? =
            dialog.findViewById<RecyclerView?>(R.id.rv_country_list)

        // With no allowed countries nothing below runs and no sheet is shown.
        mainViewModel.verificationResponse.data?.allowedCountries?.let { allowedCountries ->
            val countriesNamePair = allowedCountries.map { country ->
                country.nicename to (country.iso + "&&" + SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, country.nationalityPhraseId.toString()))
            }

            // Items are sorted by nicename but the list holds only the "ISO&&phrase" strings.
            // Example: nicename "A" with ISO "ZZ" is listed before nicename "B" with ISO "AA".
            val listOfCountriesName =
                countriesNamePair.sortedBy { it.first }
                    .map { it.second }
            // The adapter gets the combined strings and calls back with a name and a code, which
            // onCountrySelected stores before closing this dialog.
            val adapter = CountriesAdapter(
                requireContext(),
                listOfCountriesName,
                CountryNameListener { countryName, ciso ->
                    onCountrySelected(countryName, ciso, dialog)
                }
            )

            rvCountryList?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
            }

            // The sheet layout is expected to contain all three of these views.
            val etSearchBar = dialog.findViewById<EditText>(R.id.et_search_bar_sheet)!!
            val ivCrossButton = dialog.findViewById<ImageView>(R.id.iv_cross_btn)!!
            val tvSelectionText = dialog.findViewById<TextView>(R.id.tv_selection_text)!!

            tvSelectionText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3374").replaceFirstChar { it.titlecase() }
            etSearchBar.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3795")

            binding.tvToolbarTitle.setTextColor(AppColors.bodyTitleTextColor)
            etSearchBar.setTextColor(AppColors.bodySubTitleTextColor)

            dialog.setCanceledOnTouchOutside(false)

            // Each text change runs the adapter's filter with the full current text.
            etSearchBar.addTextChangedListener(CountrySearchWatcher(adapter))

            ivCrossButton.setSafeOnClickListener(1000) { dialog.dismiss() }
            // Clearing the search on show also runs the filter once with an empty string.
            dialog.setOnShowListener {
                etSearchBar.setText("")
            }

            dialog.setOnDismissListener { }
            dialog.show()
        }
    }

    /**
     * Gets the name of the current screen
     * @return The name of the current screen
     */
    override fun getScreenName(): String {
        // Returns TAG, the simple class name "OcrFragment".
        return TAG
    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher.
     */
    private class CountrySearchWatcher(private val adapter: CountriesAdapter) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            adapter.filter.filter(s.toString())
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Shows a date picker for the given date field (DOB, Issue, Expiry or Business incorporation).
     * Starts at the stored date for DOB, issue and expiry; DOB, issue and incorporation dates
     * cannot be in the future.
     *
     * @param dateField The EditText view representing the date input.
     */
    fun showDatePicker(dateField: EditText, dialogTag: String) {
        // The tag is only logged; the picker behaves exactly like the one-argument overload.
        SPUtils.printLog(TAG, "date picker $dialogTag")
        showDatePicker(dateField)
    }

    fun showDatePicker(dateField: EditText) {
        // The dialog is built on today's date; the field checks below move it to the stored date
        // and cap it where needed.
        val currentDate = Calendar.getInstance() // Get current date
        var year = currentDate.get(Calendar.YEAR)
        var month = currentDate.get(Calendar.MONTH)
        var day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            dateField.context,
            { _, selectedYear, selectedMonth, selectedDay ->
                onDatePicked(dateField, selectedYear, selectedMonth, selectedDay)
            },
            year, month, day
        )

        // Set the max date to the current date
        if (dateField.id == ocrFormBinding.etDob.id) {
            // DOB and issue date cannot go past now; the picker then opens on the committed
            // calendar, for DOB 1 January 1990 until another date is set.
            datePickerDialog.datePicker.maxDate = currentDate.timeInMillis
            datePickerDialog.datePicker.updateDate(
                dobCalendar.get(Calendar.YEAR),
                dobCalendar.get(Calendar.MONTH),
                dobCalendar.get(Calendar.DAY_OF_MONTH)
            )
        } else if (dateField.id == ocrFormBinding.etIssueDate.id) {
            datePickerDialog.datePicker.maxDate = currentDate.timeInMillis
            datePickerDialog.datePicker.updateDate(
                issueDateCalendar.get(Calendar.YEAR),
                issueDateCalendar.get(Calendar.MONTH),
                issueDateCalendar.get(Calendar.DAY_OF_MONTH)
            )
        } else if (dateField.id == ocrFormBinding.etExpiryDate.id) {
            // Expiry has no upper bound and opens on expiryDateCalendar.
            datePickerDialog.datePicker.updateDate(
                expiryDateCalendar.get(Calendar.YEAR),
                expiryDateCalendar.get(Calendar.MONTH),
                expiryDateCalendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        // Incorporation dates are capped at now but open on today, not on
        // businessIncorporationCalendar.
        if (dateField.id == ocrFormBinding.etBusinessIncorporationDate.id) {
            datePickerDialog.datePicker.maxDate = currentDate.timeInMillis
        }

        // Styling runs on show, when the dialog's buttons and picker children exist.
        datePickerDialog.setOnShowListener { dialog ->
            onDatePickerShown(datePickerDialog, dialog)
        }

        datePickerDialog.setOnDismissListener { }

        datePickerDialog.show()
    }

    /**
     * Handles logic when a date is selected in the date picker.
     * Validates and sets DOB, Issue Date, and Expiry Date fields.
     *
     * @param dateField The EditText associated with the date.
     * @param year Selected year.
     * @param month Selected month (0-indexed).
     * @param day Selected day.
     */
    private fun onDatePicked(dateField: EditText, year: Int, month: Int, day: Int) {
        // Built without zero padding: 5 March 2024 gives "5-3-2024", month index 2 plus one, which
        // SPUtils.formatDateForPicker turns into the shown text.
        val selectedDate = "${day}-${month + 1}-$year"

        when (dateField.id) {
            ocrFormBinding.etDob.id -> {
                // The scratch calendar takes the pick first, so a rejected date never reaches
                // dobCalendar.
                dobPickerCalendar.set(year, month, day)
                // Compared with the current instant; an accepted pick is copied to dobCalendar and
                // shown.
                if (dobPickerCalendar.after(Calendar.getInstance())) {
                    Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3442"), Toast.LENGTH_SHORT).show()

                } else {
                    dobCalendar.set(year, month, day)
                    dateField.setText(SPUtils.formatDateForPicker(selectedDate))
                    dateField.error = null
                }
            }

            ocrFormBinding.etIssueDate.id -> {
                issueDatePickerCalendar.set(year, month, day)
                // Each order check applies only while the other field is visible, and compares
                // with committed calendars that keep their onCreateView defaults until real dates
                // arrive; with expiry still at 1 January 2025, picking an issue date of 1 June
                // 2025 shows the toast.
                if (ocrFormBinding.etDob.visibility == View.VISIBLE && dobCalendar.after(
                        issueDatePickerCalendar
                    )
                ) {
                    Toast.makeText(
                        requireContext(),
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList,
                            "42"
                        ) + " " + SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1057"),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (ocrFormBinding.etExpiryDate.visibility == View.VISIBLE && issueDatePickerCalendar.after(
                        expiryDateCalendar
                    )
                ) {
                    Toast.makeText(
                        requireContext(),
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList,
                            "3441"
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    issueDateCalendar.set(year, month, day)
                    dateField.setText(SPUtils.formatDateForPicker(selectedDate))
                    dateField.error = null
                }
            }

            // Expiry must not be before the committed issue date, then not before the DOB; the
            // first failing check decides the message.
            ocrFormBinding.etExpiryDate.id -> {
                expiryDatePickerCalendar.set(year, month, day)
                if (ocrFormBinding.etIssueDate.visibility == View.VISIBLE && issueDateCalendar.after(
                        expiryDatePickerCalendar
                    )
                ) {
                    Toast.makeText(
                        requireContext(),
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList,
                            "43"
                        ) + " " + SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1058"),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (ocrFormBinding.etDob.visibility == View.VISIBLE && dobCalendar.after(
                        expiryDatePickerCalendar
                    )
                ) {
                    Toast.makeText(
                        requireContext(),
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList,
                            "42"
                        ) + " " + SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1057"),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    expiryDateCalendar.set(year, month, day)
                    dateField.setText(SPUtils.formatDateForPicker(selectedDate))
                    dateField.error = null
                }
            }

            // No order checks apply to the incorporation date.
            ocrFormBinding.etBusinessIncorporationDate.id -> {
                businessIncorporationCalendar.set(year, month, day)
                dateField.setText(SPUtils.formatDateForPicker(selectedDate))
                dateField.error = null
            }

            else -> {
                // Any other field just takes the formatted text.
                dateField.setText(SPUtils.formatDateForPicker(selectedDate))
                dateField.error = null
            }
        }
    }

    /**
     * Customizes the date picker UI with theme colors.
     * Colors the header, buttons, and calendar view to match the app's theme.
     *
     * @param datePickerDialog The date picker dialog instance.
     */
    private fun onDatePickerShown(datePickerDialog: DatePickerDialog, dialog: DialogInterface) {
        // Framework views are found by name through getIdentifier; a lookup that finds nothing
        // gives a null view and the safe calls skip that step.
        val datePicker = datePickerDialog.datePicker
        val calendarViewId = requireActivity().resources.getIdentifier("android:id/calendarView", null, null)
        val calendarView = datePicker.findViewById<View>(calendarViewId)

        val headerViewId = requireActivity().resources.getIdentifier("android:id/date_picker_header", null, null)
        val headerLayout = datePicker.findViewById<View>(headerViewId)
        // The header background and both buttons take the theme color.
        headerLayout?.setBackgroundColor(AppColors.themeColor)

        val okButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val cancelButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

        val buttonColor = AppColors.themeColor
        okButton?.setTextColor(buttonColor)
        cancelButton?.setTextColor(buttonColor)

        // Every TextView in the week row, when present, gets the theme color.
        val viewId = requireActivity().resources.getIdentifier("android:id/date_picker_week", null, null)
        (calendarView?.findViewById<View>(viewId) as? ViewGroup)?.let { view ->
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is TextView) {
                    child.setTextColor(AppColors.themeColor)
                }
            }
        }

        // Each TextView in the month view turns cyan, and the one whose text equals the picker's
        // day, e.g. "7" on the 7th, gets the theme background and text color.
        val monthViewId = requireActivity().resources.getIdentifier("android:id/month_view", null, null)
        (datePicker.findViewById<View>(monthViewId) as? ViewGroup)?.let { monthViewContainer ->
            for (i in 0 until monthViewContainer.childCount) {
                val view = monthViewContainer.getChildAt(i)
                if (view is TextView) {
                    view.setTextColor(Color.CYAN)
                    if (view.text.toString() == datePicker.dayOfMonth.toString()) {
                        view.setBackgroundColor(AppColors.themeBackGroundColor)
                        view.setTextColor(AppColors.themeColor)
                    }
                }
            }
        }
    }

    /**
     * Submits the extracted OCR values of the document as they are.
     * Falls back to the document step's OCR inputs when the result has no document values.
     *
     * @param resultData The OCR result data.
     */
    private fun handleDataToOcrOutput(resultData: ServiceOCRData) {
        // Demo-only path: values go out unvalidated, with the same key mapping as the demo branch
        // in handleOCRFieldsResponse.
        val jsonPayload = JSONObject()
        // Only steps.document is read, whatever the current service; submitOcrData still nests the
        // payload under the current service name.
        resultData.data?.ocrInputs?.steps?.document?.let { doc ->
            jsonPayload.put("dob", normalizeOcrValue(doc.dob))
            jsonPayload.put("expiry_date", normalizeOcrValue(doc.expiryDate))
            jsonPayload.put("issue_date", normalizeOcrValue(doc.issueDate))
            jsonPayload.put("full_address", normalizeOcrValue(doc.address))
            jsonPayload.put("document_number", normalizeOcrValue(doc.documentNumber))
            jsonPayload.put("gender", normalizeOcrValue(doc.gender))

            // A missing name only logs; the rest of the payload is still submitted.
            doc.name?.let { name ->
                val nameJson = JSONObject()
                nameJson.put("full_name", normalizeOcrValue(name.fullName))
                nameJson.put("first_name", normalizeOcrValue(name.firstName))
                nameJson.put("middle_name", normalizeOcrValue(name.middleName))
                nameJson.put("last_name", normalizeOcrValue(name.lastName))
                if (nameJson.length() > 0) {
                    jsonPayload.put("name", nameJson)
                }
            } ?: SPUtils.printLog(TAG, "Temp Name value is Null")

            // Submitting inside the let means the fallback below runs only when no document inputs
            // were extracted.
            submitOcrData(jsonPayload)
        } ?: run {
            // Falls back to the pending document step; if it has no inputs, the empty payload is
            // still submitted.
            mainViewModel.pendingSteps.documentView?.ocrInputs?.let { doc ->
                jsonPayload.put("dob", normalizeOcrValue(doc.dob))
                jsonPayload.put("expiry_date", normalizeOcrValue(doc.expiryDate))
                jsonPayload.put("issue_date", normalizeOcrValue(doc.issueDate))
                jsonPayload.put("full_address", normalizeOcrValue(doc.address))
                jsonPayload.put("document_number", normalizeOcrValue(doc.documentNumber))
                jsonPayload.put("gender", normalizeOcrValue(doc.gender))
                val name = doc.name
                name?.let {
                    val nameJson = JSONObject()
                    nameJson.put("full_name", normalizeOcrValue(name.fullName))
                    nameJson.put("first_name", normalizeOcrValue(name.firstName))
                    nameJson.put("middle_name", normalizeOcrValue(name.middleName))
                    nameJson.put("last_name", normalizeOcrValue(name.lastName))
                    if (nameJson.length() > 0) {
                        jsonPayload.put("name", nameJson)
                    }
                } ?: SPUtils.printLog(TAG, "Name value is Null")
            }
            submitOcrData(jsonPayload)
        }
    }

    /**
     * Builds the request payload from the visible form fields, validating each of them.
     * Fields whose switch is on are sent as null.
     *
     * @return A JSON object containing the prepared request data.
     */
    private fun buildRequestJson(): JsonObject {
        // Only visible fields are read, each validated before its value is added; a switched-on
        // field is added as JSON null.
        val jsonObject = JsonObject()
        val nameJson = JsonObject()
        // Reset first so the result reflects only this pass.
        isFormValid = true
        if (ocrFormBinding.etNameFullField.visibility == View.VISIBLE) {
            validateField(
                ocrFormBinding.switchFullName,
                ocrFormBinding.etNameFullField,
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            )
            if (ocrFormBinding.switchFullName.isOn) {
                // Gson stores a null value as JsonNull, which toString writes as "full_name":null.
                nameJson.add("full_name", null)
            } else {
                nameJson.addProperty("full_name", ocrFormBinding.etNameFullField.text.toString())
            }
        }
        if (ocrFormBinding.etNameFirstField.visibility == View.VISIBLE) {
            validateField(
                ocrFormBinding.switchNameFirst,
                ocrFormBinding.etNameFirstField,
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            )
            if (ocrFormBinding.switchNameFirst.isOn) {
                nameJson.add("first_name", null)
            } else {
                nameJson.addProperty("first_name", ocrFormBinding.etNameFirstField.text.toString())
            }
        }
        // The middle name is never validated, so it may be sent empty.
        if (ocrFormBinding.etNameMiddleField.visibility == View.VISIBLE) {
            if (ocrFormBinding.switchNameMiddle.isOn) {
                nameJson.add("middle_name", null)
            } else {
                nameJson.addProperty("middle_name", ocrFormBinding.etNameMiddleField.text.toString())
            }
        }
        if (ocrFormBinding.etNameLastField.visibility == View.VISIBLE) {
            validateField(
                ocrFormBinding.switchNameLast,
                ocrFormBinding.etNameLastField,
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            )
            if (ocrFormBinding.switchNameLast.isOn) {
                nameJson.add("last_name", null)
            } else {
                nameJson.addProperty("last_name", ocrFormBinding.etNameLastField.text.toString())
            }
        }
        // The round trip through org.json counts keys with null entries included, so "name" is
        // added whenever any name field is visible.
        if (JSONObject(nameJson.toString()).length() > 0) {
            jsonObject.add("name", nameJson)
        }
        // The card layout counts as a visible number field even when etDocNumField is hidden.
        if (ocrFormBinding.etDocNumField.visibility == View.VISIBLE || ocrFormBinding.llCreditDebit.visibility == View.VISIBLE) {
            if (ocrFormBinding.isTwoLinePassport == true) {
                // Both parts of a two-line number are validated separately against the same
                // switch.
                validateField(
                    ocrFormBinding.switchDocNum,
                    ocrFormBinding.etCredNumField1,
                    SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7627")
                )
                validateField(
                    ocrFormBinding.switchDocNum,
                    ocrFormBinding.etCredNumField3,
                    SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7627")
                )
            } else {
                validateField(
                    ocrFormBinding.switchDocNum,
                    ocrFormBinding.etDocNumField,
                    SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
                )
            }
            // validateField passes any switched-on field, so an N/A number is sent as null without
            // errors.
            if (ocrFormBinding.switchDocNum.isOn) {
                jsonObject.add("document_number", null)
            } else {
                jsonObject.addProperty(
                    "document_number",
                    if (ocrFormBinding.isTwoLinePassport == false) {
                        // Single passport example: documentNumber "AB1234567" with unedited text
                        // "AB12**********34" sends "AB1234567", while edited text is sent as
                        // typed. A two-line number is sent as first part, separator text, third
                        // part.
                        val docNumText = ocrFormBinding.etDocNumField.text.toString()
                        if (ocrFormBinding.isSinglePassport == true && documentNumber.length > 5 &&
                            docNumText == "${documentNumber.substring(0, 4)}**********${documentNumber.substring(4, 6)}"
                        ) documentNumber else docNumText
                    } else {
                        "${ocrFormBinding.etCredNumField1.text}${ocrFormBinding.etSlash.text}${ocrFormBinding.etCredNumField3.text}"
                    }
                )
            }
        }
        if (ocrFormBinding.etNationality.visibility == View.VISIBLE) {
            validateField(
                ocrFormBinding.switchNationality,
                ocrFormBinding.etNationality,
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            )
            if (ocrFormBinding.switchNationality.isOn) {
                jsonObject.add("nationality", null)
            } else {
                // Sends the ISO code, not the shown text; a nationality never set sends "".
                jsonObject.addProperty("nationality", nationalityIso)
            }
        }
        if (ocrFormBinding.etDob.visibility == View.VISIBLE) {
            // For background_checks an empty DOB is allowed and sent as "".
            if (mainViewModel.currentServiceLiveData.value != "background_checks") {
                validateField(
                    ocrFormBinding.switchDob,
                    ocrFormBinding.etDob,
                    SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
                )
            }
            if (ocrFormBinding.switchDob.isOn) {
                jsonObject.add("dob", null)
            } else {
                // Non-empty text sends dobCalendar formatted, not the typed text.
                val dateOfBirthText = ocrFormBinding.etDob.text.toString()
                jsonObject.addProperty(
                    "dob",
                    if (dateOfBirthText.isNotEmpty()) formatDateForRequest(dobCalendar) else dateOfBirthText
                )
            }
        }
        if (ocrFormBinding.etIssueDate.visibility == View.VISIBLE) {
            // Issue and expiry are sent from their calendars, so the text validation is what keeps
            // a blank field from going out with the default date.
            updateIssueDateField()
            if (ocrFormBinding.switchIssueDate.isOn) {
                jsonObject.add("issue_date", null)
            } else {
                jsonObject.addProperty("issue_date", formatDateForRequest(issueDateCalendar))
            }
        }
        if (ocrFormBinding.etExpiryDate.visibility == View.VISIBLE) {
            validateExpiryDate()
            if (ocrFormBinding.switchExpiryDate.isOn) {
                jsonObject.add("expiry_date", null)
            } else {
                // For a card this is "yyyy-MM", otherwise "yyyy-MM-dd".
                jsonObject.addProperty("expiry_date", formatDateForRequest(expiryDateCalendar))
            }
        }
        if (ocrFormBinding.etGender.visibility == View.VISIBLE) {
            validateField(
                ocrFormBinding.switchGender,
                ocrFormBinding.etGender,
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            )
            if (ocrFormBinding.switchGender.isOn) {
                jsonObject.add("gender", null)
            } else if (ocrFormBinding.etGender.tag != null) {
                // The English tag decides the value; a tag outside the three keys, or no tag, adds
                // no gender key.
                when (ocrFormBinding.etGender.tag.toString()) {
                    "Male" -> jsonObject.addProperty("gender", "M")
                    "Female" -> jsonObject.addProperty("gender", "F")
                    "Other" -> jsonObject.addProperty("gender", "O")
                }
            }
        }
        if (ocrFormBinding.etAddress.visibility == View.VISIBLE) {
            // Addresses also face the six-character minimum in validateField.
            validateField(
                ocrFormBinding.switchAddress,
                ocrFormBinding.etAddress,
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            )
            if (ocrFormBinding.switchAddress.isOn) {
                jsonObject.add("full_address", null)
            } else {
                jsonObject.addProperty("full_address", ocrFormBinding.etAddress.text.toString())
            }
        }

        if (ocrFormBinding.etBusinessName.visibility == View.VISIBLE) {
            validateField(
                ocrFormBinding.switchBusinessName,
                ocrFormBinding.etBusinessName,
                SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
            )
            if (ocrFormBinding.switchBusinessName.isOn) {
                jsonObject.add("business_name", null)
            } else {
                jsonObject.addProperty("business_name", ocrFormBinding.etBusinessName.text.toString())
            }
        }
        // The incorporation date has no validation and is sent from businessIncorporationCalendar.
        if (ocrFormBinding.etBusinessIncorporationDate.visibility == View.VISIBLE) {
            if (ocrFormBinding.incorporationDataSwitch.isOn) {
                jsonObject.add("business_incorporation_date", null)
            } else {
                jsonObject.addProperty("business_incorporation_date", formatDateForRequest(businessIncorporationCalendar))
            }
        }
        return jsonObject
    }

    /**
     * Builds a JSON object for background checks with the name and date of birth.
     *
     * @return The JSON object, or null if name or dob is missing or contains null.
     */
    private fun buildBackgroundChecksJson(): JsonObject? {
        val bodyJson = JsonObject()
        // Runs the full buildRequestJson, so every visible field is validated again.
        val dataJson = buildRequestJson()

        val name = dataJson.get("name")
        val dob = dataJson.get("dob")

        if (name != null) bodyJson.add("name", name)
        if (dob != null) bodyJson.add("dob", dob)

        // Returns null when either key is missing or its JSON text contains "null". Example:
        // {"first_name":"A","last_name":null} fails because the switched-on last name serialises
        // as null.
        return if (name == null || dob == null || name.toString().contains("null") || dob.toString().contains("null")) {
            null
        } else {
            bodyJson
        }
    }

    /**
     * Formats the date from the calendar into a string suitable for the request.
     *
     * @param calendar The calendar object representing the selected date.
     * @return A formatted date string (year-month for a card).
     */
    private fun formatDateForRequest(calendar: Calendar): String {
        // Example: 5 March 2024 gives month 3 and day 5, padded to "2024-03-05", or "2024-03" when
        // a card is selected.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val formattedMonth = if (month.toString().length == 1) "0$month" else month.toString()
        val formattedDay = if (day.toString().length == 1) "0$day" else day.toString()
        return if (creditCardSelected) "$year-$formattedMonth" else "$year-$formattedMonth-$formattedDay"
    }

    /**
     * Handles the functionality of the "Next" button, gathering form data and submitting it to the service.
     */
    fun handleNextButtonFunctionality() {
        // Ignored when the fragment is no longer attached, such as for a late click.
        if (!isAdded) return
        if (mainViewModel.currentServiceLiveData.value != "background_checks") {
            // A future DOB stops submission with a toast unless its switch is on;
            // background_checks skips this check.
            if (ocrFormBinding.etDob.visibility == View.VISIBLE && dobCalendar.after(Calendar.getInstance()) && !ocrFormBinding.switchDob.isOn) {
                Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3442"), Toast.LENGTH_SHORT).show()
                validateField(
                    ocrFormBinding.switchDob,
                    ocrFormBinding.etDob,
                    SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
                        ?: SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "722")
                )
                return
            }
        }
        // Date-order checks run before buildRequestJson, and each failure returns without building
        // or sending the request.
        if (ocrFormBinding.etIssueDate.visibility == View.VISIBLE && !ocrFormBinding.switchIssueDate.isOn) {
            // Issue before DOB fails first, then issue after expiry; both compare committed
            // calendars, not the field text.
            if (ocrFormBinding.etDob.visibility == View.VISIBLE && dobCalendar.after(issueDateCalendar)) {
                Toast.makeText(
                    requireContext(),
                    SPUtils.fetchPhraseAgainstID(
                        mainViewModel.pendingList,
                        "42"
                    ) + " " + SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1057"),
                    Toast.LENGTH_SHORT
                ).show()
                updateIssueDateField(true)
                return
            }
            if (ocrFormBinding.etExpiryDate.visibility == View.VISIBLE && ocrFormBinding.etIssueDate.visibility == View.VISIBLE && issueDateCalendar.after(
                    expiryDateCalendar
                )
            ) {
                Toast.makeText(
                    requireContext(),
                    SPUtils.fetchPhraseAgainstID(
                        mainViewModel.pendingList,
                        "3441"
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                updateIssueDateField(true)
                return
            }
        } else {
            if (ocrFormBinding.etExpiryDate.visibility == View.VISIBLE && !ocrFormBinding.switchIssueDate.isOn) {
                if (ocrFormBinding.etIssueDate.visibility == View.VISIBLE && issueDateCalendar.after(
                        expiryDateCalendar
                    ) && !ocrFormBinding.switchExpiryDate.isOn
                ) {
                    Toast.makeText(
                        requireContext(),
                        SPUtils.fetchPhraseAgainstID(
                            mainViewModel.pendingList,
                            "43"
                        ) + " " + SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1058"),
                        Toast.LENGTH_SHORT
                    ).show()
                    validateExpiryDate()
                    return
                }
            }
        }
        val finalRequestJson = JsonObject()
        // Builds and validates in one pass, so isFormValid reflects this call.
        val bodyJson = buildRequestJson()

        // An invalid form sends nothing; the hints and errors set by validateField are what the
        // user sees.
        if (isFormValid) {
            finalRequestJson.addProperty("request_id", mainViewModel.requestId)
            finalRequestJson.addProperty("source", "user")
            // The service name is the key, e.g. "document" yields {"request_id":…,
            // "source":"user", "document":{…}}.
            finalRequestJson.add(mainViewModel.currentServiceLiveData.value, bodyJson)

            // Send background checks together with the document step when the settings ask for it
            if (mainViewModel.currentServiceLiveData.value == "document"
                && mainViewModel.serviceQueue.contains("background_checks")
            ) {
                val settings = mainViewModel.verificationResponse.data?.settings
                // Background checks go along only when the settings contain "AUTO_BG_CHECKS" and
                // name and DOB are present without nulls. buildBackgroundChecksJson runs twice
                // here, validating the form again each time.
                if (settings?.contains("AUTO_BG_CHECKS") == true && buildBackgroundChecksJson() != null) {
                    finalRequestJson.add("background_checks", buildBackgroundChecksJson())
                    // The entry leaves both collections here, before the network check below.
                    mainViewModel.remainingServices.remove("background_checks")
                    mainViewModel.serviceQueue.remove("background_checks")
                }
            }


            SPUtils.printLog(TAG, finalRequestJson.toString())
            // Offline, the request is only logged.
            if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
                ocrViewModel.submitOcrResponse(
                    finalRequestJson, mainViewModel.authHeader,
                    mainViewModel.verificationResponse.data?.request?.rsaPublicKey
                )
            }
        }
    }

    /**
     * Handles the callback for the back press by posting true to the main view model's document live data.
     */
    private val backPressCallback = object : androidx.activity.OnBackPressedCallback(true) {
        // Registered in onCreateView with viewLifecycleOwner and enabled from the start, so it
        // takes every back press while the view exists. The property is initialised when the
        // fragment object is built, before onCreateView reads it.
        override fun handleOnBackPressed() {
            // postValue hands true to the main thread later, for whatever observes
            // documentLiveData.
            mainViewModel.documentLiveData.postValue(true)
        }
    }
}
