/*
 * Runs a camera capture screen for document, address, consent and face services: CameraX frames
 * pass onFrameAvailable and analyzeFrame, and uploadProofToML sends each cropped frame as Base64
 * JPEG over the check WebSocket. handleSocketMessage routes face answers to the oval logic and
 * document answers to handleResponse; two accepted document answers in a row, or enough accepted
 * face frames, give the best-scored bitmap to setImageAfterCapture. It stores that side's
 * encoding, then restarts for a back side, submits an automatic face capture, or fills the
 * preview, whose Continue may read the NFC chip before submitCapturedProof. resetState and
 * setCameraLayout reset most of the shared fields.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbManager
import android.media.Image
import android.media.MediaActionSound
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.common.util.concurrent.ListenableFuture
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.ErrorLogger
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SensorCollector
import com.sp.shuftipro_sdk.utilities.ServerSettings
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.TAG as NFC_TAG
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.EventLogger
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import io.socket.client.IO
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.net.URISyntaxException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Camera screen that captures a document, address proof, consent note or face: frames are
 * checked remotely over the frame socket, a capture completes after the checks accept it, and
 * the captured proof is previewed before it is sent. Face captures can check liveness, and ID
 * documents can go on to an NFC chip read.
 */
class AutoCaptureFragment : BaseFragment() {
    /**
     * Simple class name, used as the log tag for most messages here and returned by getScreenName;
     * the NFC connection log uses the imported NFC_TAG instead.
     */
    val TAG: String = AutoCaptureFragment::class.java.simpleName

    /**
     * Inflated on first use with no parent and without attaching, so the same binding object
     * serves for the whole life of this fragment instance; onCreateView hands back its root rather
     * than inflating anew.
     */
    val autoCaptureBindingLazy: Lazy<FragmentAutoCaptureBinding> = lazy {
        DataBindingUtil.inflate<FragmentAutoCaptureBinding>(layoutInflater, R.layout.fragment_auto_capture, null, false)
    }
    /**
     * binding and autoCaptureBinding read the same lazy value, so either name reaches the same
     * views and binding variables.
     */
    val binding: FragmentAutoCaptureBinding get() = autoCaptureBindingLazy.value
    val autoCaptureBinding: FragmentAutoCaptureBinding get() = binding

    /** Scoped to the activity, so every screen of the flow shares this instance. */
    val mainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    /**
     * A second name for mainViewModel; both names reach the one activity-scoped instance.
     */
    val viewModel: MainViewModel get() = mainViewModel

    /**
     * Assigned only by configurePreviewPager; setImageAfterCapture calls setImages on it when it
     * builds the preview, so configurePreviewPager must have run before a capture reaches that
     * branch.
     */
    lateinit var sliderAdapter: SliderAdapter

    /**
     * Written by onImageCaptured: true when the capture came from the checks, false when the
     * capture button had set captureRequested.
     */
    var isAutoCaptured = false

    /**
     * The preview's dot row, assigned in setupViews and filled by setImageAfterCapture with one
     * dot per captured side.
     */
    lateinit var dotsLayout: LinearLayout

    /**
     * One ImageView per preview image, rebuilt by setImageAfterCapture; selectDot tints the entry
     * at the shown position with the theme colour and the others with the light theme colour.
     */
    var dots: Array<ImageView?> = arrayOf()

    var lastAppGuideCurrentPage = 0

    var isAutoCapture = false

    var isShutterSoundPlayed = false

    var isFirstFrameProceed = false

    var autoCaptureJson: JSONObject? = null

    var frameBmp: Bitmap? = null

    var capturedFrameBmp: Bitmap? = null

    var croppedBitmap: Bitmap? = null

    var time: Long = 0

    var rotatedBitmap: Bitmap? = null

    var faceBitmap: Bitmap? = null

    var isBackPressed = false

    var documentBitmap: Bitmap? = null

    var previewBitmap: Bitmap? = null

    var errorMessageToShow: String? = null

    var frameByteStream: ByteArrayOutputStream? = null

    var requestResponse: JSONObject? = null

    var cameraInfoJson: JSONObject = JSONObject()

    var isAlreadyVisible = false

    var validationResponse: JSONObject? = null

    var cameraProvider: ProcessCameraProvider? = null

    var isPassportFound = false

    lateinit var errorLayout: ConstraintLayout

    /** The error text of the layout in use (document or face). */
    val errorTextView: TextView get() = errorText

    var flipAnim: LottieAnimationView? = null

    lateinit var tvAutoCaptureTimer: TextView

    var isFaceMatched = false

    var faceFrameWidth = 0

    var isCameraInitialized = false

    var faceFrameHeight = 0

    var retryCount = 0

    var isAutoCaptureStopped = false

    var isCameraPreviewReady = false

    var hasLivenessFaceSent = false

    var previewWidth = 0

    var previewHeight = 0

    var isAutoCaptureOnStatusEnable = false

    var loadingTextHandler: Handler? = null

    var animateLoadingTextRunnable: Runnable? = null

    var isDocFoundInPreview = false

    var isAlreadyAutoCaptured = false

    var isFrameProcessing = false

    var isTimerRunning = false

    var messageToHold: String? = null

    /**
     * The preview's RecyclerView, assigned in setupViews and paged with snapHelper in
     * configurePreviewPager.
     */
    lateinit var viewPager: RecyclerView

    // Document types whose heading is drawn over the camera preview
    val overlayDocumentTypes: Array<String> = arrayOf()

    var attemptCount = 0

    var twoSidedErrorMessage: String = ""

    var backProof64: String = ""

    var frontProof64: String = ""

    var isCaptureAllowed = false

    var proofSide: String = ""

    var proofType: String = ""

    var isHeaderVisible = false

    var captureStatus: String = ""

    var autoCaptureStatus: String = ""

    val bitmapScore = HashMap<Bitmap, Double>()

    /**
     * Bounded history fed by addRecentLog and capped at 15 entries by
     * addRecentAutoCaptureAttempts.
     */
    val recentAutoCaptureAttempts = ArrayList<String>()

    val autoCaptureInfo = JSONObject()

    val shutterSound = MediaActionSound()

    /**
     * Current frame of the loading text, rewritten by AnimateLoadingTextRunnable on every 500 ms
     * tick.
     */
    var loadingText: String = ""

    /**
     * Attached to viewPager in configurePreviewPager to snap pages, and detached with null in
     * onDestroy and onDestroyView so the helper lets go of the RecyclerView.
     */
    val snapHelper = LinearSnapHelper()

    /**
     * Its handler does nothing; the callback that setupViews registers with the dispatcher is
     * backPressCallback, declared further down.
     */
    val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    fun ignoreClick(view: View) {}

    /**
     * Re-applies the current documentSide and proofSide through processDocumentSide, which
     * rebuilds the layout with setCameraLayout(true), including the frame socket reconnect.
     */
    fun startSideCapture() {
        processDocumentSide(documentSide, proofSide)
    }

