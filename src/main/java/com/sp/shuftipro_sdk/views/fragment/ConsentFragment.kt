/*
 * Shows a non-cancellable bottom-sheet consent screen where the user accepts terms with a
 * checkbox, switches language, or opens a privacy-policy or mail link. All shared state lives in
 * the activity-scoped MainViewModel. The fragment tells the host what happened by posting to its
 * documentLiveData, closeLiveData, persistentLiveData and messageLiveData flags, and it redraws
 * its texts when versionLiveData reports success. screenStringsInitialization builds the checkbox
 * text from phrases looked up by ID in pendingList, picks the variant from flags in the
 * verification response settings, and styles the footer and system bars. Checking the box records
 * consent with updateConsentStatus once a connection check passes, then dismisses the sheet and
 * reverses the flags raised when it was shown.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.ErrorLogger
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.FragmentConsentBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.DialogManager
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val TAG = "ConsentFragment"

class ConsentFragment() : BaseBottomSheetDialogFragment() {
    /**
     * The activity is the ViewModelProvider scope, so this instance and its LiveData are shared
     * with the other screens of the same activity, including LanguageFragment's host.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    /**
     * Inflated once on first access with no parent. Every later re-render from
     * screenStringsInitialization updates this same binding rather than a new view tree.
     */
    val binding: FragmentConsentBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_consent, null, false
        )
    }
    /**
     * Read when the privacy span is clicked, not when the span is built, so the shouldShowTerms
     * branch can swap it per language and the new value takes effect.
     */
    var privacyPolicyUrl = "https://vendor.example/privacy-policy"

    /**
     * lateinit, and only the two offline paths assign it. The retry lambdas read it when the user
     * taps retry, after showNoInternetDialog has returned and the field is set.
     */
    lateinit var noInternetDialog: Dialog

    /**
     * The back-invoked callback for API 33 and up. It does not close the sheet; it only posts true
     * to documentLiveData so the host decides what back means.
     */
    private fun onBackRequested() {
        mainViewModel.documentLiveData.postValue(true)
    }

    /**
     * Created enabled, and registered only on the API 32 path of handleBackPressEvent.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.documentLiveData.postValue(true)
        }
    }

    /**
     * Chooses one back-handling mechanism by API level. At 33 or above it uses the dialog's
     * OnBackInvokedDispatcher. Above S but below TIRAMISU, which leaves only API 32, it uses the
     * activity's OnBackPressedDispatcher. Otherwise it uses a key listener on the dialog, so a
     * device on API 30 takes the key-listener branch.
     */
    fun handleBackPressEvent(dialog: Dialog) {
        SPUtils.printLog(
            TAG,
            "SDK_INT = ${Build.VERSION.SDK_INT}, Release = ${Build.VERSION.RELEASE}, CodeName = ${Build.VERSION.CODENAME}"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SPUtils.printLog(TAG, "Greater Than 33")
            dialog.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                this::onBackRequested
            )
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            SPUtils.printLog(TAG, "Greater or equal Than 31")
            // repeatOnLifecycle runs the block each time the fragment reaches STARTED. The
            // callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner, backPressCallBack
                    )
                }
            }
        } else {
            SPUtils.printLog(TAG, "others")
            // Only ACTION_UP of BACK is handled, so one press posts once instead of on both down
            // and up. Returning true consumes the key so the dialog does not process it further.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    mainViewModel.documentLiveData.postValue(true)
                    true
                } else false
            }
        }
    }

    /**
     * Uses the consent theme. The back override runs the default handling first and then notifies
     * the host through documentLiveData.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(
            requireContext(),
            R.style.consentDialogTheme
        ) {
            override fun onBackPressed() {
                super.onBackPressed()
                mainViewModel.documentLiveData.postValue(true)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Blocks cancelling before the view is returned. Strings are drawn once right away and again
     * on each successful versionLiveData emission unless isLanguageChanged is set. The coroutine
     * starts on IO but switches to Main because it touches views. Loading and Error emissions
     * change nothing.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        isCancelable = false
        binding.setViewModel(mainViewModel)
        screenStringsInitialization()
        mainViewModel.versionLiveData.observe(viewLifecycleOwner) { result ->
            lifecycleScope.launch(Dispatchers.IO) {
                when (result) {
                    is ShuftiResult.Loading -> {}
                    is ShuftiResult.Success<*> -> {
                        if (!mainViewModel.isLanguageChanged) {
                            withContext(Dispatchers.Main) {
                                screenStringsInitialization()
                                onclickListener()
                            }
                        }
                    }

                    is ShuftiResult.Error -> {}
                }
            }
        }
        binding.languageSelection.setSafeOnClickListener(2000) {
            selectLanguage()
        }
        // Makes data-binding expressions apply now instead of on the next frame, so the returned
        // view already shows bound values.
        binding.executePendingBindings()
        return binding.root
    }

    private fun onclickListener() {
    }

    /**
     * The callbacks are assigned after show(). A blank result from the language picker is ignored.
     */
    private fun selectLanguage() {
        val languageFragment = LanguageFragment()
        languageFragment.show(
            requireActivity().supportFragmentManager,
            "LanguageDialogFragment"
        )
        languageFragment.onClose = {}
        languageFragment.onLanguageSelected = { result ->
            if (result.isNotEmpty()) {
                onLanguageSelection(result)
            }
        }
    }

    /**
     * The isAdded guard matters because the picker can report after this sheet is gone, and
     * requireActivity would then throw. The locale is lowercased, so "EN" becomes "en" and the
     * subtitle reads "En". Locale and DataClass.language are set before any network call. When
     * offline, changeLanguage waits until a retry finds a connection. The sheet is dismissed right
     * away in both cases.
     */
    private fun onLanguageSelection(locale: String) {
        if (isAdded) {
            SocketIOManager.saveDetailedLog("SPMOB78", locale)
            val parsedLocale = locale.lowercase()
            binding.subtitleText.text =
                parsedLocale.replaceFirstChar { it.titlecase() }
            LocaleHelper.setLocale(requireActivity(), parsedLocale)
            DataClass.language = parsedLocale
            val hostActivity = requireActivity()
            if (!SPUtils.checkInternetConnection(hostActivity)) {
                noInternetDialog = SPUtils.showNoInternetDialog(
                    mainViewModel.pendingList,
                    hostActivity,
                    {
                        if (SPUtils.checkInternetConnection(hostActivity)) {
                            noInternetDialog.dismiss()
                            mainViewModel.changeLanguage(parsedLocale)
                        }
                    }, {})
            } else {
                mainViewModel.changeLanguage(parsedLocale)
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * On show, posts persistentLiveData true (after a 1 s delay below API 31) and closeLiveData
     * true, then displays the request id. If any dialog tracked by DialogManager is showing, every
     * tracked entry is dismissed and removed, and documentLiveData is set 300 ms later. If none is
     * showing, the tracked list is left as it is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener {
            lifecycleScope.launch {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    delay(1000)
                }
                mainViewModel.persistentLiveData.postValue(true)
            }
            mainViewModel.closeLiveData.postValue(true)
            binding.requestIdText.text = mainViewModel.requestId
            SPUtils.printMaskLog(TAG, binding.requestIdText.text.toString())
            if (!DialogManager.dialogs.isNullOrEmpty()) {
                val activeDialog = DialogManager.dialogs.firstOrNull {
                    (it.get() as? Dialog)?.isShowing == true
                }

                activeDialog?.let {
                    // Removing through the iterator lets the list be cleared while it is walked
                    // without a ConcurrentModificationException. Entries whose referent was
                    // already collected are removed too.
                    val dialogToDismiss = DialogManager.dialogs.iterator()
                    while (dialogToDismiss.hasNext()) {
                        val dialogRef = dialogToDismiss.next()
                        // This local dialog shadows the fragment's dialog property inside the
                        // loop.
                        val dialog = dialogRef.get()
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        dialogToDismiss.remove()
                    }
                    lifecycleScope.launch {
                        delay(300)
                        // Uses value rather than postValue because lifecycleScope runs on the main
                        // thread, where setValue is allowed.
                        mainViewModel.documentLiveData.value = true
                    }
                }
            }
        }
        // Cancelling is disabled on the dialog itself as well, and back handling is wired only
        // after the show listener is in place.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.let { handleBackPressEvent(it) }
    }

    /**
     * Can run more than once, from onCreateView and again on version success, so everything here,
     * including the checkbox text and listener, is rebuilt from current state on each call.
     */
    fun screenStringsInitialization() {
        binding.footer.setViewModel(mainViewModel)
        SocketIOManager.currentScreen = "ConsentScreen"
        binding.setColors(AppColors)
        binding.footer.setColors(AppColors)
        binding.footer.webViewBrandLogoWhiteLable.setBackgroundColor(Color.TRANSPARENT)
        binding.footer.webViewBrandLogo.setBackgroundColor(Color.TRANSPARENT)
        binding.footer.webViewBrandLogo.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.footer.webViewBrandLogoWhiteLable.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        SPUtils.footerBitMap(binding.footer.ivLogo)
        mainViewModel.verificationResponse.data?.allowedTheme?.logo?.logoImg?.let { image ->
            try {
                // Only the part before the first comma is checked for "svg". For example,
                // "data:image/svg+xml;base64,AAAA" takes the WebView path. The visibility swap
                // waits 300 ms on Main while rendering starts immediately. Any exception is logged
                // and leaves the default footer logo in place.
                if (image.split(",").toTypedArray()[0].contains("svg")) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(300)
                        binding.footer.brandLogo.visibility = View.GONE
                        binding.footer.webViewBrandLogo.visibility = View.VISIBLE
                    }
                    SPUtils.renderSvgInWebView(image, binding.footer.webViewBrandLogo)
                    SPUtils.renderSvgInCenterOfWebView(image, binding.footer.webViewBrandLogoWhiteLable)
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(300)
                        binding.footer.brandLogo.visibility = View.VISIBLE
                        binding.footer.webViewBrandLogo.visibility = View.GONE
                    }
                    SPUtils.base64ToBitmap(image)?.let { obj ->
                        SPUtils.brandFooterBitmap(binding.footer.brandLogo, obj)
                        SPUtils.brandFooterBitmap(binding.footer.brandLogoWhiteLabel, obj)
                    }
                }
            } catch (ex: java.lang.Exception) {
                ErrorLogger.log(ex, SPUtils, TAG)
            }
        }
        // Capitalizes the request's language code, so "de" shows as "De". A null code leaves the
        // subtitle empty.
        binding.subtitleText.text = mainViewModel.verificationResponse.data?.request?.languageCode?.replaceFirstChar { it.titlecase() }
        binding.setVerificationData(mainViewModel.verificationResponse)
        binding.lifecycleOwner = this
        // Values that are null, not numeric, above 100 or at most 16 all become "16". So "18"
        // stays "18", while "10", "150" and "abc" all become "16".
        var consentAge = DataClass.configObject.consentAge ?: "16"
        try {
            if (consentAge.toInt() > 100 || consentAge.toInt() <= 16) {
                consentAge = "16"
            }

        } catch (ex: NumberFormatException) {
            consentAge = "16"
        }
        // The phrase ID depends on isFaceImageOnly. Only the literal "{0}" is replaced, with case
        // sensitivity, by the age.
        val textString = SPUtils.fetchPhraseAgainstID(
            mainViewModel.pendingList,
            if (!mainViewModel.isFaceImageOnly) "3563" else "7392"
        ).replace("{0}", consentAge, false)

        // The whole link phrase is bold and clickable. On click, the checkbox is disabled while
        // the browser intent launches, then 200 ms later it is re-enabled and unchecked. If it was
        // checked, that change reaches onConsentCheckChanged like a user toggle.
        val linkText = SpannableString(
            SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "510")
        )
        linkText.setSpan(StyleSpan(Typeface.BOLD), 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SPUtils.printLog(TAG, "ClickableSpan clicked")
                binding.termsCheckBox.isClickable = false
                binding.termsCheckBox.isEnabled = false
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))
                startActivity(browserIntent)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(200)
                    binding.termsCheckBox.isClickable = true
                    binding.termsCheckBox.isEnabled = true
                    binding.termsCheckBox.isChecked = false
                }
            }
        }, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The three flags are read from the settings collection, and when tests them in order, so
        // the first true one wins. Missing settings give all false and the default text.
        val (hideTerms, shouldShowTerms, shouldHideTerms) = mainViewModel.verificationResponse.data?.settings?.let { settings ->
            Triple(
                settings.contains("SDK_CUSTOMISATION_55863"),
                settings.contains("SDK_CUSTOMISATION_90744"),
                settings.contains("SDK_CUSTOMISATION_75365")
            )
        } ?: Triple(false, false, false)

        // Builds one of four texts. The first is a phrase plus the link, with termsLink hidden for
        // "ar". The second is a phrase plus the link, with a per-language privacy URL. The third
        // is a phrase alone with no link. The default is the consent text plus the link, or plus a
        // mail link for face-image-only flows.
        val finalText = when {
            hideTerms -> {
                val phrase = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3667")
                if (DataClass.language.lowercase() == "ar") {
                    binding.termsLink.visibility = View.GONE
                } else {
                    binding.termsLink.visibility = View.VISIBLE
                }

                TextUtils.concat(phrase.plus(' '), linkText)
            }

            shouldShowTerms -> {
                val phrase = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "3785")
                // "ar" gets its own document, and every other language falls back to the English
                // one.
                privacyPolicyUrl = when (DataClass.language.lowercase()) {
                    "ar" -> "https://partner.example/uploads/privacy_ar.pdf"
                    "en" -> "https://partner.example/uploads/privacy_en.pdf"
                    else -> "https://partner.example/uploads/privacy_en.pdf"
                }

                TextUtils.concat(phrase.plus(' '), linkText, "")
            }

            shouldHideTerms -> {
                val phrase = SPUtils.fetchPhraseAgainstID(mainViewModel.pendingList, "7461")
                TextUtils.concat(phrase.plus(' '))
            }

            else -> {
                if (!mainViewModel.isFaceImageOnly) {
                    TextUtils.concat(textString.plus(' '), linkText, "")
                } else {
                    // The displayed address ends with a period, but the address passed to the mail
                    // intent has none. After the mail app launches, the checkbox is set back 200
                    // ms later to the state recorded before the tap.
                    val supportEmail = SpannableString("support@vendor.example.")
                    supportEmail.setSpan(StyleSpan(Typeface.BOLD), 0, supportEmail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    supportEmail.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val previousState = binding.termsCheckBox.isChecked
                            Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:")
                                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@vendor.example"))
                            }.also { intent ->
                                startActivity(intent)
                                lifecycleScope.launch(Dispatchers.Main) {
                                    delay(200)
                                    binding.termsCheckBox.isChecked = previousState
                                }
                            }
                        }
                    }, 0, supportEmail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextUtils.concat(textString + " ", supportEmail, " ", linkText, "")
                }
            }
        }

        // LinkMovementMethod is needed for the ClickableSpans inside the checkbox label to receive
        // taps. The listener is set after the text so the checkbox wiring is in place before the
        // user can interact.
        binding.termsCheckBox.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = finalText
            setOnCheckedChangeListener(::onConsentCheckChanged)
        }

        // Dark mode uses one fixed color for both bars with light icons. Otherwise the icons are
        // dark unless shuftiproLightIcon is set, and the bar colors come from AppColors.
        DataClass.configObject.apply {
            requireActivity().window.apply {
                if (DataClass.isDarkModeEnabled) {
                    SPUtils.setSystemBarIconsDark(false, this)
                    SPUtils.setStatusBarColor(Color.parseColor("#1F2428"), this)
                    SPUtils.setNavBarColor(Color.parseColor("#1F2428"), this)
                } else {
                    SPUtils.setSystemBarIconsDark(!shuftiproLightIcon, this)
                    SPUtils.setStatusBarColor(AppColors.headerBackGroundColor, this)
                    SPUtils.setNavBarColor(AppColors.footerBackGroundColor, this)

                }
            }
        }
    }

    /**
     * isChecked is not read, so any state change leads to updateConsentStatus("1"). The box is
     * disabled for 300 ms before the connection check. When offline, the box is re-enabled and a
     * retry dialog sends consent without dismissing the sheet. When online, consent is sent, the
     * sheet is dismissed, messageLiveData is raised, and the close and persistent flags are posted
     * false, undoing the values set when the sheet was shown.
     */
    private fun onConsentCheckChanged(button: CompoundButton, isChecked: Boolean) {
        SPUtils.printLog(TAG, "checkBox clicked")
        lifecycleScope.launch {
            binding.termsCheckBox.isEnabled = false
            delay(300)
            if (!SPUtils.checkInternetConnection(requireActivity())) {
                binding.termsCheckBox.isEnabled = true
                noInternetDialog = SPUtils.showNoInternetDialog(
                    mainViewModel.pendingList,
                    requireActivity(),
                    {
                        if (SPUtils.checkInternetConnection(requireActivity())) {
                            noInternetDialog.dismiss()
                            mainViewModel.updateConsentStatus("1")
                        }
                    }, {})
            } else {
                mainViewModel.updateConsentStatus("1")
                dismiss()
                mainViewModel.messageLiveData.value = true
                mainViewModel.closeLiveData.postValue(false)
                mainViewModel.persistentLiveData.postValue(false)
            }
        }
    }
}
