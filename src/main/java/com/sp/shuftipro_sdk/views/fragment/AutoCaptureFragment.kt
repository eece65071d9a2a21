package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.os.Handler
import android.text.Html
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {
    var sliderAdapter: SliderAdapter? = null
    var isAutoCaptured = false
    var dotsLayout: LinearLayout? = null
    var isSideDetected = false
    var dots: Array<ImageView>? = null
    var isAutoCaptureRunning = false
    var lastAppGuideCurrentPage = 0
    var isAutoCapture = false
    var isShutterSoundPlayed = false
    var isFirstFrameProceed = false
    var autoCaptureJson: JSONObject? = null
    var frameCount = 0
    var frameBmp: Bitmap? = null
    var capturedFrameBmp: Bitmap? = null
    var previewSize: Size? = null
    var croppedBitmap: Bitmap? = null
    var time: Long = 0
    var rotatedBitmap: Bitmap? = null
    var bestScore = 0.0
    var faceBitmap: Bitmap? = null
    var isBackPressed = false
    var autoCaptureCount = 0
    var documentBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    var requestJson: JSONObject? = null
    var errorMessageToShow: String? = null
    var frameByteStream: ByteArrayOutputStream? = null
    var requestResponse: JSONObject? = null
    var cameraInfoJson: JSONObject? = null
    var isAlreadyVisible = false
    var validationResponse: JSONObject? = null
    var boxWidth = 0
    var cameraProvider: ProcessCameraProvider? = null
    var handler: Handler? = null
    var isPassportFound = false
    lateinit var mainView: View
    var errorLayout: ConstraintLayout? = null
    var errorTextView: TextView? = null
    var flipAnim: LottieAnimationView? = null
    lateinit var tvAutoCaptureTimer: TextView
    var boxHeight = 0
    var frameBytes: ByteArray? = null
    var isFaceMatched = false
    var captureJob: Job? = null
    var camera: Camera? = null
    var faceFrameWidth = 0
    var isCameraInitialized = false
    var faceFrameHeight = 0
    var retryCount = 0
    var isAutoCaptureStopped = false
    var isCameraPreviewReady = false
    var hasLivenessFaceSent = false
    var previewWidth = 0
    var previewHeight = 0
    var imageAnalysis: ImageAnalysis? = null
    var isAutoCaptureOnStatusEnable = false
    var loadingTextHandler: Handler? = null
    var animateLoadingTextRunnable: Runnable? = null
    var isDocFoundInPreview = false
    var isAlreadyAutoCaptured = false
    var isFrameProcessing = false
    var isTimerRunning = false
    var messageToHold: String? = null
    var viewPager: RecyclerView? = null
    /**
     * Inflated once on first access and reused after that.
     */
    val binding: FragmentAutoCaptureBinding by lazy { FragmentAutoCaptureBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance.
     */
    val mainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    // Document types whose heading is drawn over the camera preview
    val overlayDocumentTypes: Array<String> = arrayOf()
    var attemptCount = 0
    var twoSidedErrorMessage: String = ""
    var documentSide: String = ""
    var backProof64: String = ""
    var frontProof64: String = ""
    var isCaptureAllowed = false
    var proofSide: String = ""
    var proofType: String = ""
    var isHeaderVisible = false
    var captureStatus: String = ""
    var autoCaptureStatus: String = ""
    /**
     * Bitmap does not override equals, so entries are keyed by the bitmap instance, and two
     * bitmaps with the same pixels count as separate keys.
     */
    val bitmapScore = HashMap<Bitmap, Double>()
    val recentAutoCaptureAttempts = ArrayList<String>()
    val autoCaptureInfo = JSONObject()
    val shutterSound = MediaActionSound()
    var loadingText: String = ""
    val snapHelper = LinearSnapHelper()
    /**
     * When registered, this enabled callback takes every back press, and because its handler is
     * empty the press does nothing.
     */
    val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /**
     * An empty handler, so any view bound to it takes the click without acting on it.
     */
    fun ignoreClick(view: View) {}

    /**
     * Uses the sides already stored in documentSide and proofSide, so these must be set before
     * this is called.
     */
    fun startSideCapture() {
        processDocumentSide(documentSide, proofSide)
    }

    // Light header and info chips for documents shown below the preview
    fun setDefaultHeaderColors() {
        BindingAdapter.setCustomBackGround(binding.tvModel, AppColors.colorWhite, AppColors.colorWhite, 20.0f)
        BindingAdapter.setCustomTextColor(binding.tvFlag, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvFlag, AppColors.colorBlack)
        BindingAdapter.setCustomTextColor(binding.tvSupportedType, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvSupportedType, AppColors.colorBlack)
        binding.tvFlag.background =
            AppColors.createRoundedRectangleDrawable(AppColors.colorWhite, AppColors.colorWhite, null)
        binding.tvSupportedType.background =
            AppColors.createRoundedRectangleDrawable(AppColors.colorWhite, AppColors.colorWhite, null)
        binding.tvModel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_color))
    }

    fun configureCamera() {
        // A null service leaves the screen as it is, and so does any service not listed below.
        val value = mainViewModel.activeService.value ?: return
        when (value) {
            "document_two", "address", "document" -> {
                binding.setIsBackCamera(true)
                if (mainViewModel.activeService.value == "address") {
                    SPUtils.setTextSize(binding.tvModel, "Normal")
                    SPUtils.setTextSize(binding.layoutHeading.tvModel, "Normal")
                    binding.toolbar.tvSubtitle.text =
                        SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2354")
                    val translationFromText =
                        SPUtils.getTranslationFromText(mainViewModel.documentType, mainViewModel.phrasesList)
                    binding.tvSupportedType.text = translationFromText
                } else {
                    SPUtils.setTextSize(binding.tvModel, "Bold")
                    SPUtils.setTextSize(binding.layoutHeading.tvModel, "Bold")
                    binding.toolbar.tvSubtitle.text =
                        SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2352")
                }
                binding.toolbar.tvTitle.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2782")
                // Checks the same test as the colour branch below, so the full-screen preview and
                // the white overlay styling always change together.
                binding.setIsFullScreenPreview(mainViewModel.documentType in overlayDocumentTypes)
                binding.setShowDocumentInfo(true)
                // A null isHeadingReady counts as not ready, the same as false.
                if (binding.isHeadingReady == true) {
                    binding.tvModel.visibility = View.VISIBLE
                    SPUtils.setHeadingForDocumentSide(
                        documentSide,
                        mainViewModel,
                        binding.tvModel,
                        binding.tvFlag,
                        binding.tvSupportedType
                    )
                } else {
                    // On the main thread this launch is dispatched later, so the heading below is
                    // set before the pending bindings are flushed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.executePendingBindings()
                    }
                    SPUtils.setHeadingForDocumentSide(
                        documentSide,
                        mainViewModel,
                        binding.tvModel,
                        binding.tvFlag,
                        binding.tvSupportedType
                    )
                    binding.tvModel.visibility = View.VISIBLE
                }
                // mainView is lateinit; without this check an early call would throw
                // UninitializedPropertyAccessException, so the frame ratio is skipped until the
                // view exists.
                if (::mainView.isInitialized) {
                    // Passports get a ratio of "1" and every other document type gets "1.2".
                    if (mainViewModel.documentType == "passport") {
                        setFrameRatio(mainView, "1")
                    } else {
                        setFrameRatio(mainView, "1.2")
                    }
                }
                if (mainViewModel.documentType in overlayDocumentTypes) {
                    binding.tvModel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_color))
                    binding.tvModel.background = null
                    binding.tvFlag.background = AppColors.createRoundedRectangleDrawable(
                        AppColors.supportedTypeBorderColor,
                        AppColors.supportedTypeBackGround,
                        null
                    )
                    binding.tvSupportedType.background = AppColors.createRoundedRectangleDrawable(
                        AppColors.supportedTypeBorderColor,
                        AppColors.supportedTypeBackGround,
                        null
                    )
                    BindingAdapter.setCustomTextColor(binding.tvFlag, AppColors.colorWhite)
                    BindingAdapter.setCustomDrawableTint(binding.tvFlag, AppColors.colorWhite)
                    BindingAdapter.setCustomTextColor(binding.tvSupportedType, AppColors.colorWhite)
                    BindingAdapter.setCustomDrawableTint(binding.tvSupportedType, AppColors.colorWhite)
                    val params = binding.bottomLayout.layoutParams as ConstraintLayout.LayoutParams
                    // A bias of 1.0 pushes the bottom layout to the end of its vertical
                    // constraints.
                    params.verticalBias = 1.0f
                    binding.bottomLayout.layoutParams = params
                    // Heading sits directly above the preview frame
                    val modelParams = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                    modelParams.bottomToTop = binding.flMain.id
                    // -1 clears the top anchor, so only the bottom edge places the heading and it
                    // can't be pulled back under the header.
                    modelParams.topToBottom = -1
                    modelParams.topMargin = 0
                    binding.tvModel.layoutParams = modelParams
                } else {
                    resetModelLayout()
                    setDefaultHeaderColors()
                }
                // This runs after the colour setup, so the flag stays hidden whichever branch
                // styled it.
                if (DataClass.isSdkCustomisation181Enable) {
                    binding.tvFlag.visibility = View.GONE
                }
            }
            "face" -> {
                // Face capture sizes flMain rather than mainView and uses a 0.7 ratio, for a frame
                // taller than it is wide.
                setFrameRatio(binding.flMain, "0.7")
                // Heading between the header and the preview frame, pinned to the top
                val params = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                params.verticalBias = 0.0f
                params.topToBottom = binding.headerView.id
                params.bottomToTop = binding.flMain.id
                params.topMargin = SPUtils.getDp(10)
                binding.tvModel.layoutParams = params
                binding.setIsBackCamera(false)
                SPUtils.setTextSize(binding.tvModel, "Bold")
                // Capture is turned off both on the control and in the binding state, so neither
                // path can enable the button.
                binding.captureControl.isEnabled = false
                binding.setIsCaptureEnabled(false)
                binding.tvModel.visibility = View.VISIBLE
                binding.toolbar.tvTitle.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2351")
                binding.toolbar.tvSubtitle.visibility = View.GONE
                binding.setIsFullScreenPreview(true)
                binding.setShowDocumentInfo(false)
                binding.tvModel.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2963")
            }
            "consent" -> {
                resetModelLayout()
                val consentPhrase = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "8301")
                binding.setIsBackCamera(true)
                SPUtils.setTextSize(binding.tvModel, "Normal")
                lifecycleScope.launch {
                    binding.executePendingBindings()
                }
                val translationFromText =
                    SPUtils.getTranslationFromText(mainViewModel.documentType, mainViewModel.phrasesList)
                binding.tvSupportedType.text = translationFromText
                binding.tvModel.visibility = View.VISIBLE
                binding.setShowDocumentInfo(false)
                binding.setIsFullScreenPreview(false)
                binding.toolbar.tvTitle.text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2353")
                binding.toolbar.tvSubtitle.visibility = View.GONE
                val dataToShow = mainViewModel.verificationResponse.data?.pendingSteps
                    ?.let { SPUtils.checkIsObject(it) }?.consentView?.dataToShow
                val consentView = mainViewModel.verificationResponse.data?.pendingSteps
                    ?.let { SPUtils.checkIsObject(it) }?.consentView
                // Only an explicit "0" takes this branch; a null or any other value uses the
                // template below.
                if (consentView?.withFace != null && consentView.withFace.equals("0")) {
                    // The text goes through Html.fromHtml, so the theme colour must be a colour
                    // string the font tag accepts, and any markup inside the phrases or the data
                    // is interpreted.
                    val text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "1615") +
                            "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                            SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "1547") + ": " +
                            consentView.dataToShow + "</font>"
                    binding.tvModel.text = Html.fromHtml(text)
                } else {
                    // "{0}" is replaced case-sensitively with the consent phrase.
                    val text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2206")
                        .replace("{0}", consentPhrase, false) +
                            "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                            SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "1547") + ": " +
                            dataToShow + "</font>"
                    binding.tvModel.text = Html.fromHtml(text)
                }
                // Flushes again after the consent text is set.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.executePendingBindings()
                }
                // Consent always uses the light header colours, whatever the document type.
                setDefaultHeaderColors()
            }
            else -> return
        }
    }

    // Keeps only the latest 15 attempts
    fun addRecentAutoCaptureAttempts(attempt: String) {
        // With 15 entries already held, adding a 16th first drops index 0, the oldest, so the list
        // never grows past 15.
        if (recentAutoCaptureAttempts.size >= 15) {
            recentAutoCaptureAttempts.removeAt(0)
        }
        recentAutoCaptureAttempts.add(attempt)
    }

    fun onTimerTextAnimationUpdate(valueAnimator: ValueAnimator) {
        SPUtils.printLog(TAG, "move closer $valueAnimator")
        // The animator must produce Float values or this cast throws ClassCastException; the value
        // is applied as a text size in sp.
        tvAutoCaptureTimer.textSize = valueAnimator.animatedValue as Float
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