    // Light header and info chips for documents shown below the preview
    fun setDefaultHeaderColors() {
        // White background with a corner value of 20 on the heading, then black text and black
        // drawable tint on both chips so they read on the white chip backgrounds set next.
        BindingAdapter.setCustomBackGround(binding.tvModel, AppColors.colorWhite, AppColors.colorWhite, 20.0f)
        BindingAdapter.setCustomTextColor(binding.tvFlag, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvFlag, AppColors.colorBlack)
        BindingAdapter.setCustomTextColor(binding.tvSupportedType, AppColors.colorBlack)
        BindingAdapter.setCustomDrawableTint(binding.tvSupportedType, AppColors.colorBlack)
        binding.tvFlag.background =
            AppColors.createRoundedRectangleDrawable(AppColors.colorWhite, AppColors.colorWhite, null)
        binding.tvSupportedType.background =
            AppColors.createRoundedRectangleDrawable(AppColors.colorWhite, AppColors.colorWhite, null)
        // The heading colour comes from the black_color resource, not from AppColors like the chip
        // colours above.
        binding.tvModel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_color))
    }

    /**
     * Reads activeService once; a null value or a service not listed below returns without
     * touching any view, so the toolbar and heading keep whatever an earlier call set.
     */
    fun configureCamera() {
        val value = mainViewModel.activeService.value ?: return
        when (value) {
            "document_two", "address", "document" -> {
                binding.setIsBackCamera(true)
                // address differs from the other two document services in a normal-weight heading,
                // subtitle phrase 2354 and a supported-type chip holding the translated document
                // type; the others get a bold heading and phrase 2352.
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
                // Full screen only for document types in overlayDocumentTypes; with that array
                // empty as declared, every document type gets false here and later takes the else
                // branch that resets the heading layout.
                binding.setIsFullScreenPreview(mainViewModel.documentType in overlayDocumentTypes)
                binding.setShowDocumentInfo(true)
                // When the heading is not ready, pending bindings are flushed in a
                // Dispatchers.Main coroutine, which always dispatches and so runs after this
                // method returns, after setHeadingForDocumentSide below has already set the texts.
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
                // mainView is lateinit and first assigned inside setCameraLayout after it has
                // already called configureCamera through updateForService, so on the first layout
                // this ratio step is skipped and later calls apply it. A ratio of "1.2" makes a
                // 600 px wide frame 500 px tall.
                if (::mainView.isInitialized) {
                    if (mainViewModel.documentType == "passport") {
                        setFrameRatio(mainView, "1")
                    } else {
                        setFrameRatio(mainView, "1.2")
                    }
                }
                // Overlay types get white heading text with no background, chips filled with the
                // supported-type colours, and the bottom layout pushed to the end of its
                // constraints with a vertical bias of 1.0.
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
                    params.verticalBias = 1.0f
                    binding.bottomLayout.layoutParams = params
                    // Heading sits directly above the preview frame
                    val modelParams = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                    modelParams.bottomToTop = binding.flMain.id
                    // -1 is ConstraintLayout's UNSET value, so the heading loses its top anchor
                    // and hangs only from the top of flMain.
                    modelParams.topToBottom = -1
                    modelParams.topMargin = 0
                    binding.tvModel.layoutParams = modelParams
                } else {
                    // Non-overlay documents get the heading back under the header and the light
                    // chip colours.
                    resetModelLayout()
                    setDefaultHeaderColors()
                }
                // isSdkCustomisation181Enable hides the country chip for all three document
                // services, after everything above has styled it.
                if (DataClass.isSdkCustomisation181Enable) {
                    binding.tvFlag.visibility = View.GONE
                }
            }
            "face" -> {
                // A ratio of "0.7" means width over height, so a 700 px wide flMain becomes 1000
                // px tall; this sets flMain directly rather than mainView, which may not be
                // assigned yet.
                setFrameRatio(binding.flMain, "0.7")
                // Heading between the header and the preview frame, pinned to the top
                val params = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
                // Bias 0 with the heading anchored both to the header and to flMain pins it to the
                // top of that gap, 10 dp under the header.
                params.verticalBias = 0.0f
                params.topToBottom = binding.headerView.id
                params.bottomToTop = binding.flMain.id
                params.topMargin = SPUtils.getDp(10)
                binding.tvModel.layoutParams = params
                binding.setIsBackCamera(false)
                SPUtils.setTextSize(binding.tvModel, "Bold")
                // Face starts with the capture button disabled on the view and in the binding, so
                // both agree that no manual capture is offered at first.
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
                // Consent keeps the heading under the header and builds it as HTML: a lead phrase,
                // then the data to show in the theme colour after phrase 1547.
                resetModelLayout()
                val consentPhrase = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "8301")
                binding.setIsBackCamera(true)
                SPUtils.setTextSize(binding.tvModel, "Normal")
                // Without a dispatcher argument lifecycleScope uses Dispatchers.Main.immediate, so
                // on the main thread this flush runs at once, unlike the Dispatchers.Main launch
                // at the end of this case.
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
                // Both values come from the same pendingSteps lookup through
                // SPUtils.checkIsObject; any missing link in the chain gives null.
                val dataToShow = mainViewModel.verificationResponse.data?.pendingSteps
                    ?.let { SPUtils.checkIsObject(it) }?.consentView?.dataToShow
                val consentView = mainViewModel.verificationResponse.data?.pendingSteps
                    ?.let { SPUtils.checkIsObject(it) }?.consentView
                // withFace equal to "0" picks phrase 1615; any other value, including a missing
                // consentView or withFace, picks phrase 2206 with {0} replaced by phrase 8301.
                if (consentView?.withFace != null && consentView.withFace.equals("0")) {
                    val text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "1615") +
                            "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                            SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "1547") + ": " +
                            consentView.dataToShow + "</font>"
                    // The font tag colours the data line with the configured theme colour when
                    // Html.fromHtml renders it.
                    binding.tvModel.text = Html.fromHtml(text)
                } else {
                    val text = SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "2206")
                        .replace("{0}", consentPhrase, false) +
                            "<br><font color=\"" + DataClass.configObject.themeColor + "\">" +
                            SPUtils.fetchPhraseAgainstID(mainViewModel.phrasesList, "1547") + ": " +
                            dataToShow + "</font>"
                    binding.tvModel.text = Html.fromHtml(text)
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.executePendingBindings()
                }
                setDefaultHeaderColors()
            }
            else -> return
        }
    }

    // Keeps only the latest 15 attempts
    fun addRecentAutoCaptureAttempts(attempt: String) {
        // The oldest entry goes before the new one is added, so the 16th attempt removes index 0
        // and the list holds the newest 15 in call order.
        if (recentAutoCaptureAttempts.size >= 15) {
            recentAutoCaptureAttempts.removeAt(0)
        }
        recentAutoCaptureAttempts.add(attempt)
    }

    /**
     * Called by the ofFloat animator in animateTextSizeIncrease, so animatedValue is a Float; an
     * Int animator would make this cast throw.
     */
    fun onTimerTextAnimationUpdate(valueAnimator: ValueAnimator) {
        SPUtils.printLog(TAG, "move closer $valueAnimator")
        tvAutoCaptureTimer.textSize = valueAnimator.animatedValue as Float
    }

    /**
     * Set once selectBestCapture has handed on its best bitmap.
     */
    var isCaptureDone = false

    /**
     * Time in ms of the last analysed frame; 0 means none since the last setCameraLayout, so the
     * first frame after a reset logs no delay.
     */
    var elapsedTime: Long = 0

    /**
     * Registered in setupViews against viewLifecycleOwner, so the dispatcher drops it when the
     * view is destroyed.
     */
    val backPressCallback = BackPressCallback()

    /**
     * Wires the views once per view creation; onViewCreated calls it with true before
     * setupTouchListener and startCamera, so the layout, sockets and listeners exist before frames
     * arrive.
     */
    fun setupViews(isFrontCamera: Boolean) {

        binding.capturePreview.backButton.setOnClickListener { }

        // viewPager and dotsLayout must be taken from the preview binding here before
        // configurePreviewPager and setImageAfterCapture use them.
        viewPager = binding.capturePreview.viewPager
        dotsLayout = binding.capturePreview.dotsLayout
        binding.capturePreview.viewModel = viewModel

        binding.capturePreview.colors = AppColors

        binding.capturePreview.isPreviewVisible = false

        binding.torchOn = false

        DataClass.configObject.SDK_CUSTOMISATION_53672

        binding.faceLayout.viewModel = viewModel
        binding.docLayout.viewModel = viewModel

        SPUtils.printLog(TAG, "backSides ${viewModel.backSides}")

        // configureMLSocket only starts the connection; its listener moves the open, message and
        // failure callbacks to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            initCoroutine()
        }

        // Tells startCamera to compute the face oval sizes from the screen on its next run;
        // startCamera clears it again.
        isInitialized = true
        val baseSpace = SPUtils.fetchPhraseAgainstID(viewModel.language, "3900")
        // Each frame appends a five-character suffix of one to three dots padded with spaces, so
        // all three strings have the same length and the text does not shift as the dots change.
        val loadingFrames = arrayOf(
            baseSpace + ".    ", baseSpace + "..   ", baseSpace + "...  "
        )



        // A shared mutable counter: the runnable increments it on every tick and takes it modulo
        // the frame count, so it never needs resetting.
        val index = Ref.IntRef()
        // Any earlier loop is removed from the earlier handler first, so a second setupViews on
        // the same fragment does not leave two loops posting.
        loadingTextAnimator?.let {
            loadingHandler?.removeCallbacks(it)
        }

        loadingHandler = android.os.Handler(Looper.getMainLooper())
        loadingTextAnimator = AnimateLoadingTextRunnable(this, loadingFrames, index)

        // The first tick runs as soon as the main looper reaches it; the runnable then reposts
        // itself every 500 ms.
        loadingHandler?.post(loadingTextAnimator!!)

        SocketIOManager.currentScreen = "CameraScreen"

        // The one-Boolean setCameraLayout, whose parameter asks for the frame socket connection
        // and the instruction sheet; with true from onViewCreated both happen.
        setCameraLayout(isFrontCamera)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressCallback
        )


        // onCapturePressed marks the capture as manual before taking the frame; 2000 is the
        // interval given to setSafeOnClickListener, the same as for retake.
        setSafeOnClickListener(binding.ivButtonCapture, 2000) {
            onCapturePressed()
        }

        setSafeOnClickListener(binding.capturePreview.btnRetake, 2000) {
            // resetState sets camera to null, so the bound camera is saved and put back; the use
            // cases stay bound and torch and focus keep working without binding again.
            val boundCamera = camera
            resetState()
            camera = boundCamera
            setCameraLayout(isFrontCamera)
        }

        setSafeOnClickListener(binding.ivZoomBack, 1000) {
            backPressCallback.handleOnBackPressed()
        }

        setSafeOnClickListener(binding.capturePreview.btnContinue, 1000) {
            openNextScreen()
        }

        setSafeOnClickListener(binding.ivButtonFlash, 0) {
            val cam = camera ?: return@setSafeOnClickListener

            // Only with a flash unit; a null torchOn in the binding counts as off, so the first
            // tap turns the torch on.
            if (cam.cameraInfo.hasFlashUnit()) {
                val newState = binding.torchOn != true
                cam.cameraControl.enableTorch(newState)
                binding.torchOn = newState
            }
        }

        setSafeOnClickListener(binding.ivGetHelp, 1000) {
            showHelpDialog()
        }

        // An empty first string means start over; any other pair is shown with the second string
        // as the previous message, so a pair whose two strings are equal shows nothing.
        viewModel.resultData.observe(viewLifecycleOwner) {
            if (it.first == "") {
                resetState()
                setCameraLayout(isFrontCamera)
            } else {
                showErrorMessage(it.first, it.second)
            }
        }

        // The chip drawables show only when the user may change the value; showCountryListDialog
        // returns early in the same case in which this drawable is hidden.
        SPUtils.showHideDrawables(
            binding.tvFlag, !DataClass.isUserSentCountryInRequestObject(),
        )
        SPUtils.showHideDrawables(binding.tvSupportedType, !viewModel.supportsDocumentType)



        setSafeOnClickListener(binding.tvFlag, 1000) {
            showCountryListDialog()
        }

        setSafeOnClickListener(binding.tvSupportedType, 1000) {
            showDocumentListDialog()
        }

        // onViewCreated passes true, so the pager, its adapter and snapping are set up on every
        // view creation.
        if (isFrontCamera) {
            configurePreviewPager()
        }
    }

    /**
     * Picks the captured bitmap with the highest score, hands it on and
     * switches the frame and capture button to their captured state.
     */
    fun selectBestCapture() {
        for (entry in bitmapScores.entries) {
            SPUtils.printLog(TAG, entry.value.toString())
        }

        // maxByOrNull returns null for an empty map; bestBitmap then keeps its earlier value, and
        // onImageCaptured still runs on it when that value is not null.
        val bestEntry = bitmapScores.entries.maxByOrNull { it.value }
        bestEntry?.let { bestBitmap = it.key }

        bestBitmap?.let { onImageCaptured(it) }

        // mainView must already be assigned by setCameraLayout, otherwise this lateinit read
        // throws.
        mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
        binding.ivButtonCapture.setBackgroundResource(R.drawable.sp_capture_icon)
        isCaptureDone = true
    }

    fun showPendingError(message: String?) {
        // message must not be null or the !! throws; pendingMessage serves as the previous
        // message, so a message equal to it is not shown.
        showErrorMessage(message!!, pendingMessage)
    }

    /**
     * Expects an Int animator (ofInt), like updateMainViewWidth does for the width.
     */
    fun onMainViewHeightUpdate(valueAnimator: ValueAnimator) {
        val animatedHeight = valueAnimator.animatedValue as Int
        val params = mainView.layoutParams
        params.height = animatedHeight
        mainView.layoutParams = params
    }

    fun analyzeFrame(imageProxy: ImageProxy) {
        // The gap to the previous frame in seconds goes into bestScore for the log: frames at 1000
        // ms and 1250 ms give 0.25. setCameraLayout and resetState put bestScore back to 0.0.
        val timestamp = System.currentTimeMillis()
        if (elapsedTime != 0L) {
            val delayBetweenFrames = (timestamp - elapsedTime) / 1000.0
            bestScore = delayBetweenFrames
            SPUtils.printLog(TAG, "FrameDelay: Delay between frames: $bestScore sec")
        }
        elapsedTime = timestamp

        SPUtils.printLog(TAG, "imageAnalysis Frame")
        // The proxy is passed on unclosed; with STRATEGY_KEEP_ONLY_LATEST CameraX delivers no
        // newer frame until it is closed, so the work started here owns closing it.
        lifecycleScope.launch(Dispatchers.IO) {
            processFrame(imageProxy)
        }
    }

    /**
     * Initializes the preview pager with a horizontal layout, the slider adapter
     * and snap-to-page behavior.
     */
    fun configurePreviewPager() {
        // Set up horizontal scrolling layout
        viewPager.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )

        // Phrase 3525 is given to the adapter as its default text, and the third argument is true
        // only for the face service.
        val defaultPhrases = SPUtils.fetchPhraseAgainstID(viewModel.language, "3525")

        // The adapter's callback opens the tapped image full size in the zoom view; a null bitmap
        // is ignored.
        sliderAdapter = SliderAdapter(
            requireActivity(), defaultPhrases, viewModel.currentServiceLiveData.value == "face"
        ) { bitmap ->
            bitmap?.let { showZoomedImage(it) }
        }
        viewPager.adapter = sliderAdapter

        // Enable snapping (like ViewPager behavior)
        snapHelper.attachToRecyclerView(viewPager)

        // Track page scrolls to update indicators
        viewPager.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // updateDots ignores positions outside 0 until itemCount, such as -1
                // (RecyclerView.NO_POSITION) while no item is visible.
                override fun onScrolled(
                    recyclerView: RecyclerView, dx: Int, dy: Int,
                ) {
                    (viewPager.layoutManager as? LinearLayoutManager)?.let { lm ->
                        val pos = lm.findFirstVisibleItemPosition()
                        updateDots(pos, sliderAdapter.itemCount)
                    }
                }
            },
        )
    }

    /**
     * Runs from the provider future's listener on the main executor, so get() returns without
     * waiting; it binds imageAnalysis and a preview of previewSize to this fragment's lifecycle
     * and records the lens and USB details in cameraInfoJson.
     */
    fun bindCameraProvider(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    ) {
        cameraProvider = cameraProviderFuture.get()

        // Initialize Preview
        val preview =
            Preview.Builder().setTargetResolution(previewSize!!).build().apply {

                    // previewSize is set by startCamera before it adds the listener that calls
                    // this, so the !! on it holds for that path.
                    setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                }

        // Front camera for face and consent captures, back camera otherwise
        val cameraSelector = when (viewModel.flowType.value) {
            "face", "consent" -> CameraSelector.DEFAULT_FRONT_CAMERA
            else -> CameraSelector.DEFAULT_BACK_CAMERA
        }

        // Unbind use cases before rebinding
        try {
            cameraProvider?.unbindAll()

            // Bind use cases to camera
            camera = cameraProvider?.bindToLifecycle(
                this@AutoCaptureFragment, cameraSelector, imageAnalysis, preview,
            )?.apply {
                    // Every camera state change is logged while this fragment's lifecycle is
                    // active; removeObservers takes the observer off.
                    cameraInfo.cameraState.observe(this@AutoCaptureFragment) { state ->
                        SPUtils.printLog(TAG, "Camera state: ${state.type}")
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            SPUtils.printLog(TAG, "camera exception $e")
        }

        // Log camera info
        camera?.cameraInfo?.let { info ->
            lifecycleScope.launch {
                // observeCameraInfo catches and logs any failure of logCameraMeta, so this
                // coroutine does not fail the screen.
                observeCameraInfo(info)
            }

            // Camera2CameraInfo reads camera2 characteristics of the CameraX camera;
            // LENS_FACING_BACK is recorded as "back" and an unlisted value as "unknown".
            val cam2Info = Camera2CameraInfo.from(info)

            val lensFacing = cam2Info.getCameraCharacteristic(CameraCharacteristics.LENS_FACING)

            SPUtils.printLog(TAG, "lens_facing: $lensFacing")

            val lensFacingStr = when (lensFacing) {
                CameraCharacteristics.LENS_FACING_FRONT -> "front"
                CameraCharacteristics.LENS_FACING_BACK -> "back"
                CameraCharacteristics.LENS_FACING_EXTERNAL -> "external"
                else -> "unknown"
            }

            cameraInfoJson.put("lens_facing", lensFacingStr)
            // true when the USB manager reports at least one attached device.
            cameraInfoJson.put(
                "usb_detected", (requireActivity().getSystemService(
                    Context.USB_SERVICE,
                ) as UsbManager).deviceList.isNotEmpty(),
            )

            SPUtils.printLog(TAG, "lens_facing: $lensFacingStr")
        }
    }

    /**
     * Checks a portrait size against the YUV_420_888 output sizes of the first front camera whose
     * stream map is present; it answers false when no front camera qualifies or camera access
     * fails.
     */
    fun isSizeSupported(activity: FragmentActivity, size: Size): Boolean {
        // Get actual supported preview sizes
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {

            // Get all available camera IDs
            val cameraIds = manager.getCameraIdList()

            // Iterate through each camera to find the front camera
            for (id in cameraIds) {
                val characteristics = manager.getCameraCharacteristics(id)

                // Check if this is a front camera
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)

                // A camera that does not report its facing is skipped like a back or external one.
                if ((facing == null) || (facing != CameraCharacteristics.LENS_FACING_FRONT)) {
                    continue
                }

                // Get supported preview sizes for this camera
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: continue

                val previewSizes = map.getOutputSizes(
                    ImageFormat.YUV_420_888,
                )!!

                // Now 'previewSizes' contains all supported preview resolutions
                // for this device/camera, as returned by the camera hardware.
                previewSizes.forEach { outputSize ->
                    SPUtils.printLog("CameraX", "Supported size: ${outputSize.width} x ${outputSize.height}")
                }

                // Camera output sizes are listed landscape, so the portrait request is swapped:
                // 1080x1920 is looked up as 1920x1080.
                val targetSize = Size(size.height, size.width)

                // Returns at the first front camera that has a stream map, so later front cameras
                // are not consulted.
                return previewSizes.contains(targetSize)
            }
        } catch (e: CameraAccessException) {
            SPUtils.printLog("CameraX", e.message ?: "Unknown CameraAccessException")
        }
        return false
    }

    /**
     * Set by onImageCaptured; from then on the red overlay state no longer switches the selfie
     * texts into their error style.
     */
    var hasImageCaptured = false

    var onAnalysis = false

    /**
     * The last key passed to showErrorMessage, updated even when nothing was shown, and used to
     * skip repeats.
     */
    var lastErrorMessage = ""

    var onAnalysisFaceMotion = false

    var selectedMessage = ""

    /**
     * When true, showErrorMessage shows nothing but still records the key as the last message.
     */
    var shouldNotShowError = false

    var imageBytes: ByteArray? = null

    /**
     * With restrictFocusToMainView false every touch focuses at its point, so event must then be
     * non-null; otherwise only ACTION_DOWN counts, focusing at the point inside mainView and at
     * mainView's centre outside it.
     */
    fun handleTouch(view: View, event: MotionEvent?): Boolean {
        view.performClick()

        // == false treats a null binding value like true, so the restricted branch is the default.
        if (binding.restrictFocusToMainView == false) {
            focusAtPoint(event!!.x, event.y)
        } else {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                val x = event.x
                val y = event.y

                val viewLeft = mainView.x
                val viewRight = mainView.x + mainView.width
                val viewTop = mainView.y
                val viewBottom = mainView.y + mainView.height

                // Example: mainView at x 100 and 500 wide covers 100 to 600, so a touch at x 650
                // focuses on the centre instead.
                val touchedInsideView =
                    (x >= viewLeft && x <= viewRight && y >= viewTop && y <= viewBottom)

                if (touchedInsideView)
                    focusAtPoint(event.x, event.y)
                else
                    focusOnCenter()
            }
        }
        // performClick above keeps click and accessibility handling in line with the touch; the
        // result of onTouchEvent tells the framework whether the view consumed the event.
        return view.onTouchEvent(event)
    }

    /**
     * Second half of the document capture after selectBestFrame's 500 ms delay: the chosen frame
     * goes to onImageCaptured at once and the shutter flash follows in a main-thread coroutine.
     */
    fun handleDocPostDetection() {
        SPUtils.printLog(TAG, "before show image")
        bestBitmap?.let { onImageCaptured(it) }
        binding.imgSelfieCapturedIcon.setBackgroundResource(R.drawable.sp_capture_icon)

        lifecycleScope.launch(Dispatchers.Main) {
            docPostDetectionStep()
        }
    }

    /**
     * Maps a check key to a translated message; a key equal to the given previous message, or any
     * key while shouldNotShowError is set, changes nothing but the stored key.
     */
    fun showErrorMessage(currentMessage: String, lastErrorMessage: String) {
        if (currentMessage != lastErrorMessage && !shouldNotShowError) {
            errorLayout.visibility = View.VISIBLE

            // An empty key leaves the layout visible with its earlier text, since the text is only
            // set by the branches below.
            if (activity != null && currentMessage.isNotEmpty()) {

                // Fades the error layout in over 250 ms after a 20 ms offset each time a new key
                // arrives.
                val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 250
                animation.startOffset = 20
                animation.repeatMode = Animation.REVERSE
                errorLayout.startAnimation(animation)

                // Keys are read against the face list when currentSelectedDoc is face and the
                // document list otherwise; an unknown key in either list hides the layout.
                if (viewModel.currentSelectedDoc.value == "face") {

                    when (currentMessage) {

                        "keep_your_face_still_for_a_second" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(
                                viewModel.jsonPhrases, "1799")
                        }

                        "closed_eye" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "3138")
                        }

                        "face_hidden" -> {
                            // face_hidden shares phrase 2371 with face_not_real and
                            // face_not_in_oval below.
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2371")
                        }

                        "hold_still" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "3683")
                        }

                        "face_too_far" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2373")
                        }

                        "face_forward" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2796")
                        }

                        "face_not_clear", "blurred_face" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2372")
                        }

                        "face_not_real", "face_not_in_oval" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2371")
                        }

                        "angle_issue" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2374")
                        }

                        else -> {
                            errorLayout.visibility = View.GONE
                        }
                    }

                } else {
                    when (currentMessage) {
                        "blurred_document" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2368")
                            // A blurred document also asks the camera to refocus on the centre of
                            // the frame.
                            focusOnCenter()
                        }

                        "side_touching" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2365")
                        }

                        "document_too_far" -> {
                            errorTextView.text = SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "2367")
                        }

                        "missing_corners", "corners_missing" -> {
                            // When is90744SettingWithArabicLanguage holds, a fixed Arabic text is
                            // shown in place of phrase 3376.
                            val corner_missing_text =
                                if (SPUtils.is90744SettingWithArabicLanguage(viewModel))
                                    "يرجى محاذاة الهوية داخل الاطار"
                                else
                                    SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "3376")
                            errorTextView.text = corner_missing_text
                        }

                        "BACK_SIDE" -> {
                            // restartCapture passes documentSide itself as the key, so these two
                            // cases show the side to capture; with documentSide BACK_SIDE and
                            // documentType id_card, {0} in phrase 1313 becomes id_card.
                            errorTextView.text =
                                SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "1313").replace(
                                    "{0}", viewModel.documentType
                                )
                        }

                        "FRONT_SIDE" -> {
                            errorTextView.text =
                                SPUtils.fetchPhraseAgainstID(viewModel.jsonPhrases, "1312").replace(
                                    "{0}", viewModel.documentType
                                )
                        }

                        else -> {
                            errorLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Stored even when the message was skipped, so the next identical key is skipped too.
        this.lastErrorMessage = currentMessage
    }

    fun hideFlipView() {
        // removeCallbacksAndMessages(null) empties the whole handler, cancelling the pending
        // seven-second hide posted by showFlipAnimation.
        flipView.visibility = View.GONE
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * State 1 is the yellow neutral frame, 2 the green accepted frame and 3 the red declined
     * frame; any other value keeps the yellow defaults and leaves hasFaceDetected as it was.
     */
    fun changeAutoCaptureOverlayColor(currentState: Int) {
        var finalColor = Color.parseColor("#FAD92B")
        var background = R.drawable.sp_yellow_oval
        when (currentState) {
            1 -> {
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor yellow")
                binding.imgSelfieText.setIsErrorState(false)
                binding.imgSelfieText1.setIsErrorState(false)
                hasFaceDetected = false
                finalColor = Color.parseColor("#FAD92B")
                background = R.drawable.sp_yellow_oval
            }

            2 -> {
                hasFaceDetected = true
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor green")
                finalColor = Color.parseColor("#0d997b")
                background = R.drawable.sp_green_oval
            }

            3 -> {
                // The selfie texts switch to their error style only before an image has been
                // captured.
                if (!hasImageCaptured) {
                    binding.imgSelfieText.setIsErrorState(true)
                    binding.imgSelfieText1.setIsErrorState(true)
                }
                hasFaceDetected = true
                finalColor = Color.parseColor("#EF5350")
                background = R.drawable.sp_red_oval
                SPUtils.printLog(TAG, "changeAutoCaptureOverlayColor red")
            }
        }

        // The background and text colour are applied later in a main-thread coroutine, where
        // overlayColorStep drops them if the fragment is detached or mainView is unset.
        lifecycleScope.launch(Dispatchers.Main) {
            overlayColorStep(background, finalColor)
        }
    }

    /**
     * Expects an Int animator, the width counterpart of onMainViewHeightUpdate.
     */
    fun updateMainViewWidth(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        val layoutParams = mainView.layoutParams
        layoutParams.width = animatedValue
        mainView.layoutParams = layoutParams
    }

    /**
     * Set on the main thread when a liveness decline is first shown; while set, later declines are
     * neither logged nor shown.
     */
    var isFaceErrorShown = false

    var captureCountdownSeconds = 0

    var captureCompleted = false

    /**
     * Declined face answers since the last accepted one; at three the oval is restored and turned
     * red.
     */
    var faceFailureCount = 0

    /**
     * True from the moment the NFC screen is started, false again whenever handleNfcResponse skips
     * the NFC flow.
     */
    var isNfcStarted = false

    var autoCaptureJob: Job? = null

    /**
     * Size of mainView just before the first enlargement, restored by decreaseFaceOvalSize.
     */
    var faceOvalWidth = 0

    var faceOvalHeight = 0

    var isFaceOvalIncreased = false

    var isFaceProofTaken = false

    /**
     * When true the dates from mrz_info go to the NFC screen unchanged instead of being shortened
     * to six digits.
     */
    var skipDateConversion = false

    var isFlashOn = false

    /**
     * Gates the logging and display of liveness declines in handleSocketResponseInFaceService.
     */
    var isLivenessCheck = false

    /**
     * Also reached as allowedDocumentTypes, which toBitmap uses to limit the address service to
     * these four types.
     */
    val validDocumentTypes = arrayOf(
        "id_card",
        "passport",
        "driving_license",
        "credit_or_debit_card"
    )

    /**
     * Upper bound, in seconds, for autoCaptureTimer's counter.
     */
    var captureTimeoutMax = 60

    var captureSide = "FRONT_SIDE"

    var hasFrontCapture = true

    var proofTypeRequired = ""

    /**
     * Starts true; handleSocketOpen clears it through updateSocketState and handleSocketFailure
     * sets it again.
     */
    var isSocketDisconnected = true

    var matchScore = "0"

    var livenessScore = "0"

    val capturedFrames = ArrayList<Any?>()

    /**
     * Counts from 1 and stops when the count reaches captureTimeoutMax; with 60 that is 59
     * one-second delays. The job lives in lifecycleScope and is kept in autoCaptureJob so it can
     * be cancelled.
     */
    fun autoCaptureTimer() {
        var elapsedSeconds = 1
        var isTimerStopped = false
        autoCaptureJob = lifecycleScope.launch {
            while (!isTimerStopped) {
                delay(1000L)
                elapsedSeconds++
                if (elapsedSeconds >= captureTimeoutMax) {
                    isTimerStopped = true
                }
            }
        }
        // launch does not wait for the loop, so this clears proofTypeRequired straight away, not
        // when the timer ends.
        proofTypeRequired = ""
    }

    fun configureMLSocket() {
        // OkHttp calls these listener methods on its own thread, so open, message and failure
        // handling is moved to the main thread where it touches views; closing and closed are
        // called in place.
        AutoCaptureSocketConnectionHandler.connect(
            mainViewModel,
            lifecycleScope,
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    lifecycleScope.launch(Dispatchers.Main) { handleSocketOpen() }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    lifecycleScope.launch(Dispatchers.Main) { handleSocketMessage(text) }
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // t.message may be null, in which case toString() passes the text "null".
                    lifecycleScope.launch(Dispatchers.Main) { handleSocketFailure(t.message.toString()) }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    handleSocketClosing(reason)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    handleSocketClosed(reason)
                }
            }
        )
    }

    /**
     * Puts the face attempt back to the start: scores and frame count are cleared, an enlarged
     * oval is restored to the saved size in the red state, and after a second a new frame is
     * requested unless the face proof is already taken.
     */
    suspend fun decreaseFaceOvalSize() {
        bitmapScores.clear()
        frameCount = 0
        if (isFaceOvalIncreased) {
            // Restore the original oval size
            setFaceOvalSize(faceOvalWidth, faceOvalHeight)
            changeOvalState(3)
            isFaceOvalIncreased = false
            // The one-second wait happens only after a restore, letting the shrink be seen before
            // the next frame is requested.
            delay(1000L)
            logCaptureEvent("Face oval Decrease")
        }
        if (!isFaceProofTaken) {
            captureNextFrame()
        }
        // The timer text is shown again in a separate main-thread coroutine.
        lifecycleScope.launch(Dispatchers.Main) {
            tvAutoCaptureTimer.visibility = View.VISIBLE
        }
    }

    fun enableDisableCaptureButton(enabled: Boolean) {
        // Both the view and the binding variable are set so the layout's bound state matches the
        // button's own enabled flag.
        autoCaptureBinding.captureButton.isEnabled = enabled
        autoCaptureBinding.setCaptureEnabled(enabled)
    }

    /**
     * Starts the NFC chip read only when the answer's result is true and mrz_info holds a document
     * number, birth date and expiry date with none of their valid_* flags false; otherwise, and on
     * any exception, it logs SPMOB101, turns NFC loading off and re-enables capture.
     */
    fun handleNfcResponse(response: JSONObject) {
        try {
            // isUsaDocument looks at the whole answer: valid_mrz at its top level, or
            // response.predictions.country_code.
            val isUsa = isUsaDocument(response)
            SPUtils.printLog(TAG, "NFC ml response  $response")
            // A missing response or mrz_info throws here and takes the catch path below.
            val mrzInfo = response.getJSONObject("response").getJSONObject("mrz_info")
            if (response.getString("result").equals("true", ignoreCase = true)
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "document_number")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "dob")
                && SPUtils.keyExistAndNotEmpty(mrzInfo, "expiry_date")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_document_number")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_dob")
                && SPUtils.keyExistAndNotFalse(mrzInfo, "valid_expiry_date")
            ) {
                lifecycleScope.launch(Dispatchers.Main) {
                    enableDisableCaptureButton(false)
                }
                // The NFC screen is looked up by name, so when that class is absent at run time
                // Class.forName throws and the catch skips the NFC flow; isNfcEligible checks for
                // the same class beforehand.
                val intent = Intent(requireActivity(), Class.forName("nfc.shuti.sdk.nfc.NFCActivity"))
                val docNumber = mrzInfo.getString("document_number")
                var dob = mrzInfo.getString("dob")
                var expiry = mrzInfo.getString("expiry_date")
                // Example: 1990-05-17 becomes 19900517 and then 900517; a date with fewer than two
                // characters after removing dashes throws and takes the catch path.
                if (!skipDateConversion) {
                    // yyyy-MM-dd to yyMMdd
                    dob = dob.replace("-", "").substring(2)
                    expiry = expiry.replace("-", "").substring(2)
                }
                val nfcData = JSONObject()
                nfcData.put("docNumber", docNumber)
                nfcData.put("expiry", expiry)
                nfcData.put("dob", dob)
                // SPMOB102 carries the same three values that go to the NFC screen.
                SocketIOManager.sendEvent("SPMOB102", nfcData.toString())
                intent.putExtra("docNumber", docNumber)
                intent.putExtra("expiry", expiry)
                intent.putExtra("isUsa", isUsa)
                intent.putExtra("isPassport", mainViewModel.selectedDocumentType == "passport")
                intent.putExtra("dob", dob)
                intent.putExtra("country_name", mainViewModel.countryName)
                intent.putExtra("darkmode", false)
                intent.putExtra("hide_nfc", DataClass.configObject.hideNfc)
                intent.putExtra("nfc_response", response.getJSONObject("response").toString())
                // The phrases must be Serializable to go in the intent; a failed cast also ends in
                // the catch.
                intent.putExtra("phrases", SPUtils.nfcPhrases(mainViewModel, isUsa) as Serializable)
                SPUtils.printLog(TAG, SPUtils.nfcPhrases(mainViewModel, isUsa).toString())
                isNfcStarted = true
                // 23424 equals NFC_REQUEST_CODE, which onActivityResult checks before reading the
                // NFC result.
                startActivityForResult(intent, 23424)
                SPUtils.printLog(TAG, "startActivityForResult called")
                // Returning here keeps the skip logging below for the failure cases only.
                return
            }
            SocketIOManager.sendEvent(
                "SPMOB101",
                "One of the document, date of birth (DOB), or expiry is invalid. -> skip the NFC flow"
            )
            isNfcStarted = false
            // The view changes are posted to the main thread whichever thread delivered the NFC
            // answer.
            lifecycleScope.launch(Dispatchers.Main) {
                autoCaptureBinding.nfcLayout.setIsNfcLoading(false)
                enableDisableCaptureButton(true)
            }
        } catch (e: Exception) {
            SocketIOManager.sendEvent("SPMOB101", "Exception: ${e.message}. -> skip the NFC flow")
            SPUtils.printLog(TAG, e.message.toString())
            isNfcStarted = false
            lifecycleScope.launch(Dispatchers.Main) {
                autoCaptureBinding.nfcLayout.setIsNfcLoading(false)
                enableDisableCaptureButton(true)
            }
        }
    }

    fun handleSocketClosed(message: String) {
    }

    fun handleSocketClosing(message: String) {
    }

    fun handleSocketFailure(message: String) {
        // The oval goes back to the neutral yellow state; sendProofToML decides on reconnecting
        // from the connection handler's own flags, not from this field.
        isSocketDisconnected = true
        changeOvalState(1)
    }

    fun handleSocketMessage(message: String) {
        // reqResponse is shared state: the handlers called next read it, so it must be assigned
        // before they run. A message that is not JSON throws here.
        reqResponse = JSONObject(message)
        // Reading error_key first makes any answer without that key throw before it is routed.
        reqResponse.getString("error_key")
        // Routing goes by currentServiceLiveData: face answers go to the oval logic, every other
        // service to handleResponse.
        if (mainViewModel.currentServiceLiveData.value == "face") {
            handleSocketResponseInFaceService()
            return
        }
        handleDocumentSocketResponse()
    }

    fun handleSocketResponseInFaceService() {
        reqResponse.getString("error_key")
        // On an accepted answer the failure count restarts, and increaseFaceOvalSize decides
        // whether the face is large enough and counts the frame; once the face proof is taken,
        // accepted answers change nothing.
        if (reqResponse.getString("result").equals("true", ignoreCase = true)) {
            if (!isFaceProofTaken) {
                faceFailureCount = 0
                increaseOrDecreaseFaceOval(true)
                changeOvalState(2)
            }
        } else {
            // Example: the first two declines in a row each ask for a new frame; the third
            // restores an enlarged oval and turns it red, and decreaseFaceOvalSize asks for the
            // next frame itself. Only an accepted answer resets the count, so a fourth decline
            // does the same again.
            faceFailureCount++
            if (!isFaceErrorShown && isLivenessCheck) {
                try {
                    val responseMessage = reqResponse.getString("message")
                    // Declines whose message mentions accepted are not treated as liveness errors.
                    if (!responseMessage.contains("accepted")) {
                        val errorKey = reqResponse.getString("error_key")
                        SPUtils.printLog(TAG, "liveness ml error $errorKey")
                        logCaptureEvent("Face Decline: $errorKey")
                        lifecycleScope.launch(Dispatchers.Main) {
                            isFaceErrorShown = true
                            errorLayout?.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // After three failed responses the oval goes back to its original size
            if (faceFailureCount >= 3) {
                increaseOrDecreaseFaceOval(false)
                changeOvalState(3)
            } else {
                captureNextFrame()
            }
        }
    }

    /**
     * Both directions run in a main-thread coroutine because they resize mainView and may suspend
     * on delays; isFaceOvalIncreased is set before enlarging so a later shrink knows to restore.
     */
    fun increaseOrDecreaseFaceOval(increase: Boolean) {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                if (increase) {
                    isFaceOvalIncreased = true
                    increaseFaceOvalSize()
                } else {
                    decreaseFaceOvalSize()
                }
            }
        } catch (e: Exception) {
            e.message
            SPUtils.printLog(TAG, "is face proof taken")
            tvAutoCaptureTimer.visibility = View.GONE
        }
    }

    var frameJson: JSONObject? = null

    /**
     * "1", together with the face service and an automatic capture, makes isDirectUpload true.
     */
    var directUploadSetting: String? = null

    /**
     * While true, sendFrameToNsSocket sends nothing.
     */
    var isCapturePaused = false

    /**
     * Accepted face frames in the enlarged oval since the last rejection; reaching the required
     * count accepts the face.
     */
    var faceFrameCount = 0

    /**
     * The full uncropped frame behind the last frame sent for checking, set in uploadProofToML; a
     * manual capture uses it unless the camera is zoomed.
     */
    var completeFrame: Bitmap? = null

    /**
     * Above 1.0 a manual capture takes the preview's bitmap rather than completeFrame.
     */
    var zoomRatio = 0.0

    /**
     * The frame last sent for checking or taken by a manual capture; increaseFaceOvalSize scores
     * it and processBestFrame falls back to it.
     */
    var latestBitmap: Bitmap? = null

    var largeOvalRetryCount = 0

    var faceTooFarMessage: String? = null

    /**
     * Set by the capture button and cleared when the checks accept a face; while set,
     * isDirectUpload is false.
     */
    var isManualCapture = false

    /**
     * Marks both layouts' sockets open and logs which capture starts: SPMOB32 for a back side,
     * otherwise SPMOB28 when serviceName is face and SPMOB30 for the rest.
     */
    fun handleSocketOpen() {
        SPUtils.printLog(TAG, "ML Socket open")
        binding.faceLayout.setIsSocketOpen(true)
        binding.documentLayout.setIsSocketOpen(true)
        updateSocketState(true)
        if (documentSide == "BACK_SIDE") {
            SocketIOManager.sendEvent("SPMOB32", "")
            return
        }
        val eventCode = if (viewModel.serviceName.value == "face") "SPMOB28" else "SPMOB30"
        SocketIOManager.sendEvent(eventCode, "")
    }

    /**
     * Same effect as hideFlipView.
     */
    fun hideFlipAnimation() {
        flipView.visibility = View.GONE
        handler?.removeCallbacksAndMessages(null)
    }

    fun hideZoomView() {
        // The view model's zoom is reset along with hiding the view; BackPressCallback calls this
        // while the zoom view is visible.
        viewModel.resetZoom()
        binding.setShowZoomView(false)
    }

    suspend fun increaseFaceOvalSize() {
        // Active liveness accepts a single good frame, passive liveness needs three
        val requiredFrames = if (DataClass.configObject.active_liveness) 1 else 3
        // Only the first accepted answer per layout reports face_too_far, saves the current oval
        // size and animates to boxWidth by boxHeight; setCameraLayout and resetState clear
        // faceTooFarSent again.
        if (!faceTooFarSent) {
            reportEvent("face_too_far", faceTooFarMessage)
            faceOvalWidth = mainView.layoutParams.width
            faceOvalHeight = mainView.layoutParams.height
            resizeFaceOval(boxWidth, boxHeight)
            faceTooFarSent = true
            logFaceEvent("Face oval increase")
        }
        // Items 2 and 3 of face_points are compared with the crop's width and height as the face's
        // right and bottom edges, parsed through toString().toInt(), so a value such as 12.5
        // throws NumberFormatException.
        val faceRight = reqResponse.getJSONArray("face_points").get(2)
        val faceBottom = reqResponse.getJSONArray("face_points").get(3)
        // croppedBitmap is the frame that was sent, set in uploadProofToML, so the edges and the
        // size refer to the same image.
        val width = croppedBitmap!!.width
        val faceRightValue = faceRight.toString().toInt()
        val height = croppedBitmap!!.height
        val faceBottomValue = faceBottom.toString().toInt()
        if (DataClass.configObject.active_liveness) {
            // Example: for a 600 by 800 crop the face must reach x 504 and y 720 to count as
            // filling the oval.
            val faceFillsOval = faceRightValue >= width * 0.84 && faceBottomValue >= height * 0.9
            // The frame is also rejected while mainView still has livenessBoxWidth, as at the
            // first accepted answer when the enlargement animation has only just started.
            if (!faceFillsOval || mainView.layoutParams.width == livenessBoxWidth) {
                logFaceEvent("Large oval but face is not 70%")
                SPUtils.printLog(TAG, "Large oval but face is not 70% count $largeOvalRetryCount")
                largeOvalRetryCount++
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.faceLayout.setIsFaceAligned(false)
                }
                // A rejection drops the counted frames and their scores, so the required frames
                // must be accepted one after another in the large oval.
                faceFrameCount = 0
                bitmapScores.clear()
                // Once faceAccepted is set, a rejection asks for no new frame.
                if (!faceAccepted) {
                    if (!faceTooFarSent) {
                        delay(1000L)
                    }
                    requestNextFrame()
                }
                return
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.faceLayout.setIsFaceAligned(true)
        }
        // An accepted frame is scored with its clear_conf; example: with passive liveness, frames
        // scoring 0.7, 0.9 and 0.8 are collected and processBestFrame picks the 0.9 one.
        largeOvalRetryCount = 0
        faceFrameCount++
        val clearConf = reqResponse.getString("clear_conf")
        bitmapScores[latestBitmap!!] = clearConf.toDouble()
        // Compared with ==, so accepted frames after the target is reached only ask for more
        // frames instead of accepting again.
        if (faceFrameCount == requiredFrames) {
            logFaceEvent("Face accept")
            isManualCapture = false
            faceAccepted = true
            processBestFrame()
        } else {
            requestNextFrame()
        }
    }

    /**
     * Shows the guideline sheet; dismissing it clears isCaptureStopped and its start action
     * requests the next frame to be checked.
     */
    fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val instructionSheet = BottomSheetInstructionDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("GUIDE_LINE_TYPE", true)
        bundle.putBoolean("IS_FIRST_TIME", isFirstTime)
        instructionSheet.arguments = bundle
        instructionSheet.show(parentFragmentManager, "InstructionBottomSheet")
        // The callbacks are set after show(), which commits its transaction asynchronously, so
        // they are in place before the sheet is created.
        instructionSheet.onDismissCallback = {
            isCaptureStopped = false
        }
        instructionSheet.onStartCallback = {
            requestNextFrame()
        }
    }

    fun isDirectUpload(): Boolean {
        // All three must hold: face service, a setting of "1", and no manual capture.
        return viewModel.serviceName.value == "face" && directUploadSetting == "1" && !isManualCapture
    }

    /**
     * Chooses the bitmap for a manual capture and hands it to processBestFrame, which prefers the
     * best-scored bitmap in bitmapScores when there is one, so the pressed frame is used only when
     * nothing has been scored.
     */
    fun onCaptureButtonClicked() {
        // captureCountdown is set to 10 before the capture starts.
        captureCountdown = 10
        SPUtils.printLog(TAG, "onCaptureButtonClicked completeFrame.isInitialized")
        isManualCapture = true
        // completeFrame is used when it exists and the zoom ratio is at most 1.0; example:
        // zoomRatio 1.5 takes the preview bitmap path below.
        if (completeFrame != null && !(zoomRatio > 1.0)) {
            // Document services use the cropped frame in crop mode and the full frame otherwise;
            // face and consent always take the full frame.
            val bitmap: Bitmap?
            if (viewModel.serviceName.value != "face" && viewModel.serviceName.value != "consent") {
                val cropped = croppedBitmap
                if (binding.isCropMode == true && cropped != null) {
                    bitmap = cropped
                } else {
                    // In crop mode the capture waits until a cropped frame exists
                    if (binding.isCropMode == true && croppedBitmap == null) {
                        // In crop mode with no cropped frame yet the press does nothing:
                        // latestBitmap is left unchanged and no capture starts.
                        return
                    }
                    bitmap = completeFrame
                }
            } else {
                bitmap = completeFrame
            }
            latestBitmap = bitmap
            SPUtils.printLog(TAG, "onCaptureButtonClicked croppedBitmap.isInitialized")
        } else {
            // SPMOB27 records that the image came from the preview rather than an analysed frame.
            SocketIOManager.sendEvent("SPMOB27", "Capture From Preview")
            val bitmap = binding.previewView.bitmap
            if (bitmap != null) {
                if (viewModel.serviceName.value != "face" && viewModel.serviceName.value != "consent"
                    && binding.isCropMode == true
                ) {
                    // A preview bitmap of zero height is not cropped, so latestBitmap keeps any
                    // earlier frame, which the check below then captures.
                    if (bitmap.height <= 0) {
                        SPUtils.printLog(TAG, "onCaptureButtonClicked Capture From Preview return")
                    } else {
                        latestBitmap = cropBitmap(bitmap)
                    }
                } else {
                    latestBitmap = bitmap
                }
            }
        }
        // A latestBitmap left over from earlier also passes this check.
        if (latestBitmap != null) {
            SPUtils.printLog(TAG, "onCaptureButtonClicked latestBitmap.isInitialized")
            lifecycleScope.launch {
                processBestFrame()
            }
            // The button is disabled and hidden so a second press cannot start another capture.
            binding.captureButton.isEnabled = false
            binding.setShowCaptureButton(false)
        }
    }

    fun onFlashClicked() {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo != null && cameraInfo.hasFlashUnit()) {
            val torchState = camera!!.cameraInfo.torchState.value
            // OFF turns the torch on; ON or an unknown (null) state turns it off. The flash icon
            // follows the request, not a confirmed torch state.
            if (torchState != null && torchState == TorchState.OFF) {
                camera!!.cameraControl.enableTorch(true)
                binding.flashButton.setImageResource(R.drawable.sp_ic_flash_on_white)
                return
            }
            camera!!.cameraControl.enableTorch(false)
            binding.flashButton.setImageResource(R.drawable.sp_ic_flash_off_white)
        }
    }

    /**
     * Dims the whole screen to 30 % opacity for 100 ms as a shutter effect.
     */
    fun playShutterFlash() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.root.alpha = 0.3f
            delay(100L)
            binding.root.alpha = 1f
        }
    }

    /**
     * Needs frontEncodedImage, the quality-70 front JPEG from setImageAfterCapture; without it
     * nothing is sent and nothing is submitted. With it, text recognition may run on latestBitmap,
     * and a new NFC WebSocket is opened that receives the image.
     */
    fun processNfc() {
        val imageBase64 = frontEncodedImage
        if (imageBase64 != null) {
            val bitmap = latestBitmap
            if (bitmap != null) {
                // The ML Kit module is optional, so it is looked up by reflection
                try {
                    // The class and its two methods are found by reflection; when either is absent
                    // at run time one of the catches below logs it and the NFC socket step still
                    // runs.
                    val mlKitClass = Class.forName("nfc.shuti.sdk.util.MlKitManager")
                    val getInstanceMethod = mlKitClass.getMethod("getInstance")
                    val mlKitManager = getInstanceMethod.invoke(null)
                    if (mlKitManager != null) {
                        val startTextRecognition = mlKitClass.getMethod(
                            "startTextRecognition",
                            Bitmap::class.java,
                            Function1::class.java
                        )
                        // The recognition result is not read; the callback only logs. A Kotlin
                        // lambda of one argument implements Function1, matching the looked-up
                        // parameter type.
                        val itemClickListener: (Any?) -> Unit = { _ ->
                            SPUtils.printLog(TAG, "Text recognition finished")
                        }
                        lifecycleScope.launch(Dispatchers.IO) {
                            startTextRecognition.invoke(mlKitManager, bitmap, itemClickListener)
                        }
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
            }
            // handleNfcResponse turns this loading state off again when it skips the NFC flow.
            binding.nfcLayout.setIsNfcLoading(true)
            SocketIOManager.sendEvent("SPMOB37", "NFC Socket emit")
            // A null answer means the read timed out or the socket dropped: the proof goes without it.
            val responseListener: (JSONObject?) -> Unit = { response ->
                SPUtils.printLog(TAG, "NFC response received")
                if (response != null) handleNfcResponse(response) else submitCapturedProof()
            }
            // The handler's state is reset before each connection so a closed or finished session
            // does not carry over; the listener must be set before newWebSocket, since that
            // handler object is the socket's listener.
            try {
                NfcConnectionHandler.isClosed = false
                NfcConnectionHandler.status = "idle"
                NfcConnectionHandler.responseListener = responseListener
                // A fresh client with no cache, plus no-cache headers, so the /nfc connection is
                // not answered from a stored response.
                NfcConnectionHandler.webSocket = OkHttpClient().newBuilder().cache(null).build()
                    .newWebSocket(
                        Request.Builder().addHeader("Cache-Control", "no-cache")
                            .cacheControl(CacheControl.Builder().noCache().build())
                            .url(ServerSettings.webSocketUrl() + "/nfc").build(),
                        NfcConnectionHandler
                    )
                NfcConnectionHandler.sendImage(imageBase64)
            } catch (e: Exception) {
                SPUtils.printLog("$NFC_TAG connect", e.message.toString())
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes off the camera-state observer that bindCameraProvider adds.
     */
    fun removeObservers() {
        camera?.cameraInfo?.cameraState?.removeObservers(this)
    }

    /**
     * Returns the input itself for 0 degrees or when memory runs out, and a new bitmap otherwise;
     * example: 90 degrees on 640x480 gives 480x640.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        if (degrees != 0f) {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            return try {
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                bitmap
            }
        }
        return bitmap
    }

    fun selectDot(position: Int) {
        // Null entries are skipped; exactly one non-null dot gets the theme colour when position
        // is in range.
        for (i in dots.indices) {
            val dot = dots[i]
            if (dot != null) {
                if (i == position) {
                    BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                } else {
                    BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                }
            }
        }
    }

    /**
     * Each frame is JPEG at quality 50, Base64 without line breaks, sent with request_id, frame
     * and service_name; nothing is sent while capture is stopped or paused.
     */
    fun sendFrameToNsSocket(bitmap: Bitmap) {
        if (!isCaptureStopped && !isCapturePaused) {
            frameJson = JSONObject()
            frameStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, frameStream!!)
            val encodedFrame = Base64.encodeToString(frameStream!!.toByteArray(), Base64.NO_WRAP)
            frameJson?.let {
                it.put("request_id", viewModel.requestId)
                it.put("frame", encodedFrame)
                it.put("service_name", viewModel.serviceName.value)
            }
            NsServiceSocketConnectionHandler.sendFrame(frameJson!!)
        }
    }

    /**
     * Only the full-screen flag reaches the binding, through updateCameraLayout.
     */
    fun setCameraLayout(isFace: Boolean, isFullScreen: Boolean) {
        updateCameraLayout(isFullScreen)
    }

    fun stopCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            // get() on the provider future runs on the main thread; unbindAll releases every use
            // case bound through the process camera provider, whichever lifecycle it was bound to.
            ProcessCameraProvider.getInstance(requireContext()).get().unbindAll()
        }
    }

    // Document types that address proofs are checked for
    val allowedDocumentTypes: Array<String> = validDocumentTypes

    /**
     * Assigned in setCameraLayout from the document or face layout; errorTextView reads it, so
     * showErrorMessage must not run before the first setCameraLayout.
     */
    lateinit var errorText: TextView

    // Crops the last captured frame and, when allowed, starts the capture and the NS frame upload.
    fun toBitmap() {
        // An address of any type outside allowedDocumentTypes does nothing here; consent neither
        // crops nor captures; face and the other documents crop capturedBitmap to the frame into
        // pendingFrontBitmap.
        SPUtils.printLog(TAG, "to bitmap function")
        val service = viewModel.currentService.value
        val isAddress = service == "address"
        val isFace = service == "face"
        val isConsent = service == "consent"
        if (!isAddress || viewModel.selectedDocumentType in allowedDocumentTypes) {
            if (capturedBitmap != null) {
                val shouldCapture = when {
                    isFace -> {
                        pendingFrontBitmap = cropBitmap(capturedBitmap!!)
                        true
                    }
                    isConsent -> false
                    else -> {
                        if (isAddress && viewModel.selectedDocumentType in allowedDocumentTypes) {
                            pendingFrontBitmap = cropBitmap(capturedBitmap!!)
                        } else {
                            pendingFrontBitmap = cropBitmap(capturedBitmap!!)
                        }
                        true
                    }
                }
                // The checks start once per run: captureImage sets isAutoCaptureRunning while the
                // socket is connected, and errorSuppressed stops new starts after an image is
                // taken.
                if (!errorSuppressed && shouldCapture && isCameraReady && !isAutoCaptureRunning) {
                    captureImage()
                }
                // focusLocked lets this step run once until setCameraLayout or onResume clears it.
                if (!DataClass.disableNsFrame && !focusLocked) {
                    focusLocked = true
                    lifecycleScope.launch {
                    }
                }
            }
        }
    }

    /**
     * Converts a YUV_420_888 camera image to JPEG at quality 100; any other format makes
     * toYuvImage throw, and that, like a compression IOException, returns null.
     */
    fun toJpegImage(image: Image): ByteArray? {
        val width = image.width
        val height = image.height
        val yuvImage = try {
            toYuvImageFast(image)
        } catch (e: Exception) {
            SPUtils.printLog("toJpegImage", "YUV conversion failed: " + e.message)
            null
        }
        if (yuvImage == null) {
            SPUtils.printLog("toJpegImage", "toYuvImageFast returned null")
            return null
        }
        return try {
            // use closes the stream even when compressToJpeg throws.
            ByteArrayOutputStream().use { stream ->
                yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, stream)
                stream.toByteArray()
            }
        } catch (e: IOException) {
            SPUtils.printLog("toJpegImage", "JPEG compression failed: " + e.message)
            null
        }
    }

    /**
     * With passive liveness the oval always animates to boxWidth by boxHeight whatever the
     * targets; with active liveness it goes to the targets given. Width and height animate
     * together over one second.
     */
    fun animateFaceOval(targetWidth: Int, targetHeight: Int) {
        val finalWidth = if (DataClass.configObject.active_liveness) targetWidth else boxWidth
        val finalHeight = if (DataClass.configObject.active_liveness) targetHeight else boxHeight


        // Each animator writes its own dimension into the shared layoutParams and reassigns them
        // so a new layout pass is requested.
        val widthAnimator = ValueAnimator.ofInt(mainView.layoutParams.width, finalWidth).apply {
            addUpdateListener { animator ->
                val params = mainView.layoutParams
                params.width = animator.animatedValue as Int
                mainView.layoutParams = params
            }
        }
        val heightAnimator = ValueAnimator.ofInt(mainView.layoutParams.height, finalHeight).apply {
            addUpdateListener { animator ->
                val params = mainView.layoutParams
                params.height = animator.animatedValue as Int
                mainView.layoutParams = params
            }
        }

        widthAnimator.duration = 1000
        heightAnimator.duration = 1000
        widthAnimator.start()
        heightAnimator.start()

        lifecycleScope.launch {
        }
    }

    /**
     * The string is written as dimensionRatio on both the given view and previewFrame, so the
     * frame and the preview area share one ratio; reassigning layoutParams triggers the new
     * layout.
     */
    fun setConstraintTarget(view: View, anchorId: String) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.dimensionRatio = anchorId
        }.also {
            view.layoutParams = it
        }.also {
            (binding.previewFrame.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.dimensionRatio = anchorId
            }.also {
                binding.previewFrame.layoutParams = it
            }
        }
    }

    /**
     * Builds flag, two spaces, translated type, a slash and a side phrase. Passport and card types
     * choose by FRONT_SIDE; other document types use 1111 for BACK_SIDE and 1110 otherwise. A
     * service other than the three document ones leaves the text as it was.
     */
    fun setInstructionText(errorText: TextView) {
        val selectedCountryFlag = CountryFlags.getCountryFlag(viewModel.selectedCountry)
        val selectedDocument = SPUtils.getTranslationFromText(viewModel.selectedDocumentType, viewModel.selectedLanguage)
        val defaultInstruction = selectedCountryFlag + "  " + selectedDocument + " / " + (if (documentSide == "BACK_SIDE") {
            SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "1111")
        } else {
            SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "1110")
        })

        when (viewModel.currentService.value) {
            "document", "address", "document_two" -> {
                when (viewModel.selectedDocumentType) {
                    "passport" -> {
                        val instruction = if (documentSide == "FRONT_SIDE") {
                            selectedCountryFlag + "  " + selectedDocument + " / " + SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "3461")
                        } else {
                            selectedCountryFlag + "  " + selectedDocument + " / " + SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "3568")
                        }
                        errorText.text = instruction
                    }
                    "credit_or_debit_card" -> {
                        val instruction = if (documentSide == "FRONT_SIDE") {
                            selectedCountryFlag + "  " + selectedDocument + " / " + SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "8274")
                        } else {
                            selectedCountryFlag + "  " + selectedDocument + " / " + SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "8234")
                        }
                        errorText.text = instruction
                    }
                    else -> {
                        errorText.text = defaultInstruction
                    }
                }
            }
        }
    }

    /**
     * Clears both layouts' processing state and closes the check WebSocket with the normal-closure
     * code 1000 and the given reason.
     */
    fun closeSocket(reason: String) {
        binding.faceLayout.setIsProcessing(false)
        binding.docLayout.setIsProcessing(false)
        AutoCaptureSocketConnectionHandler.socket.close(1000, reason)
    }

     /**
      * Sets both dimensions at once, with no animation.
      */
     fun setMainViewSize(width: Int, height: Int) {
        val layoutParams = mainView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        mainView.layoutParams = layoutParams
    }

    /**
     * Starts a fresh capture for the current side: it resets the run's state, applies the
     * service's texts, picks the document or face layout and takes mainView, errorText,
     * errorLayout, flipView and the timer from it, then, when asked, reconnects the frame socket
     * and shows the instruction sheet.
     */
    fun setCameraLayout(isSocketConnectivityRequired: Boolean) {
        captureTimeoutSeconds = 60
        isCaptureActive = false
        isCaptureStopped = false
        captureJob = null
        bestScore = 0.0
        elapsedTime = 0
        binding.setTorchOn(false)
        lastPayload = JSONObject()
        SPUtils.printLog(TAG, "setCameraLayout $isSocketConnectivityRequired")

        // The state resets below only run while the fragment is attached; the layout choice after
        // them runs either way.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {

            }

            val collector = SensorCollector(requireActivity()) { score ->

            }

            lifecycleScope.launch(Dispatchers.Main) {
            }

            // Phrase 3294 is the hold-still text for a face with active liveness, phrase 3683 for
            // everything else.
            holdStillMessage = if (viewModel.currentService.value == "face" && DataClass.configObject.active_liveness) {
                SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "3294")
            } else {
                SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "3683")
            }

            autoCaptureList.clear()

            acceptedCount = 0
            captureActive = false
            hasFaceDetected = false
            isSideDetected = false
            faceAccepted = false
            faceTooFarSent = false
            val currentColor = AppColors
            binding.setColors(currentColor)
            binding.setFaceDetected(false)
            binding.setCaptureEnabled(true)
            SPUtils.setTestIdEnable(viewModel, true)
            binding.setLoading(false)
            binding.capturePreview.setIsVisible(false)
            captureRequested = false
            bitmapScores.clear()
            captureDone = false

            SocketIOManager.saveDetailedLog("SPMOB27", "Camera Screen")
            viewModel.updateLoadingState(false)
        }

        if (viewModel.currentService.value == "face") {
            lifecycleScope.launch {

            }
        }

        // Must run before the captureEnabled check below: it sets captureEnabled true for every
        // service except face, which selects the document layout.
        updateForService()

        if (binding.captureEnabled == true) {
            binding.docLayout.apply {
                setOverlayView(overlayView)
                setIsProcessing(false)
                // mainView and the other lateinit views are first assigned here; methods that read
                // them before the first setCameraLayout throw.
                mainView = flMain
                this@AutoCaptureFragment.errorText = errorText
                flipView = spLottieFlipAnimation
                flMain.visibility = View.VISIBLE
                tvAutoCaptureTimer = timerText
                this@AutoCaptureFragment.errorLayout = binding.docLayout.errorLayout
            }
        } else {
            binding.faceLayout.apply {
                mainView = flMain
                setOverlayView(overlayView)
                setIsProcessing(false)
                this@AutoCaptureFragment.errorText = errorText
                flMain.visibility = View.VISIBLE
                tvAutoCaptureTimer = timerText
                if (DataClass.configObject.active_liveness) {
                    // The active-liveness timer text is set to size 2.
                    tvAutoCaptureTimer.textSize = 2f
                }
                this@AutoCaptureFragment.errorLayout = binding.faceLayout.errorLayout
            }
        }

        // Hidden after the layout is picked so the new layout starts without an error showing.
        errorLayout.visibility = View.GONE
        if (this::tvAutoCaptureTimer.isInitialized) {
            tvAutoCaptureTimer.visibility = View.GONE
        }
        updateCaptureButtonState(false)
        pendingMessage = ""
        isFirstCapture = true
        viewModel.resetState()
        focusLocked = false
        analysisRunning = false
        captureRequested = false
        errorSuppressed = false
        // isCameraReady true lets toBitmap start the checks again.
        isCameraReady = true
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // Passports get a ratio of 1 here even on the first layout, where configureCamera could
        // not yet set it.
        if (viewModel.selectedDocumentType == "passport") {
            setConstraintTarget(mainView, "1")
        }

        // true from onViewCreated, processDocumentSide and the switch to the back side; the retake
        // button passes the value given to setupViews.
        if (isSocketConnectivityRequired) {
            if (!DataClass.disableNsFrame) {
                val lifecycleScope = lifecycleScope
                val NS_SOCKET_URL = ServerSettings.frameSocketUrl()
                val responseReceived: (String) -> Unit = { }
                try {
                    NsServiceSocketConnectionHandler.responseListener = responseReceived
                    NsServiceSocketConnectionHandler.coroutineScope = lifecycleScope

                    val client = OkHttpClient.Builder()
                        .addInterceptor { chain -> chain.proceed(chain.request()) }
                        .build()

                    // Websocket transport only, on path /v1.1, with the OkHttp client serving as
                    // both call and WebSocket factory.
                    val options = IO.Options().apply {
                        transports = arrayOf("websocket")
                        path = "/v1.1"
                        callFactory = client
                        webSocketFactory = client
                    }

                    // Listeners of any earlier socket are removed and it is disconnected before a
                    // new one is made, so only one frame socket listens at a time.
                    NsServiceSocketConnectionHandler.socket?.off()
                    NsServiceSocketConnectionHandler.socket?.disconnect()
                    // IO.socket throws URISyntaxException for a malformed URL, which is caught
                    // below; the connection itself is made asynchronously.
                    NsServiceSocketConnectionHandler.socket = IO.socket(NS_SOCKET_URL, options)

                    NsServiceSocketConnectionHandler.socket?.connect()

                    NsServiceSocketConnectionHandler.socket?.on("connect", NsServiceSocketConnectionHandler.onConnect)

                    NsServiceSocketConnectionHandler.socket?.on("disconnect", NsServiceSocketConnectionHandler.onDisconnect)

                    NsServiceSocketConnectionHandler.socket?.on("connect_error", NsServiceSocketConnectionHandler.onConnectError)

                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
            lifecycleScope.launch {
            }

            // The sheet appears only on the first layout after a reset: isAnimating stays true for
            // the back side and resetState clears it, so a retake shows it again.
            if (!isAnimating) {
                isAnimating = true
                val bottomSheet = BottomSheetInstructionDialogFragment()

                val args = Bundle().apply {
                    putBoolean("GUIDE_LINE_TYPE", true)
                    putBoolean("IS_FIRST_TIME", true)
                }
                bottomSheet.arguments = args

                bottomSheet.show(parentFragmentManager, "InstructionBottomSheet")

                bottomSheet.onStartCallback = {
                }

                bottomSheet.onDismissCallback = {
                }
                lifecycleScope.launch {
                }
            } else {
                captureJob = lifecycleScope.launch {
                }
                pendingMessage = ""
            }
        }


        // The face oval starts in the yellow state.
        if ((viewModel.currentService.value == "face" || binding.loading == true)) {
            if (viewModel.currentService.value == "face") {
                mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
            }
        }



        lifecycleScope.launch(Dispatchers.Main) {
        }


    }

    /** Text view that shows the hold-still message. */
    var autoCaptureTimerText: TextView? = null

    /**
     * Does nothing until showHoldStillMessage has set autoCaptureTimerText; true shows the timer
     * view and false hides it, with the visibility change posted to the main thread.
     */
    fun showHoldStillText(isFace: Boolean) {
        autoCaptureTimerText?.let { timerText ->
            timerText.text = holdStillMessage
            lifecycleScope.launch(Dispatchers.Main) {
                autoCaptureTimerText?.visibility = if (isFace) View.VISIBLE else View.GONE
            }
        }
    }

    fun adjustPreviewLayout() {
        // Bias 0 moves the bottom bar to the start of its constraints.
        binding.bottomBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            verticalBias = 0f
        }
        // Constrains the footer text to the bottom bar.
        binding.footerText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // -1 (UNSET) removes the footer's old anchor so it hangs only below the bottom bar, 10
            // dp down.
            bottomToTop = -1
            topToBottom = binding.bottomBar.id
            topMargin = SPUtils.getDp(10)
        }
    }

    /** Shows the captured image, then uploads it, switches to the back side, or shows the preview. */
    fun setImageAfterCapture(bitmap: Bitmap) {

        // Both sockets are closed first so no check answer or frame upload arrives for a capture
        // that is already taken.
        closeSocket("sp_sdk_captured")
        showHoldStillText(false)
        captureJob?.cancel()
        SocketIOManager.saveDetailedLog("SPMOB34", "Preview Screen")
        NsServiceSocketConnectionHandler.socket?.off()
        NsServiceSocketConnectionHandler.socket?.disconnect()
        errorLayout.visibility = View.GONE
        binding.footerText.visibility = View.GONE

        captureJob?.cancel()
        camera?.cameraControl?.enableTorch(false)
        binding.flashButton.setImageResource(R.drawable.sp_ic_flash_off_white)
        // errorSuppressed stops toBitmap from starting captures and handleResponse from showing
        // errors until setCameraLayout clears it.
        errorSuppressed = true

        var displayBitmap: Bitmap? = bitmap

        // Front-camera face images are mirrored horizontally, and the mirrored copy is also what
        // gets encoded and uploaded below.
        if (viewModel.currentServiceLiveData.value == "face") {
            val matrix = Matrix()
            matrix.preScale(-1f, 1f)

            // Create horizontally flipped bitmap
            displayBitmap = Bitmap.createBitmap(
                bitmap,
                0, 0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            displayBitmap?.let {
                binding.closeButton.setImageBitmap(it)
                binding.zoomController.setImageBitmap(it)
            }
        } else {
            // Set ORIGINAL (non-flipped) image
            binding.zoomController.setImageBitmap(bitmap)
        }

        val finalBitmap = displayBitmap ?: bitmap


        val byteArrayOutputStream = ByteArrayOutputStream()
        val previewStream = ByteArrayOutputStream()

        // The quality-70 preview stream becomes frontEncodedImage, which processNfc sends for the
        // chip read.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, previewStream)

        val currentMode = viewModel.currentServiceLiveData.value

        val isAddressMode = currentMode == "address" && binding.loading == false

        // Documents other than address always use 100; face, consent and address use 100 only with
        // highQualityRequired and 95 otherwise. Address with binding.loading true or null is not
        // treated as address mode and gets 100.
        val shouldUseMax = when {
            currentMode == "face" -> highQualityRequired
            currentMode == "consent" -> highQualityRequired
            isAddressMode -> highQualityRequired
            else -> true
        }

        val quality = if (shouldUseMax) 100 else 95

        finalBitmap.compress(
            Bitmap.CompressFormat.JPEG,
            quality,
            byteArrayOutputStream
        )

        val byteArray = byteArrayOutputStream.toByteArray()
        val previewByteArray = previewStream.toByteArray()

        // The side decides the fields: FRONT_SIDE fills capturedImageData, frontEncodedImage and
        // frontBitmap, BACK_SIDE fills backProofBase64 and backBitmap, and any other value stores
        // nothing. The auto-capture flag is "1" unless the button set captureRequested.
        if (documentSide == "FRONT_SIDE") {

            capturedImageData = Base64.encodeToString(byteArray, Base64.NO_WRAP)
            frontEncodedImage =
                Base64.encodeToString(previewByteArray, Base64.NO_WRAP)

            frontBitmap = finalBitmap

            autoCaptureValue = if (captureRequested) "0" else "1"

        } else if (documentSide == "BACK_SIDE") {

            backProofBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)

            backBitmap = finalBitmap

            additionalAutoCapture = if (captureRequested) "0" else "1"
        }

        // An automatic face capture is submitted straight away without the preview; a manual one
        // goes on to the preview.
        if (viewModel.currentServiceLiveData.value == "face" &&
            autoCaptureValue == "1" &&
            !captureRequested
        ) {
            binding.setTorchOn(true)
            submitCapturedProof()
            changeAutoCaptureOverlayColor(true)
            return
        }

        // A null entry in fieldMap counts as single-sided.
        val isMultiSideEnabled =
            viewModel.fieldMap[viewModel.lastServiceName] == true

        // Example: an id_card front with fieldMap true switches to BACK_SIDE and restarts the
        // layout with the socket; after the back capture backProofBase64 is no longer empty, so
        // the preview is shown instead.
        if ((viewModel.currentServiceLiveData.value != "face" &&
                    viewModel.currentServiceLiveData.value != "consent") &&
            isMultiSideEnabled &&
            backProofBase64 == ""
        ) {
            lifecycleScope.launch {
                captureRequested = false
            }
            documentSide = "BACK_SIDE"

            SPUtils.showHideDrawables(binding.tvFlag, false)
            SPUtils.showHideDrawables(binding.tvSupportedType, false)
            setCameraLayout(true)

            // The flip animation plays only for the document layout.
            if (binding.captureEnabled == true) {
                showFlipAnimation()
            }
            changeAutoCaptureOverlayColor(true)
            return
        } else {

            // The dots are shown only when there are two images.
            val imageList = if (backBitmap != null) {
                dotsLayout.visibility = View.VISIBLE
                listOf(frontBitmap, backBitmap)
            } else {
                dotsLayout.visibility = View.GONE
                listOf(frontBitmap)
            }

            sliderAdapter.setImages(imageList)
            // The dots are rebuilt for every preview, 40 by 40 px with 8 px side margins, and the
            // first is tinted as selected to match scrolling back to position 0.
            dots = arrayOfNulls(imageList.size)

            dotsLayout.removeAllViews()

            for (index in imageList.indices) {
                dots[index] = ImageView(requireActivity()).apply {
                    setImageResource(R.drawable.dot_in_active)
                    layoutParams = LinearLayout.LayoutParams(40, 40).apply {
                        setMargins(8, 0, 8, 0)
                    }
                }
                dotsLayout.addView(dots[index])
            }

            viewPager.scrollToPosition(0)

            for (index in dots.indices) {
                dots[index]?.let { dot ->
                    if (index == 0) {
                        BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                    } else {
                        BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                    }
                }
            }

            // documentSide goes back to FRONT_SIDE before setInstructionText, so the preview text
            // describes the front side and a retake starts at the front.
            documentSide = "FRONT_SIDE"

            setInstructionText(binding.capturePreview.tvPreviewDocText)

            // Phrase IDs looked up in pendingList: one image gives 7613 when
            // SDK_CUSTOMISATION_53672 is set and 36 otherwise; two images give 8274 for a card and
            // 7386 for every other type.
            cameraMessage = when {
                imageList.size == 1 -> {
                    if (DataClass.configObject.SDK_CUSTOMISATION_53672)
                        "7613"
                    else
                        "36"
                }

                viewModel.lastServiceName == "passport" -> {
                    "7386"
                }

                viewModel.lastServiceName == "credit_or_debit_card" -> {
                    "8274"
                }

                else -> {
                    "7386"
                }
            }

            binding.capturePreview.previewDocLabel.text =
                SPUtils.fetchPhraseAgainstID(viewModel.pendingList, cameraMessage)

            // The camera preview is hidden behind shutterView and submitting is enabled in the
            // view model.
            binding.setCaptureEnabled(false)
            SPUtils.setTestIdEnable(viewModel, false)

            binding.cameraPreview.visibility = View.GONE
            binding.shutterView.visibility = View.VISIBLE

            viewModel.enableSubmit()
        }

        changeAutoCaptureOverlayColor(true)
    }

    /**
     * Sets the camera-ready state: true only when [capture] is set and the
     * capture button is visible.
     */
    fun updateCaptureButtonState(capture: Boolean) {
        binding.setCameraReady(if (capture) binding.ivButtonCapture.visibility == View.VISIBLE else false)
    }

    /** Runs pickBestCapture on the main thread after 500 ms. */
    fun scheduleDelayedCapture() {

        Handler(Looper.getMainLooper()).postDelayed({
            selectBestCapture()
        }, 500)
    }

    /**
     * Only passports, id_card and permanent_residence_permit qualify; the ID types also need the
     * local NFC flag, the NFC screen class must exist, the service must be document, document_two
     * or address, and the country must be in the matching list.
     */
    fun isNfcEligible(): Boolean {

        val serviceName = viewModel.lastServiceName

        val isPassport = serviceName == "passport"
        val isIdOrResident = serviceName == "id_card" || serviceName == "permanent_residence_permit"

        // This return and the two below happen before SPMOB100 is logged, so only requests that
        // pass the local checks are logged.
        if (!isPassport && !isIdOrResident) return false

        // ID cards and residence permits also need the local NFC flag.
        if ((isIdOrResident) && !DataClass.isIdCardNfcEnabled()) return false

        val nfcLibExists = SPUtils.isClassAvailable("nfc.shuti.sdk.nfc.NFCActivity")

        val nfcSupportedType =
            viewModel.currentServiceLiveData.value == "document" ||
                    viewModel.currentServiceLiveData.value == "document_two" ||
                    viewModel.currentServiceLiveData.value == "address"

        if (!nfcLibExists || !nfcSupportedType) return false

        // 🔹 NFC country list
        val nfcCountries = if (isPassport) {
            viewModel.verificationResponse.data?.request?.nfcCountries
        } else {
            viewModel.verificationResponse.data?.request?.nfcEiDCountries
        }

        // Selected country from allowed config
        val selectedCountry = viewModel.verificationResponse.data?.allowedCountries
            ?.firstOrNull { it.iso == viewModel.referenceValue.lowercase() }
            ?.nicename
            .toString()

        // 🔹 Check if NFC country (config-based)
        val nfcExists = nfcCountries?.contains(selectedCountry) == true

        // selected_country is the nicename of the allowed country whose iso equals referenceValue
        // in lower case; with no match the null becomes the text "null", which is what gets
        // compared and logged.
        val nfcEligibility = JSONObject()
        nfcEligibility.put("selected_country", selectedCountry)
        nfcEligibility.put("selected_supported_type", viewModel.lastServiceName)
        nfcEligibility.put("country_exist_in_local_list", nfcExists)
        EventLogger.log(nfcEligibility, SocketIOManager, "SPMOB100")

        return nfcExists
    }

    /**
     * Builds the upload request around a proof object keyed by the current service name and passes
     * authHeader, the request and progressLiveData to uploadServiceData; the loader is shown
     * first.
     */
    fun submitCapturedProof() {

        viewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
        viewModel.setLoaderVisible(true)

        val url = viewModel.authHeader

        proofJson = JSONObject()
        requestJson = JSONObject()
        viewModel.isUploading = true

        proofJson?.apply {
            // The proof is the capture file prefix followed by capturedImageData, the full-quality
            // front or only image.
            put("proof", "${SPUtils.getFilePrefix("capture")}$capturedImageData")

            // backText must hold JSON with an ekyc_proof_face path, otherwise a JSONException is
            // thrown here; the file's text replaces the path and the file is deleted after
            // reading. A missing file gives an empty string.
            if (isEkycEnabled) {
                val jsonObject = JSONObject(backText)
                val filePath = jsonObject.getString("ekyc_proof_face")

                val file = File(filePath)

                val content = if (file.exists()) {
                    file.readText(Charsets.UTF_8)
                }else{ ""}


                file.delete()

                jsonObject.put("ekyc_proof_face", content)
                viewModel.isSdkBusy = true

                put("e_kyc", jsonObject)
            }
            // With org.json, putting null removes the key, so no proof_metadata entry is sent.
            put("proof_metadata", null)

            // Country, the back side and its metadata go only with document services; face
            // requests also leave out selected_type.
            if (viewModel.currentServiceLiveData.value != "consent" && viewModel.currentServiceLiveData.value != "face") {
                put("country", viewModel.referenceValue)

                if (backProofBase64.isNotEmpty()) {
                    put("additional_auto_capture", additionalAutoCapture)
                    put("additional_proof", "${SPUtils.getFilePrefix("capture")}$backProofBase64")
                }

                if (additionalProofMetadata.isNotEmpty()) {
                    put("additional_proof_metadata", "${additionalProofMetadata}")
                }

            }

            if (viewModel.currentServiceLiveData.value != "face")
                put("selected_type", viewModel.lastServiceName)

            put("proof_upload_method", "Captured")

            // "1" for a capture the checks accepted, "0" for a button capture.
            put("auto_capture", autoCaptureValue)
        }


        requestJson?.apply {
            // The !! throws when the service LiveData has no value.
            put(
                viewModel.currentServiceLiveData.value!!,
                proofJson
            )

            put("initiated_source", SPUtils.initiatedSdkType())

            put("proof_upload_method", "Captured")

            // The second upload-method entry appears only when a back side was added above.
            if (proofJson!!.has("additional_proof")) {

                put("proof_upload_method_additional", "Captured")

            }


            put("initiated_source_version", SPUtils.initiatedSdkVersion())

            put("request_id", viewModel.requestId)
            put("source", "user")
            if (isEkycEnabled) {
                viewModel.isSdkBusy = true
                put("ekyc_source", SPUtils.eKycSourceRequestID(viewModel.requestId))
            }
        }
        viewModel.uploadServiceData(
            url,
            requestJson!!, viewModel.progressLiveData
        )
    }

    /**
     * Recycles the capture bitmaps and drops the JSON and stream references; recycleBitmap skips
     * already recycled bitmaps, which matters because one bitmap can sit in several of these
     * fields, as uploadProofToML stores one frame in several.
     */
    fun releaseResources() {

        recycleBitmap(frontBitmap)
        frontBitmap = null

        recycleBitmap(backBitmap)
        backBitmap = null

        recycleBitmap(capturedBitmap)
        capturedBitmap = null

        recycleBitmap(idFrame)
        idFrame = null

        recycleBitmap(pendingFrontBitmap)
        pendingFrontBitmap = null

        recycleBitmap(bestBitmap)
        bestBitmap = null

        recycleBitmap(lastFrame)
        lastFrame = null

        configJson = null
        frameStream = null
        requestJson = null
        proofJson = null


    }

    internal lateinit var mainView: View // variable for the inner box (layout)

    /**
     * Assigned in setCameraLayout from the document layout, or by showFlipAnimation in landscape.
     */
    internal lateinit var flipView: LottieAnimationView

    /**
     * Created by showFlipAnimation to hide the flip animation after seven seconds.
     */
    internal var handler: Handler? = null

    /**
     * Face oval size for passive liveness, 70 % of the usable screen width by 55 % of its height,
     * computed in startCamera.
     */
    internal var boxWidth = 0

    internal var boxHeight = 0

    /**
     * Built in startCamera with STRATEGY_KEEP_ONLY_LATEST; its analyzer sends frames to
     * onFrameAvailable.
     */
    internal var imageAnalysis: ImageAnalysis? = null

    /**
     * The bound CameraX camera; null until binding succeeds, and null after resetState unless the
     * caller restores it.
     */
    internal var camera: Camera? = null

    internal var isSideDetected = false

    internal var hasFaceDetected = false

    /**
     * Set by postDetectionWork; onFrameAvailable then drops frames and sendProofToML no longer
     * reconnects.
     */
    internal var captureDone = false

    internal var captureStep = 0

    /**
     * Consecutive accepted document answers; the second leads to postDetection, and any decline
     * resets it.
     */
    internal var acceptedCount = 0

    internal var autoCaptureCount = 0

    internal var captureJob: Job? = null

    internal var captureTimeoutSeconds = 60

    internal var cameraMessage = ""

    /**
     * "FRONT_SIDE" or "BACK_SIDE"; decides which fields setImageAfterCapture fills and which side
     * text and socket event are used.
     */
    internal var documentSide: String = "FRONT_SIDE"

    /**
     * Base64 of the full-quality front image, sent as the proof.
     */
    internal var capturedImageData: String? = null

    /**
     * Base64 of the quality-70 front image, used for the NFC read.
     */
    internal var frontEncodedImage: String? = null

    internal var idFrame: Bitmap? = null

    /**
     * Full camera frame from which toBitmap crops; uploadProofToML keeps it as completeFrame.
     */
    internal var capturedBitmap: Bitmap? = null

    internal var frameStream: ByteArrayOutputStream? = null

    internal var frameBytes: ByteArray? = null

    internal var livenessBoxWidth = 0

    internal var livenessBoxHeight = 0

    internal var previewSize: Size? = null

    internal var frontBitmap: Bitmap? = null

    internal var backBitmap: Bitmap? = null

    /**
     * Cropped frame waiting to be sent for checking; sendProofToML returns at once while it is
     * null.
     */
    internal var pendingFrontBitmap: Bitmap? = null

    /**
     * Empty means no back side yet; setImageAfterCapture uses this to decide whether to switch to
     * the back side.
     */
    internal var backProofBase64: String = ""

    /**
     * Holds the NFC screen's key_data JSON after a read that returned data.
     */
    internal var backText: String? = ""

    internal var lastFrame: Bitmap? = null

    internal var isInitialized = false

    /**
     * The frame chosen for the capture: set to each frame sent, then replaced by the
     * highest-scored one when the capture completes.
     */
    internal var bestBitmap: Bitmap? = null

    internal var bestScore: Double = 0.0

    internal var lastTimestamp: Long = 0L

    /**
     * A property named isCaptureActive would get the same setter name as captureActive's setter,
     * so this setter is renamed to keep the two JVM signatures apart.
     */
    @set:JvmName("setIsCaptureActive")
    internal var isCaptureActive = false

    /**
     * Set in onPause and cleared in onResume and when the instruction sheet is dismissed; while
     * set, frames are dropped and nothing is sent for checking.
     */
    internal var isCaptureStopped = false

    internal var isFirstCapture = true

    internal var captureActive = false

    internal var analysisRunning = false

    /**
     * Maps each accepted frame to its clear_conf score; both the document and face paths fill it,
     * and the highest entry becomes the capture.
     */
    internal val bitmapScores = hashMapOf<Bitmap, Double>()

    /**
     * Set once an image is captured; stops new captures and error messages until the next layout.
     */
    internal var errorSuppressed = false

    internal var focusLocked = false

    /**
     * Set while the checks run over a connected socket so toBitmap does not start them twice.
     */
    internal var isAutoCaptureRunning = false

    internal var pendingMessage = ""

    internal var additionalProofMetadata = ""

    internal var isCameraReady = true

    /**
     * "1" when the front was captured by the checks, "0" for a button capture; sent as
     * auto_capture.
     */
    internal var autoCaptureValue: String? = "0"

    internal var additionalAutoCapture: String? = "0"

    internal var configJson: JSONObject? = null

    internal var requestJson: JSONObject? = null

    internal var proofJson: JSONObject? = null

    /**
     * Set by handleSocketMessage before the answer handlers read it; reading it before the first
     * answer throws.
     */
    internal lateinit var reqResponse: JSONObject

    /**
     * Event log of the run, sent as autoCaptureArray with SPMOB76 in postDetection.
     */
    internal val autoCaptureList = arrayListOf<Any>()

    /**
     * Turned on by openNextScreen before the NFC read and off when the read yields no key data or
     * fails.
     */
    internal var isEkycEnabled = false

    internal var highQualityRequired = false

    internal var faceTooFarSent = false

    internal var faceAccepted = false

    /**
     * Gates the instruction sheet in setCameraLayout so it shows once per reset.
     */
    internal var isAnimating = false

    internal var lastPayload: JSONObject? = null

    /**
     * True when the capture button started the capture; marks it manual in the upload and keeps
     * postDetection from its automatic path.
     */
    internal var captureRequested = false

    internal var captureCountdown = 0

    internal var frameCount: Int = 0

    // variables for animation
    internal var loadingHandler: Handler? = null

    /**
     * Runnable that cycles the loading text; paired with loadingHandler and replaced each time
     * setupViews runs.
     */
    internal var loadingTextAnimator: Runnable? = null

    internal var holdStillMessage:String?="Hold Still"

    /**
     * Returns the capture state to its defaults; it neither unbinds the camera nor closes sockets,
     * and it sets camera to null, so callers that keep using the bound camera must put it back as
     * the retake button does.
     */
    internal fun resetState() {
        captureTimeoutSeconds = 60
        captureJob = null
        camera = null
        isSideDetected = false
        hasFaceDetected = false
        captureDone = false
        captureStep = 0
        acceptedCount = 0

        captureActive = false
        analysisRunning = false
        documentSide = "FRONT_SIDE"
        capturedImageData = null
        frontEncodedImage = null
        backProofBase64 = ""
        backText = ""
        isCaptureActive = false
        isFirstCapture = true
        errorSuppressed = false
        focusLocked = false
        isAutoCaptureRunning = false
        frontBitmap = null
        backBitmap = null
        capturedBitmap = null
        idFrame = null
        pendingFrontBitmap = null
        bestBitmap = null
        lastFrame = null
        configJson = null
        frameStream = null
        proofJson = null
        requestJson = null

        pendingMessage = ""
        additionalProofMetadata = ""
        isCameraReady = true
        autoCaptureValue = "0"
        additionalAutoCapture = "0"
        captureRequested = false

        captureCountdown = 0
        bitmapScores.clear()
        frameBytes = null
        isEkycEnabled = false
        autoCaptureCount = 0
        highQualityRequired = false
        livenessBoxWidth = 0
        livenessBoxHeight = 0
        isInitialized = false

        faceTooFarSent = false
        faceAccepted = false
        boxWidth = 0
        boxHeight = 0
        imageAnalysis = null

        autoCaptureList.clear()

        // variables for animation
        loadingHandler = null
        loadingTextAnimator = null
        cameraMessage = ""
        frameCount = 0
        isAnimating = false
        lastPayload = null
        previewSize = null
        holdStillMessage = "Hold Still"
        lastTimestamp = 0L
        bestScore = 0.0
    }

    /**
     *     Sends the pending proof to ML while the socket is connected, otherwise reconnects when internet is available
     */
    internal fun sendProofToML() {
        // Nothing happens with no frame pending, while isCaptureActive is set, or while capture is
        // stopped.
        if (pendingFrontBitmap == null) return
        if (isCaptureActive || isCaptureStopped) return
        if (AutoCaptureSocketConnectionHandler.isConnected) {
            SPUtils.printLog(TAG, "sendProofToML")
            analysisRunning = true
            // Encoding and sending run on Dispatchers.Default to keep JPEG compression off the
            // main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                uploadProofToML()
            }
            return
        }

        // A dropped socket is reconnected only when no capture is done and the device has a
        // network with internet; in any other socket state nothing is sent.
        if (AutoCaptureSocketConnectionHandler.isDisconnected) {
            if (!captureDone &&
                SPUtils.isNetworkAvailable(requireActivity()) &&
                SPUtils.doesNetworkHasInternet()
            ) {
                AutoCaptureSocketConnectionHandler.reconnect()
            } else {
                SPUtils.printLog(TAG, "no internet availble")
            }
            return
        }
    }

    /**
     *     Show flip animation
     */
    fun showFlipAnimation() {
        // In landscape the binding's top-level animation view is used instead of the one
        // setCameraLayout took from the document layout.
        if (binding.isPortrait == false) {
            flipView = binding.spLottieFlipAnimation
        }

        flipView.setAnimation("back_side_animation.json")
        // A new handler each time; hideFlipView clears it.
        handler = Handler(Looper.getMainLooper())

        flipView.visibility = View.VISIBLE
        flipView.playAnimation()

        handler?.postDelayed({
            hideFlipView()
        }, 7000)  // 7000 milliseconds = 7 seconds
    }

    /**
     * Starts and configures the CameraX image analysis
     */
    internal fun startCamera() {
        // Sizes the face oval from the usable screen, picks the preview size, builds the image
        // analysis with its analyzer, then binds the camera once the provider is ready.
        SPUtils.printLog(TAG, "startCamera function")
        val screenWidth: Int
        val screenHeight: Int
        // From API 30 the window bounds minus system-bar insets give the usable size; older
        // versions read the display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            screenWidth = metrics.bounds.width() - insets.left - insets.right
            screenHeight = metrics.bounds.height() - insets.top - insets.bottom
        } else {
            // Handle older versions for getting screen size
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
        }

        if (viewModel.verificationType.value == "face") {

            // Example: a usable 1080 by 2200 screen gives a liveness oval of 540 by 770 and a
            // passive oval of 756 by 1210; the sizes are kept and later calls reuse them.
            if (isInitialized) {
                livenessBoxWidth = (0.50 * screenWidth).toInt()
                livenessBoxHeight = (0.35 * screenHeight).toInt()
                boxWidth = (0.70 * screenWidth).toInt()
                boxHeight = (0.55 * screenHeight).toInt()

                if (DataClass.configObject.active_liveness) {
                    setMainViewSize(livenessBoxWidth, livenessBoxHeight)
                } else {
                    setMainViewSize(boxWidth, boxHeight)
                }
                isInitialized = false
            } else {
                if (DataClass.configObject.active_liveness) {
                    setMainViewSize(livenessBoxWidth, livenessBoxHeight)
                } else {
                    setMainViewSize(boxWidth, boxHeight)
                }
            }
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // 1080x1920 portrait by default; only the address service in landscape asks for 1920x1080.
        previewSize =
            if (viewModel.verificationType.value == "address" && binding.isPortrait == false) Size(1920,1080) else Size(1080, 1920)

        // Fall back to 720x1280 when the device does not support the target resolution
        if (viewModel.verificationType.value == "face" || viewModel.verificationType.value == "consent") {
            // Only face and consent check the size, and the check is made against the front
            // camera.
            val isSupportedResolution = isSizeSupported(requireActivity(), previewSize!!)
            SPUtils.printLog(TAG, "isSupportedResolution $isSupportedResolution")
            if (!isSupportedResolution)
                previewSize = Size(720, 1280)
        }


        imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetResolution(previewSize!!)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The analyzer runs on the main executor, so onFrameAvailable and analyzeFrame's timing
        // code run on the main thread.
        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
            onFrameAvailable(imageProxy)
        }

        cameraProviderFuture.addListener({
            try {
                // Exceptions from binding, including get() failing, are logged and the screen
                // stays up.
                bindCameraProvider(cameraProviderFuture)
            } catch (e: Exception) {
                SPUtils.printLog(TAG, "camera unavailable ${e.message}")
            }
            // Without a camera the frames come from the stand-in.
            if (camera == null && isAdded) CameraStandIn.start(this)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun setupTouchListener() {
        val box = binding.previewFrame

        // Touches on the preview frame go to handleTouch, which focuses the camera.
        box.setOnTouchListener { view, event  ->
            handleTouch(view, event)
        }
    }

    // Set focus at center of the frame view
    internal fun focusOnCenter(){
        // Center of the main view
        val centerX = mainView.x + mainView.width / 2f
        // Example: mainView at x 100, y 300, 800 wide and 600 high focuses at 500, 600.
        val centerY = mainView.y + mainView.height / 2f

        focusAtPoint(centerX ,centerY)
    }

    // Keeps the highest scored frame as the best bitmap
    fun selectBestFrame() {
        for (entry in bitmapScores) {
            SPUtils.printLog(TAG, entry.value.toString())
        }

        // An empty map leaves bestBitmap as it was, which is the last frame sent because
        // uploadProofToML sets it.
        val bestFrame = bitmapScores.maxByOrNull { it.value }
        bestFrame?.key?.let {
            bestBitmap = it
        }

        if (isFirstCapture) {
            isFirstCapture = false
        }
        // handleDocPostDetection runs 500 ms later on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            handleDocPostDetection()
        }, 500)
    }

    /**
     * Handles a document answer: result true with a matching side (address ignores the side)
     * scores the frame and counts it; two in a row finish the capture, otherwise another frame is
     * sent. A decline resets the count, turns the frame red, may show the error and sends another
     * frame.
     */
    internal fun handleResponse() {
        val errorKey: String = reqResponse.getString("error_key")
        val isResultTrue = reqResponse.getString("result").equals("true", ignoreCase = true)
        // contains with ignoreCase: documentSide FRONT_SIDE matches a side of front, while a side
        // of back declines the frame. A missing side key throws even for address.
        val sideMatches = documentSide.contains(reqResponse.getString("side"), true)
        val dimens = if (viewModel.verificationType.value == "address") true else sideMatches

        if (isResultTrue && dimens) {
            val clearConf = reqResponse.getString("clear_conf")
            captureCountdown = 0

            bestBitmap?.let {
                bitmapScores[it] = clearConf!!.toDouble()
            }
            acceptedCount++
            showHoldStillMessage(true)
            addRecentLog("document accepted")
            changeAutoCaptureOverlayColor(2)
            if (acceptedCount == 2) {
                // captureRequested is cleared so postDetection takes its automatic path.
                captureRequested = false
                postDetection()
            } else {
                sendProofToML()
            }
        } else {

            showHoldStillMessage(false)
            acceptedCount = 0
            changeAutoCaptureOverlayColor(3)
            captureCountdown++
            if (!errorSuppressed && analysisRunning) {
                val errorMsg: String = reqResponse.getString("error_msg")
                // A message mentioning accepted makes restartCapture ask for the side being
                // captured; any other message shows its error key. activity?. skips both once the
                // fragment is detached.
                if (errorMsg.contains("accepted")) {
                    activity?.runOnUiThread {
                        restartCapture()
                    }
                    addRecentLog("document decline: "+documentSide)

                } else {
                    addRecentLog("document decline: "+errorKey)
                    activity?.runOnUiThread {
                        forwardResult(errorKey)
                    }
                }
            }
            // Try sending proof again if not completed
            sendProofToML()
        }
    }

    /**
     *     Post detection that call only after capturing front and back side of the document
     */
    internal fun postDetection() {
        // Any failure to turn off foreground dispatch is logged and the capture continues.
        try {
            // Disable NFC foreground dispatch
            val nfcAdapter = NfcAdapter.getDefaultAdapter(requireActivity())
            nfcAdapter?.disableForegroundDispatch(requireActivity())
        } catch (e: Exception) {
            ErrorLogger.logException(e, SPUtils, TAG)
        }
        SPUtils.printLog(TAG, "post detection")
        SPUtils.printLog(TAG, "autoCaptureArray: $autoCaptureList")

        val data = JSONObject()
        // The run's event log goes out as SPMOB76 before the image is handed on.
        data.put("autoCaptureArray", JSONArray(autoCaptureList))
        EventLogger.logEvent(data, SocketIOManager.Companion, "SPMOB76")
        try {
            // Only automatic captures reach postDetectionWork here.
            if (isAdded && !captureRequested) {
                binding.captureButton.isEnabled = false
                binding.setCaptureEnabled(false)

                lifecycleScope.launch {
                    postDetectionWork()
                }

            }
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "camera_issue_post_detection" + e.message)
        }
    }

    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Maps mainView's rectangle from screen pixels to bitmap pixels axis by axis, with padding,
     * then clamps it into the bitmap. Without an activity the input is returned unchanged.
     */
    fun cropToMainView(bitmap: Bitmap): Bitmap {
        if (activity == null) {
            return bitmap
        }
        val display = requireActivity().windowManager?.defaultDisplay!!
        val screenHeight = display.height
        val screenWidth = display.width

        val mainViewHeight = mainView.height

        val mainViewWidth = mainView.width

        val mainViewX = mainView.left
        val mainViewY = mainView.top

        val bitmapHeight = bitmap.height
        val bitmapWidth = bitmap.width

        val paddingX: Int
        val paddingY: Int
        // Documents get almost no padding; faces get 5 % of the frame height above and below, for
        // example 30 px for a 600 px high frame.
        if (viewModel.verificationType.value != "face") {
            paddingX = (mainViewWidth * 0.0001).toInt()
            paddingY = (mainViewHeight * 0.0001).toInt()
        }
        else {
            paddingX = (mainViewWidth * 0.00001).toInt()
            paddingY = (mainViewHeight * 0.05).toInt()
        }

        // Integer arithmetic: on a 1080 by 2160 screen with a 1080 by 1920 bitmap, a document
        // frame at left 90, top 400, 900 by 600 maps to x 90, y 355, 900 by 533.
        var croppedX =
            (mainViewX - paddingX) * bitmapWidth / screenWidth
        var croppedY =
            (mainViewY - paddingY) * bitmapHeight / screenHeight

        var croppedWidth =
            (mainViewWidth + paddingX * 2) * bitmapWidth / screenWidth
        var croppedHeight =
            (mainViewHeight + paddingY * 2) * bitmapHeight / screenHeight

        // Edges past the bitmap are cut: a negative x shrinks the width by the overflow and starts
        // at 0, and a rectangle past the right edge is shortened to end there; the same applies
        // vertically.
        if (croppedX < 0) {
            croppedWidth += croppedX
            croppedX = 0
        } else if (croppedX + croppedWidth > bitmapWidth) {
            croppedWidth = bitmapWidth - croppedX
        }

        if (croppedY < 0) {
            croppedHeight += croppedY
            croppedY = 0
        } else if (croppedY + croppedHeight > bitmapHeight) {
            croppedHeight = bitmapHeight - croppedY
        }

        return Bitmap.createBitmap(bitmap, croppedX, croppedY, croppedWidth, croppedHeight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns the root of the lazily inflated binding, so a recreated view reuses the same
        // view tree; the help button goes through autoCaptureEvent rather than opening the sheet
        // directly.
        super.onCreateView(inflater, container, savedInstanceState)
        SPUtils.printLog(TAG, "LifeCycle: onCreateView: ${this.hashCode()}")
        viewModel.autoCaptureEvent.observe(viewLifecycleOwner, autoCaptureObserver())
        binding.ivHelp.setSafeOnClickListener(1000) {
            autoCaptureHelpClick()
        }

        return binding.root
    }

    override fun onDestroy() {
        // Resets the capture, closes the check socket, unbinds the camera when a provider was
        // obtained, cancels the capture job and releases the bitmaps when the fragment itself is
        // destroyed.
        resetState()
        closeSocket("sp_sdk_exit")
        imageAnalysis = null
        snapHelper.attachToRecyclerView(null)
        if (cameraProvider != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                destroyCameraOnExit()
            }
        }
        captureJob?.cancel()
        SPUtils.printLog(TAG, "onDestroy")
        releaseResources()

        SPUtils.printLog(TAG, "LifeCycle: onDestroy: ${this.hashCode()}")

        resetState()
        super.onDestroy()
    }

    override fun onDestroyView() {

        // Teardown only runs when navigation has left this screen; otherwise only resetState runs.
        val currentDestination = findNavController().currentDestination
        if (currentDestination == null || currentDestination.id != R.id.autoCaptureFragment) {
            closeSocket("sp_sdk_exit")
            NsServiceSocketConnectionHandler.socket?.off()
            NsServiceSocketConnectionHandler.socket?.disconnect()
            imageAnalysis = null
            snapHelper.attachToRecyclerView(null)
            if (cameraProvider != null) {
                // The camera is left alone when moving on to video recording
                val nextDestination = findNavController().currentDestination
                if (nextDestination == null || nextDestination.id != R.id.videoRecordFragment) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        destroyViewCameraOnExit()
                    }
                }
            }
            captureJob?.cancel()
            SPUtils.printLog(TAG, "onDestroyView")
            releaseResources()

            SPUtils.printLog(TAG, "LifeCycle: onDestroyView: ${this.hashCode()}")
        }
        resetState()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Frames are dropped and nothing is sent for checking while paused.
        isCaptureStopped = true

        SPUtils.printLog(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        // Frames are allowed again and focusLocked is cleared so toBitmap runs its one-time step
        // again.
        isCaptureStopped = false
        focusLocked = false
        // The camera is marked ready again only when a capture job exists and was not cancelled.
        if (captureJob != null && !captureJob!!.isCancelled) {
            isCameraReady = true
        }
        SPUtils.printLog(TAG, "onResume")

    }

    fun animateTextSizeIncrease(value: Float) {
        // captureActive stays true for the one-second size animation and is cleared afterwards.
        captureActive = true
        tvAutoCaptureTimer.visibility = View.VISIBLE
        // Starts from the current size and animates to value over one second with an
        // accelerate-decelerate curve.
        val initialSize = tvAutoCaptureTimer.textSize
        val targetSize = value

        val animator = ValueAnimator.ofFloat(initialSize, targetSize)
        animator.duration = 1000
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener {
            onTimerTextAnimationUpdate(it)
        }

        animator.start()

        lifecycleScope.launch {
            delay(1000) // Let the size animation finish
            captureActive = false
        }
    }

    fun focusAtPoint(x: Float, y: Float) {
        // The point comes from previewView's factory, so x and y must be in previewView's
        // coordinates; only autofocus is asked for, and disableAutoCancel keeps it until the next
        // request. Nothing happens without a camera.
        val factory: MeteringPointFactory = binding.previewView.meteringPointFactory
        val point: MeteringPoint = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .disableAutoCancel() // Prevent auto-cancel of focus
            .build()
        camera?.cameraControl?.startFocusAndMetering(action)
    }

    /**
     * Handles the NFC screen's result: with RESULT_OK the proof is always submitted, with eKYC
     * data when key_data is non-empty and without it otherwise; any other result code submits
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocketIOManager.saveDetailedLog("SPMOB11", "onActivityResult Function")
        if (requestCode == NFC_REQUEST_CODE) {
            SocketIOManager.saveDetailedLog("SPMOB11", "requestCode matched")
            if (resultCode == Activity.RESULT_OK) {
                try {
                    SocketIOManager.saveDetailedLog("SPMOB11", "Activity.RESULT_OK")

                    val keyData = data?.getStringExtra("key_data")

                    val exception = data?.getStringExtra("exception")
                    // The exception flag is passed to the view model but does not stop the
                    // submission.
                    if (exception != null && exception == "true") {
                        viewModel.nfcExceptionOccurred.value = true
                    }

                    // Non-empty key_data becomes backText, which submitCapturedProof reads while
                    // isEkycEnabled stays on.
                    keyData?.let {
                        if (it.isNotEmpty()) {
                            backText = it
                        } else {
                            SocketIOManager.saveDetailedLog(
                                "SPMOB11", "user skip or cancel the NFC"
                            )
                            isEkycEnabled = false
                        }
                    } ?: run {
                        isEkycEnabled = false
                    }

                    submitCapturedProof()
                    SPUtils.printLog(TAG, "$keyData")
                } catch (e: Exception) {

                    SocketIOManager.saveDetailedLog("SPMOB11", "exception ${e.message}")
                    // The proof is submitted on the failure path as well, with eKYC turned off
                    // first.
                    isEkycEnabled = false
                    submitCapturedProof()
                }

            }
        } else {

            SocketIOManager.saveDetailedLog("SPMOB11", "requestCode not matched")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preview pager and the frame socket are needed for every service, so the full set-up
        // runs whatever the camera.
        setupViews(true)
        setupTouchListener()
        startCamera()
    }

    /** Back closes the zoomed image first; otherwise it asks to leave the verification. */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * Registered against the view lifecycle in setupViews.
         */
        override fun handleOnBackPressed() {
            if (binding.zoomController.visibility == View.VISIBLE) {
                hideZoomView()
            } else {
                viewModel.showExitDialog.value = true
            }
        }
    }

    /** Opens the check socket; frames go out once it is up. */
    fun initCoroutine() {
        // setupViews calls this on the IO dispatcher.
        configureMLSocket()
    }

    /** The sides to capture next; the screen is set up again for them. */
    fun processDocumentSide(documentSide: String, proofSide: String) {
        this.documentSide = documentSide
        this.proofSide = proofSide
        setCameraLayout(true)
    }

    fun setFrameRatio(view: View, ratio: String) = setConstraintTarget(view, ratio)

    /** Puts the heading back under the header, where documents shown below the preview have it. */
    fun resetModelLayout() {
        val params = binding.tvModel.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = binding.headerView.id
        // UNSET drops the link to flMain so the heading hangs only from the header.
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        params.topMargin = SPUtils.getDp(10)
        binding.tvModel.layoutParams = params
    }

    /** Picks the layout of the service (the face oval or the document frame) and its texts. */
    fun updateForService() {
        // captureEnabled is false only for face, which makes setCameraLayout pick the face layout.
        binding.setCaptureEnabled(viewModel.currentService.value != "face")
        // The binding shows the document frame or the face oval only once both are set.
        binding.setFlashEnabled(true)
        binding.setDocumentDetected(viewModel.currentService.value != "face")
        configureCamera()
    }

    fun updateCameraLayout(isFullScreen: Boolean) {
        binding.setIsFullScreenPreview(isFullScreen)
    }

    fun updateSocketState(isOpen: Boolean) {
        isSocketDisconnected = !isOpen
    }

    /** The capture button: a capture of the frame on screen, marked as manual. */
    fun onCapturePressed() {
        captureRequested = true
        onCaptureButtonClicked()
    }

    /**
     * Continue on the preview: a document whose chip can be read goes through NFC first, anything
     * else is sent as it is.
     */
    fun openNextScreen() {
        if (isNfcEligible()) {
            // isEkycEnabled is set before the read so submitCapturedProof includes the chip data;
            // onActivityResult turns it off when the read yields nothing.
            isEkycEnabled = true
            processNfc()
        } else {
            submitCapturedProof()
        }
    }

    fun showHelpDialog() {
        initializeInstructionBottomSheet(false)
    }

    fun autoCaptureHelpClick() {
        // Goes through the LiveData so the observer set in onCreateView shows the sheet.
        viewModel.autoCaptureEvent.value = "help"
    }

    /** Capture events for this screen; each is handled once. */
    internal fun autoCaptureObserver(): AutoCaptureFragmentObserver = AutoCaptureFragmentObserver { event ->
        if (event == "help") {
            // LiveData hands its latest value to new observers, so the event is cleared before
            // handling and a re-created view does not reopen the sheet.
            viewModel.autoCaptureEvent.value = ""
            showHelpDialog()
        }
    }

    /** The country sheet; a new country redraws the document's heading. */
    fun showCountryListDialog() {
        // A country sent in the request cannot be changed here.
        if (DataClass.isUserSentCountryInRequestObject()) return
        val sheet = CountryFragment()
        // true means a country was picked; the heading and chips are redrawn for it.
        sheet.onResultCallback = { picked -> if (picked) configureCamera() }
        sheet.show(parentFragmentManager, "CountryFragment")
    }

    /** The document types the service accepts; picking one redraws the heading for it. */
    fun showDocumentListDialog() {
        val service = viewModel.currentService.value ?: return
        val types = SPUtils.stepView(viewModel.pendingSteps, service)?.supportedTypes.orEmpty()
        // With fewer than two supported types there is nothing to choose, so no dialog opens.
        if (types.size < 2) return
        val names = types.map { SPUtils.getTranslationFromText(it, viewModel.phrasesList) }.toTypedArray()
        AlertDialog.Builder(requireActivity()).setItems(names) { _, which ->
            viewModel.documentType = types[which]
            configureCamera()
        }.show()
    }

    fun showZoomedImage(bitmap: Bitmap) {
        binding.zoomController.setImageBitmap(bitmap)
        binding.setShowZoomView(true)
    }

    fun updateDots(position: Int, total: Int) {
        // Positions outside the list, such as -1, are ignored.
        if (position in 0 until total) selectDot(position)
    }

    suspend fun observeCameraInfo(info: CameraInfo) {
        try {
            logCameraMeta(info, this)
        } catch (e: Exception) {
            SPUtils.printLog(TAG, "camera meta ${e.message}")
        }
    }

    /** Frames are only looked at until a capture is done or while the screen is paused. */
    fun onFrameAvailable(imageProxy: ImageProxy) {
        if (captureDone || isCaptureStopped) {
            // The proxy is closed here so CameraX can deliver the next frame.
            imageProxy.close()
            return
        }
        analyzeFrame(imageProxy)
    }

    /**
     * Delegates to the two-argument analyzeFrame with this fragment, on the IO dispatcher that the
     * one-argument analyzeFrame chose.
     */
    fun processFrame(imageProxy: ImageProxy) = analyzeFrame(this, imageProxy)

    fun toYuvImageFast(image: Image): YuvImage = toYuvImage(image)

    /**
     * Crops to mainView's area through cropToMainView.
     */
    fun cropBitmap(bitmap: Bitmap): Bitmap = cropToMainView(bitmap)

    /** Starts the checks of the frames: the first frame goes out, the answers ask for the next. */
    fun captureImage() {
        if (AutoCaptureSocketConnectionHandler.isConnected) {
            // The flag is only set while connected; otherwise sendProofToML tries to reconnect and
            // a later frame can start again.
            isAutoCaptureRunning = true
        }
        sendProofToML()
    }

    fun requestNextFrame() {
        // Each answer to a frame asks for another through here, which keeps the checks running
        // until a capture is done or stopped.
        sendProofToML()
    }

    fun captureNextFrame() = requestNextFrame()

    /** Sends the pending frame to the check socket; the answer comes to handleSocketMessage. */
    suspend fun uploadProofToML() {
        val frame = pendingFrontBitmap ?: return
        // The frame sent becomes bestBitmap, latestBitmap and croppedBitmap, so scoring and the
        // face-size check refer to exactly this image.
        bestBitmap = frame
        latestBitmap = frame
        croppedBitmap = frame
        completeFrame = capturedBitmap
        val stream = ByteArrayOutputStream()
        // JPEG at quality 80, Base64 without line breaks, sent with request_id, service,
        // document_type and side as one JSON text message.
        frame.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val payload = JSONObject()
        payload.put("request_id", viewModel.requestId)
        payload.put("service", viewModel.currentService.value)
        payload.put("document_type", viewModel.documentType)
        payload.put("side", documentSide)
        payload.put("frame", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP))
        AutoCaptureSocketConnectionHandler.socket.send(payload.toString())
    }

    fun handleDocumentSocketResponse() = handleResponse()

    /** Work after two accepted answers: the best frame is shown. */
    suspend fun postDetectionWork() {
        // captureDone stops frame analysis and reconnects before the frame is chosen on the main
        // thread.
        captureDone = true
        isAutoCaptureRunning = false
        withContext(Dispatchers.Main) {
            selectBestFrame()
        }
    }

    fun docPostDetectionStep() {
        SPUtils.printLog(TAG, "document captured")
        playShutterFlash()
    }

    /** The highest scored frame, else the last one, becomes the capture. */
    suspend fun processBestFrame() {
        // Example: scores of 0.7 and 0.9 give the 0.9 frame; an empty map falls back to
        // latestBitmap, and with neither nothing is captured.
        bestBitmap = bitmapScores.maxByOrNull { it.value }?.key ?: latestBitmap
        withContext(Dispatchers.Main) {
            playShutterFlash()
            bestBitmap?.let { onImageCaptured(it) }
        }
    }

    fun onImageCaptured(bitmap: Bitmap) {
        hasImageCaptured = true
        // captureRequested decides whether the capture counts as automatic.
        isAutoCaptured = !captureRequested
        setImageAfterCapture(bitmap)
    }

    /** The check accepted a document on the other side: the side being captured is asked for. */
    fun restartCapture() {
        // The count and scores restart so two fresh accepted answers are needed.
        acceptedCount = 0
        bitmapScores.clear()
        showErrorMessage(documentSide, lastErrorMessage)
    }

    fun forwardResult(errorKey: String) {
        showErrorMessage(errorKey, lastErrorMessage)
    }

    fun showHoldStillMessage(show: Boolean) {
        // autoCaptureTimerText is pointed at the timer view each time, so showHoldStillText has a
        // view to change; tvAutoCaptureTimer must already be set by setCameraLayout.
        binding.setHoldStillMessage(show)
        autoCaptureTimerText = tvAutoCaptureTimer
        showHoldStillText(show)
    }

    fun reportEvent(errorKey: String, message: String?) {
        // A null message is logged as empty; the key is then shown through showErrorMessage.
        SocketIOManager.saveDetailedLog("SPMOB76", "$errorKey: ${message.orEmpty()}")
        showErrorMessage(errorKey, lastErrorMessage)
    }

    /**
     * setFaceOvalSize resizes at once, while resizeFaceOval animates over a second.
     */
    fun setFaceOvalSize(width: Int, height: Int) = setMainViewSize(width, height)

    fun resizeFaceOval(width: Int, height: Int) = animateFaceOval(width, height)

    fun changeOvalState(state: Int) {
        // The state change itself is posted to the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            changeAutoCaptureOverlayColor(state)
        }
    }

    /** True puts the frame back to its first (yellow) state. */
    fun changeAutoCaptureOverlayColor(reset: Boolean) {
        // false does nothing.
        if (reset) changeAutoCaptureOverlayColor(1)
    }

    /** Paints the frame in the state's oval and the hold-still text in its colour. */
    fun overlayColorStep(background: Int, color: Int) {
        // Dropped when the fragment is detached or mainView has not been assigned yet.
        if (!isAdded || !::mainView.isInitialized) return
        mainView.setBackgroundResource(background)
        if (::tvAutoCaptureTimer.isInitialized) tvAutoCaptureTimer.setTextColor(color)
    }

    /** Attempts go to the log sent after the capture and to the recent attempts. */
    fun addRecentLog(event: String) {
        SPUtils.printLog(TAG, event)
        // Each event goes both to the full run log and to the capped recent list.
        autoCaptureList.add(event)
        addRecentAutoCaptureAttempts(event)
    }

    fun logCaptureEvent(event: String) = addRecentLog(event)

    fun logFaceEvent(event: String) = addRecentLog(event)

    fun destroyCameraOnExit() = stopCamera(this)

    fun destroyViewCameraOnExit() = stopCamera(this)

    companion object {

        const val INITIAL_INDEX = 0

        // Null and already recycled bitmaps are ignored, so the same bitmap can be passed more
        // than once.
        fun recycleBitmap(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        // Builds an NV21 YuvImage from a YUV_420_888 image by copying Y and then interleaved V and
        // U, following row and pixel strides; any other format throws IllegalArgumentException.
        fun toYuvImage(image: Image): YuvImage {
            if (image.format != ImageFormat.YUV_420_888) {
                throw IllegalArgumentException("Invalid image format")
            }

            val width = image.width
            val height = image.height

            val yPlane = image.planes[0]
            val uPlane = image.planes[1]
            val vPlane = image.planes[2]


            // NV21 needs width times height bytes for Y plus half that for chroma; example: 640 by
            // 480 gives 460800 bytes, 307200 of them Y.
            val nv21Buffer = ByteArray(width * height * 3 / 2)

            // Rewind all plane buffers
            val yBuffer = yPlane.buffer
            // Rewinding puts each buffer at position 0; the copies below use absolute indexes.
            yBuffer.rewind()
            val uBuffer = uPlane.buffer
            uBuffer.rewind()
            val vBuffer = vPlane.buffer
            vBuffer.rewind()

            // Copy Y channel
            var outputIndex = 0
            val yRowStride = yPlane.rowStride
            val yPixelStride = yPlane.pixelStride
            // Reads past a buffer's limit give 0 instead of throwing, for planes whose last row is
            // shorter than the stride.
            for (row in 0 until height) {
                val yBufferPos = row * yRowStride
                for (col in 0 until width) {
                    val bufferPos = yBufferPos + col * yPixelStride
                    nv21Buffer[outputIndex++] = if (bufferPos < yBuffer.limit()) yBuffer[bufferPos] else 0
                }
            }

            // Copy UV channels, interleaved V then U
            val uvRowStride = uPlane.rowStride
            // The U plane's strides index both chroma planes, so they are taken to be the same for
            // V.
            val uvPixelStride = uPlane.pixelStride
            // One V and one U byte per 2 by 2 pixel block, V first as NV21 orders them.
            for (row in 0 until height / 2) {
                for (col in 0 until width / 2) {
                    val uvPos = row * uvRowStride + col * uvPixelStride
                    val vCheck = if (uvPos < vBuffer.limit()) vBuffer[uvPos] else 0
                    val uCheck = if (uvPos < uBuffer.limit()) uBuffer[uvPos] else 0
                    nv21Buffer[outputIndex++] = vCheck
                    nv21Buffer[outputIndex++] = uCheck
                }
            }

            return YuvImage(nv21Buffer, ImageFormat.NV21, width, height, null)
        }

        // True when valid_mrz is present and contains USA in any case, or when
        // response.predictions.country_code equals USA in any case; false when neither holds or
        // the path is missing.
        fun isUsaDocument(docSettings: JSONObject): Boolean {
            if (SPUtils.keyExistAndNotEmpty(docSettings, "valid_mrz") &&
                docSettings["valid_mrz"].toString().contains("USA", true)
            ) {
                return true
            }
            return docSettings.has("response") &&
                    docSettings.getJSONObject("response").has("predictions") &&
                    docSettings.getJSONObject("response").getJSONObject("predictions")
                        .has("country_code") && docSettings.getJSONObject("response")
                .getJSONObject("predictions").get("country_code").toString()
                .equals("USA", true)
        }

        // Request code of the NFC reading screen
        private const val NFC_REQUEST_CODE = 23424
    }
}

/** Cycles the dots of the loading text every half second while the screen is shown. */
internal class AnimateLoadingTextRunnable(
    private val fragment: AutoCaptureFragment,
    private val frames: Array<String>,
    private val index: Ref.IntRef
) : Runnable {
    /**
     * Stops rescheduling once the fragment is detached; frames cycle by index modulo their count,
     * so indexes 0, 1, 2, 3 show frames 0, 1, 2, 0.
     */
    override fun run() {
        if (!fragment.isAdded) return
        // The text is computed on every tick but only shown on the heading while the binding's
        // loading flag is true.
        fragment.loadingText = frames[index.element % frames.size]
        index.element++
        if (fragment.binding.loading == true) fragment.binding.tvModel.text = fragment.loadingText
        // A null loadingHandler, as after resetState, ends the loop.
        fragment.loadingHandler?.postDelayed(this, 500)
    }
}
