/*
 * Hosts the identity-verification flow in one activity and moves it through a fixed order of
 * steps. onCreate locks phones to portrait, binds the layout and the shared MainViewModel, and
 * registers LiveData observers. It then checks the camera and internet permissions before it
 * fetches an encrypted ID. The encrypted ID leads to getDataApi, and the verification data that
 * comes back feeds setVerificationData, which orders the services and shows consent. A failed
 * network step is stored in viewModel.exceptionModel, and checkResumeApiCalling replays it when
 * the connection returns or the user taps retry in the no internet dialog.
 */
package com.sp.shuftipro_sdk.views

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.GsonBuilder
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseActivity
import com.sp.shuftipro_sdk.databinding.ActivityShuftiProMainBinding
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.LocaleHelper
import com.sp.shuftipro_sdk.utilities.MonitorLiveConnection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.views.fragment.ConsentFragment
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Top-level public constant, so other classes in the package can log under the same tag.
 */
const val TAG = "ShuftiProMainActivity"

/**
 * Request code that onRequestPermissionsResult compares against to tell this activity's permission
 * request apart from others.
 */
private const val REQUEST_PERMISSIONS = 123

/**
 * Main activity that hosts the verification flow.
 *
 * Sets up the view model, navigation and edge-to-edge UI, asks for the required permissions,
 * loads the encrypted ID and verification data and observes the view model's state.
 */
class ShuftiProMainActivity : BaseActivity() {

    /** Dialog shown when network is unavailable. */
    lateinit var dialog: Dialog

    /** Navigation controller for the nav host fragment. */
    lateinit var navController: NavController

    /** Navigation options with the fragment transition animations. */
    lateinit var navOptions: NavOptions

    /** Consent bottom sheet shown before the verification starts. */
    lateinit var consentDialogFragment: ConsentFragment

    /** Cached status bar color from the current theme. */
    private var savedStatusBarColor: Int? = null

    /** Cached navigation bar color from the current theme. */
    private var savedNavigationBarColor: Int? = null

    /** Dialog shown when orientation is not portrait. */
    private var orientationDialog: Dialog? = null

