package com.sp.shuftipro_sdk.views.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.PhoneNumberAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FragmentPhoneBinding
import com.sp.shuftipro_sdk.databinding.SpDialogPhoneEmailInstructionBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.PhoneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

private val TAG: String = PhoneFragment::class.java.simpleName

class PhoneFragment : BaseFragment() {

    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    private val phoneViewModel by lazy {
        ViewModelProvider(this).get(PhoneViewModel::class.java)
    }
    /**
     * Inflated with no parent on first access. The same binding is returned by every later
     * onCreateView call of this instance.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<FragmentPhoneBinding>(
            layoutInflater, R.layout.fragment_phone, null, false
        )
    }
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var resendCount = 1
    private var lastOtp: String = ""
    private var lastPhoneInput: String = ""
    private var otpLength = 0
    private var pendingPhoneNumber: String = ""
    private var pendingRetries = 0
    private lateinit var phoneNumberAdapter: PhoneNumberAdapter
    private var lastVerifyTimestamp: Long = 0L
    private var isVerifying = false
    private var cTimer: CountDownTimer? = null
    private lateinit var dialogBinding: FragmentBottomSheetDialogCountryBinding
    private var maskedContact: String = ""


    override fun getScreenName(): String {
        return if (mainViewModel.currentServiceLiveData.value == "email_verify") "EmailFragment" else "PhoneFragment"
    }


    // region lifecycle overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy properties creates both view models here. mainViewModel is shared with
        // the activity, and phoneViewModel belongs to this fragment.
        mainViewModel
        phoneViewModel
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        SPUtils.printLog(TAG, "oncreateView")
        SPUtils.hideKeyboardOnActionEnterEvent(
            requireActivity(), binding.etPhoneNumber
        )
        SPUtils.hideKeyboardOnActionEnterEvent(
            requireActivity(), binding.etEmail
        )
        // Set up the screen once the consent dialog is no longer shown
        mainViewModel.exceptionLiveData.observe(viewLifecycleOwner) { isShowing ->
            if (isShowing != true) {
                // Must run before clickListeners, which reads isEmailMode to pick which input gets
                // the error-hiding watcher. The block runs whenever the value is not true, null
                // included.
                defalutValue()
                observeIsEmail()
                clickListeners()
            }
        }
        bindViewModel()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        SPUtils.printLog(TAG, "ondestroy")
        cTimer?.let {
            it.cancel()
        } // stop timer on screen destroy

    }

    override fun onDestroyView() {
        super.onDestroyView()
        phoneViewModel.onCleared()
        SPUtils.printLog(TAG, "ondestroyView")
        cTimer?.let {
            it.cancel()
        } // stop timer on screen destroy
    }
    // endregion

    /**
     * Initializes the country selection bottom sheet dialog and sets up its interactive components.
     *
     * This function performs the following tasks:
     * - Inflates the layout binding for the bottom sheet.
     * - Creates and configures a [BottomSheetDialog] with a custom theme.
     * - Sets the dialog title with capitalized first letter using localized phrase.
     * - Configures the search input hint with localized phrase.
     * - Sets up click listeners for the close icon.
     * - Initializes the RecyclerView with the country list adapter.
     *
     * The bottom sheet remains non-cancelable by touching outside and displays
     * the list of phone country codes from the verification response.
     */
    private fun initializeBottomSheet() {
        // Inflate the dialog binding using data binding
        dialogBinding = FragmentBottomSheetDialogCountryBinding.inflate(layoutInflater)

        // Create a BottomSheetDialog with the custom theme
        bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.apply {
            // Apply custom colors to the dialog binding
            dialogBinding.colors = AppColors

            // Set the dialog's root view
            setContentView(dialogBinding.root)
            // Apply custom colors to the main content binding
            binding.colors = AppColors


            // Set the dialog title with the first letter capitalized
            dialogBinding.titleText.text = SPUtils.fetchPhraseAgainstID(
                mainViewModel.pendingList, "1038"
            ).let { phrase ->
                if (phrase.isNotEmpty()) {
                    // Only the first character is title-cased. An empty phrase is returned as is,
                    // which avoids indexing phrase[0].
                    phrase[0].titlecase() + phrase.substring(1)
                } else {
                    phrase
                }
            }
            // Set the hint for the search input
            dialogBinding.searchInput.hint = SPUtils.fetchPhraseAgainstID(
                mainViewModel.pendingList, "1076"
            )
            setOnShowListener {
                dialogBinding.searchInput.setText("")
            }
            // Prevent canceling the dialog by touching outside
            setCanceledOnTouchOutside(false)
            // Configure the search input with a text change listener
            dialogBinding.searchInput.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Runs the adapter's filter on each change to the search text.
                    phoneNumberAdapter.filter.filter(editable.toString())
                }
            })


            // Set the cross icon click listener to dismiss the dialog
            dialogBinding.ivCrossBtn.setSafeOnClickListener(1000) {
                dismiss()
            }

            // Replace the show listener and set the dismiss listener with empty ones
            setOnShowListener { }
            setOnDismissListener { }

            // Initialize the RecyclerView with the country list adapter

            mainViewModel.verificationResponse.data?.request?.phoneCodeList?.let { list ->
                phoneNumberAdapter =
                    PhoneNumberAdapter(requireActivity(), list) { phoneCode ->
                        dismiss()

                        binding.countryCodeText.text =
                            phoneCode.countryCallingCode // update only code

                        pendingPhoneNumber = binding.etPhoneNumber.text.toString().trim()
                    }
                dialogBinding.countryList.adapter = phoneNumberAdapter
                dialogBinding.countryList.apply {
                    adapter = phoneNumberAdapter
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext())
                }
            }
        }
    }

    private fun bindViewModel() {
        phoneViewModel.ocrFieldsResult.observe(viewLifecycleOwner) { result ->
            if (result is ShuftiResult.Success<*>) {
                mainViewModel.moveToNextStep(false)
            }
        }
        // distinctUntilChanged stops an equal consecutive value from restarting the OTP form and
        // timer.
        phoneViewModel.sendCodeResult.distinctUntilChanged()
            .observe(viewLifecycleOwner) { result ->
                if (result is ShuftiResult.Success<*>) {
                    showOtpForm(lastPhoneInput)
                    // Boxes are built only when the container is empty. After a resend the
                    // existing boxes are reused, and only btnRetake clears them. createOtpBoxes
                    // relies on this, because each box's index must match its child index.
                    if (binding.flexLayout.childCount == 0) {
                        otpLength = 6
                        createOtpBoxes()
                    }
                    autoCaptureTimer()
                }
            }
        phoneViewModel.verifyCodeResult.distinctUntilChanged()
            .observe(viewLifecycleOwner) { result ->
                if (result is ShuftiResult.Success<*>) {
                    @Suppress("UNCHECKED_CAST")
                    verifyCodeSuccessHandle(result as ShuftiResult.Success<VerifyOtpResponse>)
                } else {
                    isVerifying = false
                    // Any result that is not a success unlocks the boxes and the resend button.
                    disableEnable(true)
                }
            }
        phoneViewModel.declineResult.observe(viewLifecycleOwner) { result ->
            if (result is ShuftiResult.Success<*>) {
                // The timer is stopped before leaving, so onFinish does not touch this screen's
                // views afterwards.
                cTimer?.cancel()
                mainViewModel.moveToNextStep(false)
            }
        }
    }

    /**
     * Sets up all click listeners for the phone input section.
     */
    private fun clickListeners() {
        binding.codeSelection.setSafeOnClickListener(1000) {
            // The sheet is rebuilt on each tap, so the search text, filter and adapter start fresh
            // every time.
            initializeBottomSheet()
            bottomSheetDialog.show()
        }
        binding.tvResend.setSafeOnClickListener(1000) {
            resendCount++
            if (!handleDeclineCasewithResend(resendCount)) {
                clearOtpBoxes()
                // Resends to the value captured on the last proceed tap; later edits to the inputs
                // are ignored.
                sendCode(lastPhoneInput, binding.isEmailMode == true)
            }
        }
        binding.processedBtn.setSafeOnClickListener(1000) {
            val isEmail = binding.isEmailMode == true
            lastPhoneInput = if (isEmail) {
                binding.etEmail.text.toString().trim()
            } else {
                binding.countryCodeText.text.toString().trim() +
                    binding.etPhoneNumber.text.toString().trim()
            }
            sendCode(lastPhoneInput, isEmail)
        }
        binding.btnRetake.setSafeOnClickListener(1000) {
            cTimer?.cancel()
            // Emptying the container makes the next send success rebuild the boxes.
            binding.flexLayout.removeAllViews()
            binding.isInputFormVisible = true
        }
        // Hide the error message while the user edits the input
        if (binding.isEmailMode == true) {
            binding.etEmail.addTextChangedListener {
                binding.isErrorVisible = false
            }
            // Only the input of the current mode gets the watcher. The mode is read at the moment
            // this runs.
            return
        }
        binding.etPhoneNumber.addTextChangedListener {
            binding.isErrorVisible = false
        }
    }

    /**
     * Resets the screen state and binds the view model and colors.
     */
    private fun defalutValue() {
        mainViewModel.showHeader(true)
        binding.isEmailMode = mainViewModel.currentServiceLiveData.value == "email_verify"
        binding.isErrorVisible = false
        binding.isInputFormVisible = true
        binding.isOtpComplete = false
        binding.viewModel = mainViewModel
        binding.colors = AppColors
    }

    private fun observeIsEmail() {
        mainViewModel.isEmailLiveData.distinctUntilChanged().observe(viewLifecycleOwner) { isEmail ->
            binding.isEmailMode = isEmail
            // Shown on every distinct isEmail value, including the first one delivered.
            showInstructionDialog(requireActivity())
        }
    }

    /**
     * Enables or disables all OTP boxes and the resend button.
     */
    private fun disableEnable(enable: Boolean) {
        (0 until binding.flexLayout.childCount).forEach { index ->
            val constraintLayout =
                binding.flexLayout.getChildAt(index) as ConstraintLayout
            (constraintLayout.getChildAt(0) as EditText).isEnabled = enable
            binding.tvResend.isEnabled = enable
        }
    }

    /**
     * Sends a decline request once the resend limit is reached.
     *
     * @return true if the request was declined.
     */
    private fun handleDeclineCasewithResend(count: Int): Boolean {
        // resendCount starts at 1 and is incremented before this check. In email mode the first
        // resend tap gives 2 and resends, and the second gives 3 and declines. In phone mode the
        // first tap already gives 2 and declines.
        if (binding.isEmailMode == true) {
            if (count >= 3) {
                phoneViewModel.declineRequest("email_decline", mainViewModel.requestId)
                return true
            }
        } else if (count >= 2) {
            phoneViewModel.declineRequest("phone_decline", mainViewModel.requestId)
            return true
        }
        return false
    }

    /**
     * Collects the entered OTP and starts the verification once all boxes are filled.
     */
    private fun onOtpBoxCompleteListener() {
        var otp = ""
        (0 until binding.flexLayout.childCount).forEach { index ->
            val constraintLayout =
                binding.flexLayout.getChildAt(index) as ConstraintLayout
            val otpBox = constraintLayout.getChildAt(0) as EditText
            otp += otpBox.text
        }
        // Empty boxes add nothing, so the lengths match only once the joined text reaches
        // otpLength characters. Verification then starts from whichever box completed it, pasted
        // text included.
        if (otpLength == otp.length) {
            binding.isOtpComplete = true
            SPUtils.setBackgroundViewGradient(true, binding.llVerify, requireActivity())
            // isVerifying is cleared on every verify result, failures included, so a later
            // complete entry can be verified again.
            if (!isVerifying) {
                isVerifying = true
                SPUtils.printLog(TAG, "otp box change listener")
                if (binding.isEmailMode == true) {
                    phoneViewModel.verifyCode(mainViewModel.requestId, otp, "verify_email_code")
                } else {
                    phoneViewModel.verifyCode(mainViewModel.requestId, otp, "verify_code")
                }
            }
            requireActivity().currentFocus?.let {
                SPUtils.hideKeyboard(requireActivity(), it)
            }
            return
        }
        SPUtils.setBackgroundViewGradient(false, binding.llVerify, requireActivity())
        binding.isOtpComplete = false
    }

    /**
     * Spreads pasted digits over the OTP boxes, starting at the box that received the paste.
     */
    private fun proceedWithPastedText(otpBox: PasteAwareEditText, pastedText: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Boxes sit inside ConstraintLayout wrappers, so the wrapper's index is looked up.
            // Pasting "123456" into box 2 of 6 fills boxes 2 to 5 with 1 to 4. Digits past the
            // last box are dropped by the null check.
            val startIndex = binding.flexLayout.indexOfChild(otpBox.parent as View)
            pastedText.forEachIndexed { offset, digit ->
                val box = binding.flexLayout.getChildAt(startIndex + offset) ?: return@forEachIndexed
                ((box as ConstraintLayout).getChildAt(0) as EditText).setText(digit.toString())
            }
        }
    }

    /**
     * Sends a verification code to the given email address or phone number.
     */
    private fun sendCode(value: String, isEmail: Boolean) {
        val requestBody = JsonObject()
        val contactObject = JsonObject()
        if (isEmail) {
            contactObject.addProperty("email", value)
        } else {
            contactObject.addProperty("phone_number", value)
        }
        requestBody.addProperty("request_id", mainViewModel.requestId)
        requestBody.addProperty("source", "user")
        // The contact object is keyed by the current service name. For example: {"request_id":
        // ..., "source": "user", "<service>": {"phone_number": value}}.
        requestBody.add(mainViewModel.currentServiceLiveData.value, contactObject)
        phoneViewModel.codeRecipient = value
        phoneViewModel.sendCode(
            requestBody,
            mainViewModel.accessToken,
            mainViewModel.verificationResponse.data?.request?.rsaPublicKey
        )
    }

    /**
     * Switches to the OTP form and shows the masked email address or phone number.
     */
    private fun showOtpForm(contact: String) {
        // Any resend hides the retake button, so the contact can no longer be changed after that.
        if (resendCount > 1) {
            binding.btnRetake.visibility = View.GONE
        }
        val masked = if (binding.isEmailMode == true) {
            SPUtils.maskEmail(contact)
        } else {
            SPUtils.maskMiddleChars(contact)
        }
        binding.isInputFormVisible = false
        SocketIOManager.logEvent(
            "SPMOB85",
            "current service: " + mainViewModel.currentServiceLiveData.value
        )
        // The masked contact is shown in bold, two line breaks below the phrase.
        binding.tvOtpMessage.text = Html.fromHtml(
            SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "1196") + " <br><br><b>" + masked + "</b>"
        )
        maskedContact = masked
    }

    /**
     * Starts the countdown that keeps the resend button hidden.
     */
    private fun autoCaptureTimer() {
        binding.tvResend.visibility = View.GONE
        binding.tvTimer.visibility = View.VISIBLE
        // Runs for 60 s and ticks each second. onTick shows whole seconds by integer division,
        // e.g. 59400 ms shows "59". The resend button becomes visible again only in onFinish.
        cTimer?.cancel()
        cTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                binding.tvTimer.visibility = View.GONE
                binding.tvResend.visibility = View.VISIBLE
            }
        }
        (cTimer as CountDownTimer).start()
    }

    /**
     * Handles a successful verify-code response: continues the flow on a correct code,
     * or shows the error and resets the OTP boxes on a wrong one.
     */
    private fun verifyCodeSuccessHandle(success: ShuftiResult.Success<VerifyOtpResponse>) {
        isVerifying = false
        // The response is turned into JSON with Gson and then parsed into a JSONObject for the
        // event log.
        SocketIOManager.logEvent("SPMOB46", JSONObject(Gson().toJson(success.data)).toString())
        // A non-null event wins over the error flag: the loader is shown and the error branch is
        // never reached.
        if (success.data.event != null) {
            mainViewModel.verificationState.postValue("SHOW_VERIFICATION_LOADING")
            mainViewModel.setVerificationLoading(true)
            // Delay in milliseconds.
            mainViewModel.loaderDelay = 1000L
            return
        }
        val error = success.data.error
        if (error != null) {
            if (!error) {
                // The flag is reset on the response object itself. If the same object is delivered
                // again it hits the null-error path and does nothing.
                success.data.error = null
                phoneViewModel.onCleared()
                try {
                    val value = mainViewModel.currentStepIndex.value
                    if (value != null) {
                        // Reads the service two positions before the current index. For example,
                        // with value 3 it checks serviceList[1]. At index 1 or below there is no
                        // such entry, so only the email check applies.
                        if (value > 1) {
                            if (mainViewModel.serviceList[value - 2] != "questionnaire"
                                && mainViewModel.currentServiceLiveData.value == "email_verify"
                            ) {
                                findNavController().popBackStack()
                            }
                        } else if (mainViewModel.currentServiceLiveData.value == "email_verify") {
                            findNavController().popBackStack()
                        }
                    }
                } catch (e: Exception) {
                    SPUtils.printLog(TAG, e.message.toString())
                }
                // Ignore repeated success responses arriving within 3 seconds
                val currentTimeMillis = System.currentTimeMillis()
                // Success responses less than 3000 ms after the previous one are dropped. The
                // timestamp is updated either way, so responses at 0, 2000 and 4000 ms advance
                // only once, because each gap is under 3 s.
                if (currentTimeMillis - lastVerifyTimestamp < 3000L) {
                    SPUtils.printLog(TAG, "Difference: " + (currentTimeMillis - lastVerifyTimestamp))
                    SPUtils.printLog(TAG, "Skip")
                } else {
                    mainViewModel.moveToNextStep(false)
                }
                lastVerifyTimestamp = currentTimeMillis
            } else {
                disableEnable(true)
                binding.tvError.text = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3044")
                binding.isErrorVisible = true
                clearOtpBoxes()
                binding.flexLayout.getChildAt(0).requestFocus()
            }
        }
    }

    // region dialog helpers

    /**
     * Displays an instruction dialog for the email or phone verification.
     *
     * This function:
     * - Inflates the custom layout for the dialog using data binding.
     * - Binds the colors, the view model and the email mode flag.
     * - Makes the dialog non-cancelable with a transparent window background.
     * - Sets up a close button to dismiss the dialog.
     *
     * @param context The activity context where the dialog is shown.
     */
    private fun showInstructionDialog(context: FragmentActivity) {
        // Create a new dialog and set the custom layout
        val dialog = Dialog(context).apply {
            // Inflate the custom layout using data binding
            val binding = DataBindingUtil.inflate<SpDialogPhoneEmailInstructionBinding>(
                LayoutInflater.from(context),
                R.layout.sp_dialog_phone_email_instruction, null, false
            )
            binding.colors = AppColors
            binding.viewModel = mainViewModel
            // The progress flag mirrors the email mode flag.
            binding.isProgressVisible = this@PhoneFragment.binding.isEmailMode

            // Set the dialog's content view
            setContentView(binding.root)
            // Back and outside taps do not close it; only crossIcon does.
            setCancelable(false)
            // Set a transparent background for the dialog window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
            // Set up the close button click listener
            binding.crossIcon.setSafeOnClickListener(1000) {
                // Dismiss the dialog when the close button is clicked
                dismiss()
            }
        }
    }

    /**
     * Clears all OTP input fields and focuses the first box.
     *
     * This function:
     * 1. Loops through each [EditText] in the OTP container layout.
     * 2. Clears the text in each input field and removes focus.
     * 3. Sets focus to the first OTP field and shows the keyboard.
     */
    private fun clearOtpBoxes() {
        // Get the total number of OTP input fields
        (0 until binding.flexLayout.childCount).forEach { index ->
            val constraintLayout =
                binding.flexLayout.getChildAt(index) as ConstraintLayout
            (constraintLayout.getChildAt(0) as EditText).apply {
                // Clear the text and remove focus
                text?.clear()
                // Clearing each box fires its afterTextChanged with length 0. Focus is not moved,
                // and the completion check marks the OTP incomplete again.
                clearFocus()
            }
        }

        // Set focus to the first OTP box
        val firstBox = binding.flexLayout.getChildAt(0)
        firstBox?.run {
            requestFocus()
            SPUtils.showKeyboard(requireActivity(), this)
        }
    }
    // endregion


    /**
     * Creates and configures a set of OTP input fields dynamically based on the OTP length,
     * and adds them to the layout. Each field is styled according to the app's color theme.
     * Includes listeners for paste, text input, backspace and focus change.
     *
     * This function performs the following:
     * - Creates a number of EditText fields based on the OTP length.
     * - Applies custom layout parameters, background drawables, and text styles.
     * - Sets listeners to manage paste, text input, backspace, and focus change events.
     */
    @SuppressLint("NewApi")
    fun createOtpBoxes() {
        // Box indexes 0 to otpLength-1 double as child indexes in flexLayout. The focus moves
        // below depend on the container having been empty.
        repeat(otpLength) { index ->
            // Inflate the item_otp layout to create OTP input fields
            val otpLayout =
                requireActivity().layoutInflater.inflate(
                    R.layout.item_otp,
                    null
                ) as ConstraintLayout
            val otpBox = otpLayout.getChildAt(0) as PasteAwareEditText


            // Apply layout parameters to align the OTP field within the parent layout
            (otpBox.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // setMargins takes pixels, so the 20 is not scaled by screen density.
                setMargins(20, 20, 20, 20) // Add uniform margin to all sides of the OTP box
                otpBox.layoutParams = this // Set updated margins
            }

            // Add the OTP field to the container
            binding.flexLayout.addView(otpLayout)

            // Apply rounded rectangle background drawable with the specified corner radius
            otpBox.background = AppColors.createRoundedRectangleDrawable(
                AppColors.strokeColor, AppColors.backGroundColor, 10f
            )

            // Apply the text color for OTP input
            otpBox.setTextColor(AppColors.bodySubTitleTextColor)

            // Distribute pasted digits across successive boxes
            otpBox.onDigitsPasted = { pastedText ->
                proceedWithPastedText(otpBox, pastedText)
            }
            // Digits committed by the input method are spread over the boxes the same way as
            // pasted ones.
            otpBox.onDigitsCommitted = { committedText ->
                proceedWithPastedText(otpBox, committedText)
            }

            otpBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Move focus to the next field once a digit is typed
                    if (s?.length == 1 && index + 1 < otpLength) {
                        binding.flexLayout.getChildAt(index + 1).requestFocus()
                    }
                    onOtpBoxCompleteListener()
                }
            })

            // setOnKeyListener is invoked BEFORE onTextChanged, so we handle backspace here.
            // When Backspace is pressed on an empty field, move focus to the previous field.
            otpBox.setOnKeyListener { view, keyCode, keyEvent ->
                when (keyCode) {

                    KeyEvent.KEYCODE_DEL -> {
                        // Handle Backspace key
                        if (keyEvent.action == KeyEvent.ACTION_DOWN && otpBox.text.isNullOrEmpty() && index - 1 >= 0) {
                            binding.flexLayout.getChildAt(index - 1).requestFocus()
                            return@setOnKeyListener true
                        }

                    }

                    // Consumed for every Enter event, so Enter never reaches the box as input.
                    KeyEvent.KEYCODE_ENTER -> { // Dismiss the keyboard when the user presses Enter
                        SPUtils.hideKeyboard(requireActivity(), otpBox)
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }

            // Focus listener to update the background when the field gains/loses focus
            otpBox.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Move cursor to end of text when the field gains focus
                    val len = otpBox.text!!.length
                    // Putting the cursor at the end makes a typed digit follow any existing one.
                    otpBox.setSelection(len)

                    // Change background to indicate the field is selected
                    otpBox.background = AppColors.createRoundedRectangleDrawable(
                        AppColors.themeColor,
                        AppColors.backGroundColor,
                        10f
                    )
                } else {
                    // Revert background to default when the field loses focus
                    otpBox.background = AppColors.createRoundedRectangleDrawable(
                        AppColors.strokeColor,
                        AppColors.backGroundColor,
                        10f
                    )
                }
            }
        }
        // Move focus to the first OTP field once all fields are created
        binding.flexLayout.getChildAt(0)
            .requestFocus()
    }


}