    /** Required permissions for the verification flow. */
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.INTERNET
    )

    /** Phrases used by the permission denied dialog. */
    private val translations = ArrayList<Translations>()

    /** Central MainViewModel shared across fragments and activity. */
    val viewModel: MainViewModel by lazy {
        // Scoped to this activity, so every fragment that asks the activity's provider receives
        // the same instance and the same LiveData.
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    /** Data binding lazily initialized for the main layout. */
    val binding: ActivityShuftiProMainBinding by lazy {
        // The first access inflates the layout and also installs it as the content view, so
        // reading binding has a side effect on the window.
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_shufti_pro_main
        )
    }

    /** Consumes clicks so they don't reach the views underneath. */
    private fun ignoreClick(it: View) {}

    /** Consumes clicks so they don't reach the views underneath. */
    private fun ignoreClickAlt(it: View) {}

    /**
     * Sets up edge-to-edge and applies status/navigation bar padding to the root.
     */
    fun applyEdgeToEdge() {
        // Must run before the insets listener is attached, so content is drawn behind the system
        // bars and the padding below keeps it clear of them.
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Only top and bottom are padded, with the status bar height above and the navigation
            // bar height below; left and right insets such as cutouts in landscape are ignored.
            view.setPadding(0, systemBarInsets.top, 0, navigationBarInsets.bottom)
            // Returns the insets unconsumed so child views can still read them.
            insets
        }
    }

    /**
     * Observes the current service and logs navigation destination changes.
     */
    fun observeCurrentService() {
        // Local to this call, so each call to observeCurrentService keeps its own last-seen value
        // and logs only real changes.
        var previousService = ""

        // Consecutive repeats of the same service are logged once; a null service is stored as the
        // text "null".
        viewModel.currentService.observe(this) { service ->
            if (previousService != service) {
                previousService = service.toString()
                SPUtils.printLog(TAG, "currentService $service")
            }
        }

        // Needs navController, so this method may only run after onCreate has assigned it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            SPUtils.printLog(TAG, "currentDestination " + destination.displayName)
        }
    }

    /**
     * Shows the permission denied dialog for the given permissions.
     *
     * @param permissions comma separated list of denied permissions.
     */
    fun showPermissionDeniedDialog(context: Context, permissions: String) {
        // A fresh Dialog on each call, so repeated denials can stack several dialogs.
        val dialog = Dialog(context)
        val dialogBinding: DialogboxSpCoreBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialogbox_sp_core,
            null,
            false
        )
        // AppColors is passed as an object, and the dialog layout reads its colours through data
        // binding.
        dialogBinding.setAppColors(AppColors)
        var title = context.getString(R.string.sp_permission_denied)
        // "{0}" in the resource text is replaced with the comma-separated permission names, for
        // example "android.permission.CAMERA".
        var message = context.getString(R.string.sp_grant_permissions).replace("{0}", permissions)
        var buttonText = context.getString(R.string.sp_exit)
        // Phrase 2792 acts as the gate: the three translated texts replace the string resources
        // only when it is non-blank, so a partial set of translations never mixes with the
        // resources.
        if (SPUtils.fetchPhraseAgainstID(translations, "2792").trim().isNotEmpty()) {
            title = SPUtils.fetchPhraseAgainstID(translations, "2792")
            message = SPUtils.fetchPhraseAgainstID(translations, "2793").replace("{0}", permissions)
            buttonText = SPUtils.fetchPhraseAgainstID(translations, "2794")
        }
        dialogBinding.tvTitle.text = title
        dialogBinding.tvMessage.text = message
        dialogBinding.btnPositive.text = buttonText
        dialogBinding.btnNegative.visibility = View.GONE
        dialog.setContentView(dialogBinding.root)
        // Not cancelable, so back presses and outside taps cannot close it; the only way out is
        // the positive button.
        dialog.setCancelable(false)
        // Transparent window background so only the inflated layout's own shape is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // The click closes the dialog and reports the denial; it does not ask for the permissions
        // again.
        dialogBinding.btnPositive.setOnClickListener {
            onDenyPermissionsClick(dialog, permissions, this, it)
        }
    }

    /**
     * Dismisses the dialog and reports the denied permissions.
     *
     * @param dialog the permission dialog to dismiss.
     * @param joinToString comma separated list of denied permissions.
     */
    private fun onDenyPermissionsClick(dialog: Dialog, joinToString: String, activity: ShuftiProMainActivity, it: View) {
        dialog.dismiss()
        // Event payload in the same {"event": ...} shape used by the other sendEvent calls, with
        // the denied permission list as a single string.
        val json = JSONObject().apply {
            put("event", "permission.denied")
            put("required_permissions", joinToString)
        }
        activity.viewModel.sendEvent(SPUtils.jsonToHashMap(json.toString()))
    }

    /**
     * Shows the SDK update banner for trial requests with the update feature enabled
     * and checks the latest SDK version for the host platform.
     */
    fun checkLatestSdkUpdates(verificationData: VerificationData) {
        // A missing data, request or flag counts as not a trial.
        val isTrial = verificationData.data?.request?.isTrail ?: false
        // The settings list must contain the exact string SDK_SHOW_UPDATE_FEATURE; a null list
        // gives false through the == true comparison.
        val showUpdateFeature =
            verificationData.data?.settings?.contains("SDK_SHOW_UPDATE_FEATURE") == true
        if (isTrial && showUpdateFeature) {
            // A no-op listener makes the banner background consume taps so they do not reach the
            // screen below.
            binding.sdkUpdateLayout.setOnClickListener(::ignoreClick)
            binding.cardSdkUpdate.setCardBackgroundColor(AppColors.themeColor)
            // In dark mode the banner background and the card stroke both use the light theme
            // colour; otherwise the body background is used and the stroke is left unchanged.
            if (DataClass.isDarkModeEnabled) {
                binding.sdkUpdateLayout.setBackgroundColor(AppColors.themeLightColor)
                binding.cardSdkUpdate.strokeColor = AppColors.themeLightColor
            } else {
                binding.sdkUpdateLayout.setBackgroundColor(AppColors.bodyBackGroundColor)
            }
            binding.tvSdkUpdateTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.translations, "7401")
            val message = SPUtils.fetchPhraseAgainstID(viewModel.translations, "7402")
            val linkText = SPUtils.fetchPhraseAgainstID(viewModel.translations, "7403")
            // The link text is bolded and made clickable across its whole length, from 0 to
            // length; tapping it hides the banner.
            val spannableText = SpannableString(linkText).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        binding.sdkUpdateLayout.visibility = View.GONE
                    }
                }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Concatenation keeps the spans, giving "<message> <bold link>" with one space between
            // them.
            val text = TextUtils.concat("$message ", spannableText)
            // Without LinkMovementMethod the ClickableSpan would draw but ignore taps.
            binding.tvSdkUpdateMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.tvSdkUpdateMessage.text = text
            // The 1000 ms argument makes setSafeOnClickListener the throttled listener; this close
            // icon hides the banner the same way the link does.
            binding.ivDismissSdkDialog.setSafeOnClickListener(1000) {
                binding.sdkUpdateLayout.visibility = View.GONE
            }
            // The host platform is chosen in priority order: flutterVersion first, then
            // reactVersion, otherwise native Android; only one latest-version fetch is made.
            if (DataClass.configObject.flutterVersion != null) {
                viewModel.flutterLatestVersion.observe(this) { latestVersion ->
                    SPUtils.printLog(TAG, "flutterLatestVersion $latestVersion")
                }
                viewModel.fetchFlutterLatestVersion()
            } else if (DataClass.configObject.reactVersion != null) {
                viewModel.reactLatestVersion.observe(this) { latestVersion ->
                    SPUtils.printLog(TAG, "reactLatestVersion $latestVersion")
                }
                viewModel.fetchReactLatestVersion()
            } else {
                viewModel.androidLatestVersion.observe(this) { latestVersion ->
                    SPUtils.printLog(TAG, "androidLatestVersion $latestVersion")
                }
                viewModel.fetchAndroidLatestVersion()
            }
        }
        // Registered on every call, even when the banner branch above was skipped.
        viewModel.sdkUpdateAvailable.observe(this) {
            SPUtils.printLog(TAG, "sdkUpdateAvailable $it")
        }
    }

    /**
     * Shows consent UI depending on configuration.
     *
     * If a consent screen is configured, presents [ConsentFragment] as a bottom sheet; optionally dismisses existing one.
     * Otherwise posts flags to hide the consent state and the blur.
     * If requirement page is configured, opens it and returns.
     * Adjusts supported document types when customization is enabled, then opens the next screen.
     *
     * @param dismissExisting if true, dismisses the current [consentDialogFragment] before showing.
     */
    fun showConsent(dismissExisting: Boolean) {
        // hasConsentScreen decides between showing the bottom sheet and clearing the consent and
        // blur flags at once.
        if (DataClass.hasConsentScreen) {
            // The caller must pass true only when consentDialogFragment is already initialized;
            // otherwise the lateinit access throws.
            if (dismissExisting) consentDialogFragment.dismiss()
            consentDialogFragment = ConsentFragment()
            consentDialogFragment.show(supportFragmentManager, "ConsentDialogFragment")
        } else {
            // postValue is used, so observers see the false values on a later main-thread pass and
            // not synchronously.
            viewModel.consentScreenVisible.postValue(false)
            viewModel.blurBackground.postValue(false)
        }
        // The requirement page comes before everything else; returning here skips the
        // document-type changes and openNextScreen.
        if (DataClass.configObject.showRequirementPage == true) {
            viewModel.nextScreen.value = "FRAG_REQUIREMENT"
            return
        }
        // Only a documentView or documentTwoView with exactly one supported type is changed, and
        // it is changed in place to "passport" along with the matching phrase IDs; documentView
        // wins when both qualify.
        if (DataClass.isSdkCustomisation181Enable) {
            val supportedTypesOne =
                viewModel.pendingSteps.documentView?.supportedTypes
            val supportedTypesTwo =
                viewModel.pendingSteps.documentTwoView?.supportedTypes

            if (supportedTypesOne != null && supportedTypesOne.size == 1) {
                supportedTypesOne[0] = "passport"
                DataClass.documentPhraseId = "7466"
                DataClass.documentDeclinePhraseId = "16"
            } else if (supportedTypesTwo != null && supportedTypesTwo.size == 1) {
                supportedTypesTwo[0] = "passport"
                DataClass.documentTwoPhraseId = "7466"
                DataClass.documentTwoDeclinePhraseId = "16"
            }
        }
        // Reached only when no requirement page is configured; the navigation choice is left to
        // the view model.
        viewModel.openNextScreen(true)
    }

    /**
     * Ensures application context is localized before activity attaches.
     *
     * Uses [DataClass.language] or falls back to English and reports exceptions to Sentry.
     *
     * @param newBase the base [Context] to wrap with localized context.
     */
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the language comes from DataClass.language as it stands at
        // attach time; an empty value becomes "en".
        try {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, DataClass.language.ifEmpty { "en" }))
        } catch (e: Exception) {
            SPUtils.sendExceptionToSentry(e)
            // If applying the chosen locale throws, the activity still attaches with English, so a
            // bad language code never blocks start-up.
            super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"))
        }
    }

    /**
     * Attaches click listeners that show/hide the test IDs panel and observes its state.
     */
    fun handleTestIds() {
        // The floating button shows only while testIds holds a non-null value.
        viewModel.testIds.observe(this) {
            binding.btnTestIds.visibility = if (it != null) View.VISIBLE else View.GONE
        }
        binding.testIdsOverlay.setOnClickListener {
            binding.testIdsOverlay.visibility = View.GONE
            binding.testIdsCard.visibility = View.GONE
        }
        binding.btnTestIds.setOnClickListener {
            binding.testIdsOverlay.visibility = View.VISIBLE
            binding.testIdsCard.visibility = View.VISIBLE
        }
        binding.testIdsCard.setOnClickListener {
            // Opening the test IDs screen is blocked while the loader or a dialog is showing; a
            // null value for either flag also blocks it, because only an exact false passes the
            // check.
            if (viewModel.isLoaderVisible.value == false && viewModel.isDialogShowing.value == false) {
                navController.navigate(R.id.testIdsFragment)
            }
        }
        // The panel and overlay close themselves as soon as the loader or a dialog appears, so
        // they never sit on top of either one.
        viewModel.isLoaderVisible.observe(this) {
            if (it == true) {
                binding.testIdsOverlay.visibility = View.GONE
                binding.testIdsCard.visibility = View.GONE
            }
        }
        viewModel.isDialogShowing.observe(this) {
            if (it == true) {
                binding.testIdsOverlay.visibility = View.GONE
                binding.testIdsCard.visibility = View.GONE
            }
        }
    }

    /**
     * Runs instead of recreation only for configuration changes the manifest lets the activity
     * handle itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SPUtils.printLog("Orientation", "Landscape")
            // orientationDialog is created at the start of onCreate, so the !! holds for every
            // callback that comes after it.
            SPUtils.showOrientationDialog(orientationDialog!!, viewModel.translations, this)
            return
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            navController.currentDestination
            SPUtils.printLog("Orientation", "Portrait")
            // Returning to portrait dismisses the dialog shown for landscape.
            orientationDialog?.dismiss()
        }
    }

    /** Collects device information in the background. */
    private fun deviceInfo() {
        // Launched on the lifecycle scope, so it is cancelled with the activity; the body only
        // logs manufacturer, model and OS release.
        lifecycleScope.launch {
            SPUtils.printLog(TAG, "device ${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.RELEASE}")
        }
    }

    /**
     * Locks phones to portrait, sets up bindings, navigation, Sentry and the loader,
     * checks permissions and registers the view model observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the orientation check below, which may show it at once.
        orientationDialog = Dialog(this)

        // Devices whose smallest width is at least 600dp may rotate freely.
        val isTablet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up, the window bounds minus system bar and cutout insets give the
            // usable size in pixels.
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
            )
            val bounds = windowMetrics.bounds
            val width = bounds.width() - insets.left - insets.right
            val height = bounds.height() - insets.top - insets.bottom
            val density = resources.displayMetrics.density
            // For example, 1080×2400 px with insets of 0 at density 2.625 gives 411 dp as the
            // smaller side, which is below 600, so the device is treated as a phone and locked to
            // portrait.
            minOf(width, height) / density >= 600f
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            // Before API 30 the full display metrics are used, with no inset subtraction.
            minOf(metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density) >= 600f
        }
        // Setting the orientation here can restart the activity on a phone held in landscape,
        // which is why the landscape check follows.
        requestedOrientation =
            if (isTablet) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Covers tablets and the first frame on phones: if the activity starts in landscape, the
        // orientation dialog appears at once.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SPUtils.showOrientationDialog(orientationDialog!!, viewModel.translations, this)
        }

        deviceInfo()
        // The bar colours are saved before edge-to-edge changes the window and written back
        // further down in onCreate.
        savedStatusBarColor = window.statusBarColor
        savedNavigationBarColor = window.navigationBarColor
        // This is the first access to binding, so its lazy initializer installs the layout here;
        // the overlay gets a no-op listener so taps on it are swallowed.
        binding.overlayLayout.setOnClickListener(::ignoreClickAlt)
        // Passes the same root that the lazy binding already installed.
        setContentView(binding.root)
        applyEdgeToEdge()

        // Resets shared view-model state before the fresh flow marks itself initialized.
        MainViewModel.reset()
        viewModel.isInitialized.value = true
        binding.setViewModel(viewModel)
        // Needed so LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        val appColors = AppColors
        binding.setAppColors(appColors)
        binding.progressBarLayout.setAppColors(appColors)
        binding.footerLayout.setAppColors(appColors)
        binding.footerLayout.setViewModel(viewModel)
        initSentry()
        val navHost = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The cast throws if R.id.nav_host_fragment is not a NavHostFragment; every later
        // navigation depends on this controller.
        this.navController = (navHost as NavHostFragment).navController
        // Assigned before the observer on monitorLiveConnection is registered further down in
        // onCreate.
        viewModel.monitorLiveConnection = MonitorLiveConnection(this)
        binding.webViewLoader.loadUrl("file:///android_asset/verify_loader.svg")
        binding.footerLayout.webViewBrandLogoWhiteLable.setBackgroundColor(Color.TRANSPARENT)
        binding.footerLayout.webViewBrandLogo.setBackgroundColor(Color.TRANSPARENT)
        binding.footerLayout.webViewBrandLogo.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.footerLayout.webViewBrandLogoWhiteLable.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        SPUtils.footerBitMap(binding.footerLayout.ivLogo)
        // The loader stays up until setBackSideProofs finishes or an error path hides it.
        viewModel.setLoaderVisible(true)
        // The progress bar's eighth item acts as an exit control and sends the same cancellation
        // event as the other exit paths.
        binding.progressBarLayout.ivProgressBarEight.setSafeOnClickListener(1000) {
            viewModel.sendEvent(returnExitHashMap())
        }
        // Enter and pop-enter use the same animation, and exit and pop-exit do too, so forward and
        // back transitions look identical; setLaunchSingleTop(false) lets the same destination be
        // stacked again.
        navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.enter_from_right)
            .setExitAnim(R.anim.exit_from_right)
            .setPopEnterAnim(R.anim.enter_from_right)
            .setPopExitAnim(R.anim.exit_from_right)
            .setLaunchSingleTop(false)
            .build()
        SPUtils.sendDeviceFingerPrintLog(this)
        SPUtils.sendDeviceFingerPrintLog(this)

        // Fetching starts only when every permission in requiredPermissions is already granted;
        // otherwise the result arrives in onRequestPermissionsResult, which makes the same
        // fetchEncryptedId call.
        if (requiredPermissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) {
            fetchEncryptedId()
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_PERMISSIONS)
        }

        // Anything other than a Success carrying an EncryptedID is ignored.
        viewModel.encryptedIdResponse.observe(this) { result ->
            val encryptedID = (result as? ShuftiResult.Success<*>)?.data as? EncryptedID ?: return@observe
            // A request already accepted or declined ends the flow by forwarding its event, so
            // verification data is never loaded for it.
            if (checkBackgroundChecks(encryptedID)) {
                viewModel.sendEvent(hashMapOf<String, Any>("event" to encryptedID.event.toString()))
            } else {
                // requestId must be set before getDataApi, because the data request depends on it.
                viewModel.requestId = SPUtils.extractEncryptedID(encryptedID)
                getDataApi()
            }
        }
        // The data is cast straight to VerificationData. The steps run in a fixed order: store the
        // data, then the BBV flag, setVerificationData, the update banner, and last the back-side
        // proofs, which hide the loader.
        viewModel.verificationDataApiResponse.observe(this) { result ->
            if (result is ShuftiResult.Success<*>) {
                val verificationData = result.data as VerificationData
                viewModel.verificationData = verificationData
                checkDisableBBVSdk()
                setVerificationData(result)
                checkLatestSdkUpdates(verificationData)
                setBackSideProofs()
            }
        }
        viewModel.postServiceApiResponse.observe(this) {
            SPUtils.printLog(TAG, "postServiceApiResponse $it")
        }
        viewModel.updatePercentage.observe(this) {
            SPUtils.printLog(TAG, "updatePercentage $it")
        }
        viewModel.serviceStatusApiResponse.observe(this) {
            SPUtils.printLog(TAG, "serviceStatusApiResponse $it")
        }
        // A reconnect replays whatever step failed; a disconnect or a null value shows the no
        // internet dialog.
        viewModel.monitorLiveConnection.observe(this) { isConnected ->
            if (isConnected == true) {
                checkResumeApiCalling(viewModel.exceptionModel)
            } else {
                handleNOInternetCase()
            }
        }
        viewModel.showNoInternetDialog.observe(this) {
            if (it == true) handleNOInternetCase()
        }
        viewModel.verificationStatusApiResponse.observe(this) {
            SPUtils.printLog(TAG, "verificationStatusApiResponse $it")
        }
        // Any non-Success result, including a null value, is treated as a declined consent and
        // exits the flow.
        viewModel.consentStatusApiResponse.observe(this) { result ->
            if (result !is ShuftiResult.Success<*>) onConsentDeclined()
        }
        viewModel.helpApiResponse.observe(this) {
            SPUtils.printLog(TAG, "helpApiResponse $it")
        }
        viewModel.showExitDialog.observe(this) {
            if (it == true) viewModel.sendEvent(returnExitHashMap())
        }
        // Every nextScreen value, including the "FRAG_REQUIREMENT" set by showConsent, is routed
        // through NextScreenObserver.
        viewModel.nextScreen.observe(this) {
            SPUtils.printLog(TAG, "nextScreen $it")
            NextScreenObserver(this).invoke(it)
        }
        observeCurrentService()
        viewModel.showHelpDialog.observe(this) {
            SPUtils.printLog(TAG, "showHelpDialog $it")
        }
        // Puts back the bar colours saved before edge-to-edge setup.
        savedStatusBarColor?.let { window.statusBarColor = it }
        savedNavigationBarColor?.let { window.navigationBarColor = it }
        viewModel.releaseMemory.observe(this) {
            if (it == true) releaseMemory()
        }
        // The country sheet posts the back-side map once a country is picked.
        viewModel.progressStateLiveData.observe(this) { viewModel.continueAfterCountry() }
        // The caller has the outcome: the SDK's screens close.
        viewModel.resultReadyLiveData.observe(this) {
            // Only an exact true closes the activity.
            if (it == true) finish()
        }
        viewModel.persistentServiceStatusApiResponse.observe(this) {
            SPUtils.printLog(TAG, "persistentServiceStatusApiResponse $it")
        }
        viewModel.finalVerificationResultApiResponse.observe(this) {
            SPUtils.printLog(TAG, "finalVerificationResultApiResponse $it")
        }
        viewModel.fetchOcrApiResponse.observe(this) {
            SPUtils.printLog(TAG, "fetchOcrApiResponse $it")
        }

        // On API 31 and up a RenderEffect blurs the views directly; one 20-px blur object is built
        // once and reused on every change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val blurEffect = RenderEffect.createBlurEffect(
                20f,
                20f,
                Shader.TileMode.CLAMP
            )

            // true applies the blur to both the progress layout and the body, and false or null
            // clears it by setting a null effect.
            viewModel.blurBackground.observe(this) { applyBlur ->
                val renderEffect = if (applyBlur == true) blurEffect else null
                binding.progressBarLayout.progressLayout.setRenderEffect(renderEffect)
                binding.bodyConstraintLayout.setRenderEffect(renderEffect)
            }
        } else {
            // Older versions have no RenderEffect, so blurring is handed to SPUtils for the same
            // two views.
            SPUtils.setBlurringView(this, binding.progressBarLayout.progressLayout, viewModel)
            SPUtils.setBlurringView(this, binding.bodyConstraintLayout, viewModel)
        }
        // Registered after the loader and dialog LiveData exist, so its observers can close the
        // test IDs panel.
        handleTestIds()
        viewModel.checkSupportedType.observe(this) {
            SPUtils.printLog(TAG, "checkSupportedType $it")
        }
        viewModel.skipAddressProofApi.observe(this) {
            SPUtils.printLog(TAG, "skipAddressProofApi $it")
        }
        // Lets other screens request a reload of the verification data by posting true.
        viewModel.verificationDataApi.observe(this) {
            if (it == true) getDataApi()
        }

        // The system back button doesn't leave the verification flow.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    /**
     * Clears the keep-screen-on flag that onResume sets, so it never outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onDestroy")
    }

    /**
     * The screen may turn off while the activity is paused; onResume sets the flag again.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onPause")
    }

    /**
     * Handles runtime permission results.
     *
     * - When all required permissions are granted: fetches the encrypted ID.
     * - Otherwise: shows the permission denied dialog with the denied permissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call still passes the result to fragments that made requests of their own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permissions are checked again instead of reading grantResults, so a permission granted
        // earlier in another way also counts.
        if (requestCode == REQUEST_PERMISSIONS) {
            val allGranted = requiredPermissions.all { permission ->
                ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
            if (allGranted) {
                fetchEncryptedId()
                return
            }
        }
        // permissions and grantResults share the same indices; for example [CAMERA, INTERNET] with
        // [DENIED, GRANTED] gives "android.permission.CAMERA".
        val deniedPermissions = ArrayList<String>()
        for (i in permissions.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i])
            }
        }
        // An interrupted request delivers empty arrays, which gives an empty list in the dialog
        // text.
        showPermissionDeniedDialog(this, deniedPermissions.joinToString(", "))
    }

    override fun onResume() {
        super.onResume()
        // Keeps the display on while the flow is in the foreground, for example during capture.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        SPUtils.printLog(TAG, "onResume")
    }

    /**
     * Initializes Sentry with tracing, ANR reporting, view hierarchy capture and profiling,
     * and tags events with the SDK version, the reference and the current service.
     */
    fun initSentry() {
        // Configuration runs once per onCreate, and the tags take their values at that moment.
        SentryAndroid.init(this) { options: SentryAndroidOptions ->
            options.dsn = "https://public-key@o0.ingest.sentry.io/0"
            options.isEnableUserInteractionTracing = true
            // A sample rate of 1.0 records every transaction.
            options.tracesSampleRate = 1.0
            options.isAttachStacktrace = true
            options.isAnrReportInDebug = true
            options.isAttachAnrThreadDump = true
            options.isAttachViewHierarchy = true
            options.isEnableAppStartProfiling = true
            // The release is the SDK version from initiatedSdkVersion, so reported events group by
            // SDK version.
            options.release = SPUtils.initiatedSdkVersion()
            options.setTag("Reference", DataClass.reference)
            options.setTag("Current_Service", viewModel.currentService.toString())
        }
    }

    /**
     * Provides the encrypted ID from the socket response or the stored encrypted ID,
     * otherwise requests it, or shows the no internet dialog when offline.
     */
    fun fetchEncryptedId() {
        // The sources are tried in a fixed order: an ID passed in the launching intent, then a
        // stored encrypted_id, then the network, and last the offline path.
        val socketResponse = intent?.extras?.getString("socket_response")
        // The literal text "null" is rejected as well as null and empty strings.
        if (!socketResponse.isNullOrEmpty() && socketResponse != "null") {
            val encryptedID = GsonBuilder().serializeNulls().create()
                .fromJson(socketResponse, EncryptedID::class.java)
            // A parse that yields no object falls through to the next source.
            if (encryptedID != null) {
                viewModel.encryptedIdResponse.value = ShuftiResult.Success(encryptedID)
                return
            }
        }
        // Only the third constructor argument is filled, with the stored ID placed at the end of
        // the process URL; the other fields stay null.
        if (DataClass.encrypted_id.isNotEmpty()) {
            val encryptedID = EncryptedID(
                null,
                null,
                "https://app.verification.example/verification/process/${DataClass.encrypted_id}",
                null,
                null,
                null,
                null
            )
            viewModel.encryptedIdResponse.value = ShuftiResult.Success(encryptedID)
            return
        }
        // Unlike getDataApi, this uses checkInternetConnection as the only online test.
        if (SPUtils.checkInternetConnection(this)) {
            viewModel.fetchEncryptedIdApi()
            return
        }
        // Recording ENCRYPTED_KEY lets checkResumeApiCalling restart from fetchEncryptedId once
        // the connection returns.
        viewModel.exceptionModel = ExceptionModel(true, "ENCRYPTED_KEY")
        viewModel.exceptionList.add(viewModel.exceptionModel)
        handleNOInternetCase()
    }

    /** Returns true when the verification was already accepted or declined. */
    fun checkBackgroundChecks(encryptedID: EncryptedID): Boolean {
        // Only these two exact event names count; any other event, or none, continues the normal
        // flow.
        return encryptedID.event != null && (encryptedID.event == "verification.declined"
                || encryptedID.event == "verification.accepted")
    }

    /** Marks the BBV SDK as disabled and updates whether BBV is processed. */
    private fun checkDisableBBVSdk() {
        // The settings entry is added first, and the flag below then reads the same list.
        viewModel.verificationData.data?.settings?.add("DISABLE_BBV_SDK")
        // processBBV is changed only when both hasBbv and the settings list are present; otherwise
        // it keeps its earlier value.
        viewModel.verificationData.data?.request?.hasBbv?.let { hasBbv ->
            viewModel.verificationData.data?.settings?.let { settings ->
                DataClass.processBBV = !settings.contains("DISABLE_BBV_SDK") && hasBbv
            }
        }
    }

    /**
     * Retries the request that failed while the network was unavailable.
     */
    fun checkResumeApiCalling(exceptionModel: ExceptionModel?) {
        // A step is replayed only when a failure is recorded, its status is true and no other
        // request is running; otherwise only the loader may be shown.
        if (exceptionModel != null && exceptionModel.status && !viewModel.isApiInProgress) {
            when (exceptionModel.type) {
                "OCR_FETCH" -> {
                    val json = JSONObject()
                    json.put("current_retry_service", viewModel.currentService.value)
                    json.put("source", "user")
                    // currentService must be non-null here, because the !! throws on null.
                    viewModel.fetchOcrApi(viewModel.ocrService, json, viewModel.currentService.value!!)
                }

                "VERIFICATION_DATA", "ENCRYPTED_KEY" -> {
                    // Data and key failures both restart from the encrypted ID, checking
                    // permissions again the same way onCreate does.
                    SPUtils.sendDeviceFingerPrintLog(this)
                    if (requiredPermissions.all {
                            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                        }) {
                        fetchEncryptedId()
                    } else {
                        ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_PERMISSIONS)
                    }
                }

                "SERVICE_STATUS" -> {
                    // The loader message is set before the status request, so the quality-check
                    // text is visible while it runs.
                    viewModel.loaderMessage.value = "SHOW_CHECKING_QUALITY"
                    viewModel.fetchServiceStatus()
                }

                "FINAL_REQUEST_STATUS" -> {
                    viewModel.finalRequestStatusApi(viewModel.finalRequest, DataClass.reference)
                }

                "UPLOAD_PROOF" -> {
                    // Only signals a retry; whoever observes uploadProofRetry performs the upload.
                    viewModel.uploadProofRetry.postValue("UPLOAD_PROOF")
                }

                else -> {
                    // Types with no case of their own show the verification loader only while the
                    // data is still needed and not yet loaded.
                    if (viewModel.shouldFetchVerificationData() && !viewModel.isVerificationDataLoaded) {
                        viewModel.loaderMessage.postValue("SHOW_VERIFICATION_LOADING")
                        viewModel.setLoaderVisible(true)
                    }
                }
            }
            // Closes the no internet dialog after the retry starts; the isInitialized guard covers
            // runs where no dialog was ever created.
            lifecycleScope.launch {
                if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
            }
            return
        }
        // When there is nothing to retry, a reconnect still restores the loader if the
        // verification data is pending.
        if (viewModel.shouldFetchVerificationData() && !viewModel.isVerificationDataLoaded) {
            viewModel.loaderMessage.postValue("SHOW_VERIFICATION_LOADING")
            viewModel.setLoaderVisible(true)
        }
    }

    /** Loads the verification data when online, otherwise shows the no internet dialog. */
    fun getDataApi() {
        // Both checks must pass: a network must be available and it must also have internet.
        if (SPUtils.isNetworkAvailable(this) && SPUtils.doesNetworkHasInternet()) {
            viewModel.setLoaderVisible(true)
            viewModel.fetchVerificationData()
            return
        }
        // Offline: recording VERIFICATION_DATA lets checkResumeApiCalling load the data once the
        // connection returns.
        viewModel.exceptionModel = ExceptionModel(true, "VERIFICATION_DATA")
        handleNOInternetCase()
    }

    /** Replaces any shown no internet dialog with a new one. */
    fun handleNOInternetCase() {
        // Only one no internet dialog stays on screen, because the old one is closed before its
        // replacement is built.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
        // The first callback retries the recorded step and the second exits with the cancellation
        // event.
        dialog = SPUtils.showNoInternetDialog(
            viewModel.translations,
            this,
            { checkResumeApiCalling(viewModel.exceptionModel) },
            { viewModel.sendEvent(returnExitHashMap()) }
        )
    }

    /** Reports that the user cancelled the verification. */
    fun onConsentDeclined() {
        viewModel.sendEvent(returnExitHashMap())
    }

    /** Hides the SDK update state and frees memory in the background. */
    private fun releaseMemory() {
        // Clears the update state before memory is freed in the background.
        viewModel.sdkUpdateAvailable.value = false
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs off the main thread on IO; System gc only suggests a collection and does not
            // force one.
            Runtime.getRuntime().gc()
        }
    }

    /** Event sent when the user cancels the verification. */
    fun returnExitHashMap(): HashMap<String, Any> {
        // Built fresh on each call, so callers get their own map with the same two entries.
        val map = HashMap<String, Any>()
        map["event"] = "verification.cancelled"
        map["message"] = "User cancelled the verification process"
        return map
    }

    /**
     * Picks the country from the request, the network or the locale and checks the back side proofs.
     */
    fun setBackSideProofs() {
        // Country source in priority order: the request's country, then the network country ISO,
        // then the device locale.
        val country = viewModel.verificationData.data?.request?.country
        if (!country.isNullOrEmpty()) {
            viewModel.country = country
        } else {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This is empty when no mobile network is registered, for example on a tablet with no
            // SIM.
            val networkCountryIso: String = telephonyManager.networkCountryIso
            if (networkCountryIso.isEmpty()) {
                @Suppress("DEPRECATION")
                viewModel.country = resources.configuration.locale.country
            } else {
                viewModel.country = networkCountryIso
            }
        }
        // The loader is hidden only in this completion callback, after the back-side proofs check.
        SPUtils.checkBackSideProofs(this, viewModel.pendingSteps, viewModel, lifecycleScope) {
            viewModel.setLoaderVisible(false)
        }
    }

    /** Shows the merchant logo as SVG or bitmap and updates whether a logo is available. */
    private fun checkMerchantLogo(data: Data) {
        // A null logo at any level ends in the run branch, which marks the logo as unavailable.
        data.allowedTheme?.logo?.logoImg?.let { logoImg ->
            try {
                // Text before the first comma is taken as the data-URI header;
                // "data:image/svg+xml;base64,..." goes to the WebViews, and any other header to
                // bitmaps.
                if (logoImg.split(",")[0].contains("svg")) {
                    // Visibility changes are queued on Main, so rendering below can start before
                    // the views become visible.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.footerLayout.webViewBrandLogo.visibility = View.VISIBLE
                        binding.footerLayout.webViewBrandLogoWhiteLable.visibility = View.VISIBLE
                        binding.footerLayout.brandLogo.visibility = View.GONE
                        binding.footerLayout.brandLogoWhiteLabel.visibility = View.GONE
                    }
                    SPUtils.renderSvgInWebView(logoImg, binding.footerLayout.webViewBrandLogo)
                    SPUtils.renderSvgInCenterOfWebView(logoImg, binding.footerLayout.webViewBrandLogoWhiteLable)
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.footerLayout.brandLogo.visibility = View.VISIBLE
                        binding.footerLayout.brandLogoWhiteLabel.visibility = View.VISIBLE
                        binding.footerLayout.webViewBrandLogo.visibility = View.GONE
                        binding.footerLayout.webViewBrandLogoWhiteLable.visibility = View.GONE
                    }
                    // A bitmap that fails to decode leaves the logo views empty, but
                    // isLogoAvailable is still set to true.
                    val bitmap = SPUtils.base64ToBitmap(logoImg)
                    if (bitmap != null) {
                        SPUtils.brandFooterBitmap(binding.footerLayout.brandLogo, bitmap)
                        SPUtils.brandFooterBitmap(binding.footerLayout.brandLogoWhiteLabel, bitmap)
                    }
                }
                // Reached only when nothing above threw; any exception resets the flag to false.
                viewModel.isLogoAvailable.value = true
            } catch (e: Exception) {
                SPUtils.sendExceptionToSentry(e)
                SPUtils.printLog(TAG, e.message.toString())
                viewModel.isLogoAvailable.value = false
            }
        } ?: run {
            viewModel.isLogoAvailable.value = false
        }
    }

    /**
     * Applies the verification data: theme, language, translations, pending steps,
     * service order, persistent IDV settings and the sorted services, then shows consent.
     */
    private fun setVerificationData(success: ShuftiResult.Success<*>) {
        // No data means nothing is applied, and consent is never shown from this call.
        val data = (success.data as VerificationData).data ?: return
        // The merchant logo is handled before the theme values.
        checkMerchantLogo(data)
        data.allowedTheme?.loaderStyles?.color?.let {
            DataClass.configObject.loaderPrimaryColor = it
        }
        SPUtils.printLog(TAG, "isLogoAvailable " + viewModel.isLogoAvailable.value)
        // A request without a country leaves the custom country empty.
        viewModel.verificationData.data?.request?.customCounty = data.request?.country.orEmpty()
        data.request?.languageCode?.let {
            DataClass.language = it
        }
        // Translations are replaced before any fetchPhraseAgainstID call below, so the loading
        // texts use the new language.
        viewModel.translations = data.translations
        data.pendingSteps?.let { pendingSteps ->
            SPUtils.checkIsObject(pendingSteps)?.let {
                viewModel.pendingSteps = it
            }
        }
        data.request?.let {
            viewModel.request = it
        }
        // Reads viewModel.request, which keeps its earlier value if this response has no request.
        DataClass.country = viewModel.request.country.orEmpty()
        val isPreKycQuestionnaire =
            viewModel.pendingSteps.questionnaireView?.questionnaireType == "pre_kyc"
        if (isPreKycQuestionnaire) {
            // A pre_kyc questionnaire is placed first in both the normal and the persistent order.
            viewModel.sortedArray.add(0, "questionnaire")
            viewModel.persistentSortedArray.add(0, "questionnaire")
        }
        // Nulls are skipped; email_verify goes first, or to index 1 with a pre_kyc questionnaire
        // (first while nothing is before it); e.g. ["Document", "email_verify", "Face"] gives
        // ["email_verify", "document", "face"], or ["document", "email_verify", "face"] with pre_kyc.
        data.request?.servicesOrder?.let { servicesOrder ->
            val serviceOrder = ArrayList<String>()
            for (service in servicesOrder) {
                if (service != null) {
                    if (service == "email_verify") {
                        if (isPreKycQuestionnaire) {
                            // With pre_kyc, the first email_verify goes in at index 0 while the
                            // list is empty, and at index 1 otherwise.
                            serviceOrder.add(minOf(1, serviceOrder.size), "email_verify")
                        } else {
                            serviceOrder.add(0, "email_verify")
                        }
                        continue
                    }
                    serviceOrder.add(service.lowercase(Locale.ROOT))
                }
            }
            SPUtils.printLog(TAG, "viewModel.sortedArray " + viewModel.sortedArray)
            SPUtils.printLog(TAG, "service order $serviceOrder")
            // sortedArray is replaced with the result of applying the request's service order to
            // it.
            viewModel.sortedArray = SPUtils.sortArrayWithPrecedence(viewModel.sortedArray, serviceOrder)
            SPUtils.printLog(TAG, "sortedArray " + viewModel.sortedArray)
        }
        (success.data as VerificationData).data?.request?.allowPersistentidv?.let {
            viewModel.allowPersistentIdv = it == "1"
        }
        // These flags are set from the OCR inputs before the pending services are read, so
        // background checks and AML count as pending.
        viewModel.pendingSteps.hasBG =
            viewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks != null
        viewModel.pendingSteps.hasAMl =
            viewModel.verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses != null
        val pendingServices = SPUtils.getPendingServicesFromPendingSteps(viewModel.pendingSteps)
        // Persistent IDV forces online, image-only face capture and orders services by
        // persistentSortedArray; services missing from the chosen array are dropped.
        val sortedServices = if (viewModel.allowPersistentIdv) {
            viewModel.pendingSteps.faceView?.allowOnline = "1"
            viewModel.pendingSteps.faceView?.allowOffline = "0"
            viewModel.pendingSteps.faceView?.verificationMode = "image_only"
            pendingServices.filter { viewModel.persistentSortedArray.contains(it) }
                .sortedBy { viewModel.persistentSortedArray.indexOf(it) }
        } else {
            pendingServices.filter { viewModel.sortedArray.contains(it) }
                .sortedBy { viewModel.sortedArray.indexOf(it) }
        }
        SPUtils.printLog(TAG, "sortedServices $sortedServices")
        binding.tvLoadingTitle.text = SPUtils.fetchPhraseAgainstID(viewModel.translations, "2333")
        binding.tvLoadingDescription.text = SPUtils.fetchPhraseAgainstID(viewModel.translations, "1118")
        // Both lists are cleared and filled with the same order; remainingServices is then shrunk
        // as steps finish.
        viewModel.servicesList.clear()
        viewModel.remainingServices.clear()
        viewModel.servicesList.addAll(sortedServices)
        viewModel.remainingServices.addAll(sortedServices)
        // A flow whose only service is ekyc_view skips the consent sheet, as does a redirect from
        // EIDV.
        if (viewModel.servicesList.size == 1 && viewModel.servicesList[0] == "ekyc_view") {
            DataClass.hasConsentScreen = false
        }
        if (DataClass.redirectDocFromEidv) {
            DataClass.hasConsentScreen = false
        }
        // Background checks are removed when the response has no background-check inputs, a
        // document step is present, and that document step hides its OCR form with showOcrForm
        // "0".
        if (viewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks == null
            && viewModel.servicesList.contains("document")
            && viewModel.servicesList.contains("background_checks")
        ) {
            if (viewModel.pendingSteps.documentView?.showOcrForm == "0") {
                viewModel.servicesList.remove("background_checks")
                viewModel.remainingServices.remove("background_checks")
            }
        }
        // The first remaining service becomes current; an empty list leaves currentService
        // unchanged.
        if (viewModel.servicesList.isNotEmpty()) {
            viewModel.currentService.value = viewModel.servicesList[0]
        }
        binding.progressBarLayout.setViewModel(viewModel)
        data.request?.country?.let { country ->
            val allowedCountry = data.allowedCountries.firstOrNull {
                it.iso.equals(country, ignoreCase = true)
            }
            // A country missing from allowedCountries makes this the string "null", which is then
            // looked up as a phrase ID.
            val nationalityPhraseId = allowedCountry?.nationalityPhraseId.toString()
            viewModel.nationality = SPUtils.fetchPhraseAgainstID(viewModel.translations, nationalityPhraseId)
            viewModel.country = country
        }
        // The consent sheet is shown only the first time; later reloads of the data keep the
        // existing sheet.
        if (!::consentDialogFragment.isInitialized) {
            showConsent(false)
        }
        // Labels the exit control with phrase 3680 once the translations are loaded.
        binding.progressBarLayout.ivProgressBarEight.text =
            SPUtils.fetchPhraseAgainstID(viewModel.translations, "3680")
    }
}
