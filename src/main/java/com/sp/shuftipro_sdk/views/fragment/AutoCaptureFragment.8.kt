package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.adapters.ErrorLogger
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.EventLogger
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Camera screen that auto-captures a document or face: frames are scored remotely over a socket,
 * and a capture completes after two accepted responses in a row.
 */
class AutoCaptureFragment : BaseFragment() {

    internal lateinit var mainView: View // variable for the inner box (layout)
    internal lateinit var flipView: LottieAnimationView
    internal var handler: Handler? = null

    internal var boxWidth = 0
    internal var boxHeight = 0

    internal var imageAnalysis: ImageAnalysis? = null
    internal var camera: Camera? = null
    internal var isSideDetected = false
    internal var hasFaceDetected = false
    internal var captureDone = false
    internal var captureStep = 0
    internal var acceptedCount = 0
    internal var autoCaptureCount = 0

    internal var captureJob: Job? = null
    internal var captureTimeoutSeconds = 60
    internal var cameraMessage = ""
    internal var documentSide: String = "FRONT_SIDE"
    internal var capturedImageData: String? = null
    internal var frontEncodedImage: String? = null

    internal var idFrame: Bitmap? = null
    internal var capturedBitmap: Bitmap? = null
    internal var frameStream: ByteArrayOutputStream? = null
    internal var frameBytes: ByteArray? = null

    internal var livenessBoxWidth = 0
    internal var livenessBoxHeight = 0

    internal var previewSize: Size? = null
    internal var frontBitmap: Bitmap? = null
    internal var backBitmap: Bitmap? = null
    internal var pendingFrontBitmap: Bitmap? = null
    internal var backProofBase64: String? = ""
    internal var backText: String? = ""
    internal var lastFrame: Bitmap? = null
    internal var isInitialized = false
    internal var bestBitmap: Bitmap? = null
    internal var bestScore: Double = 0.0
    internal var lastTimestamp: Long = 0L
    internal var isCaptureActive = false
    internal var isCaptureStopped = false
    internal var isFirstCapture = true
    internal var captureActive = false
    internal var analysisRunning = false
    internal val bitmapScores = hashMapOf<Bitmap, Double>()
    internal var errorSuppressed = false
    internal var focusLocked = false
    internal var isAutoCaptureRunning = false
    internal var pendingMessage = ""
    internal var additionalProofMetadata = ""
    internal var isCameraReady = true
    internal var autoCaptureValue: String? = "0"
    internal var additionalAutoCapture: String? = "0"
    internal var configJson: JSONObject? = null
    internal var requestJson: JSONObject? = null
    internal var proofJson: JSONObject? = null
    internal lateinit var reqResponse: JSONObject
    internal val autoCaptureList = arrayListOf<Any>()

    internal var isEkycEnabled = false
    internal var highQualityRequired = false
    internal var faceTooFarSent = false
    internal var faceAccepted = false
    internal var isAnimating = false
    internal var lastPayload: JSONObject? = null
    internal var captureRequested = false
    internal var captureCountdown = 0
    internal var frameCount: Int = 0

    // variables for animation
    internal var loadingHandler: Handler? = null
    internal var loadingTextAnimator: Runnable? = null

    internal var holdStillMessage:String?="Hold Still"

    /**
     * Restores the declared defaults so the fragment can start a fresh capture. Fields added above
     * need a matching reset here.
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
        // Nothing is sent until a front frame is pending or while a capture is active or stopped.
        if (pendingFrontBitmap == null) return
        if (isCaptureActive || isCaptureStopped) return
        if (AutoCaptureSocketConnectionHandler.isConnected) {
            SPUtils.printLog(TAG, "sendProofToML")
            // Set before the upload so handleResponse treats the reply as part of a live analysis.
            analysisRunning = true
            lifecycleScope.launch(Dispatchers.Default) {
                uploadProofToML()
            }
            return
        }

        // A reconnect is tried only while the capture is unfinished and the network reports
        // internet. In any other socket state the call does nothing.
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
    private fun showFlipAnimation() {
        // flipView is assigned here only outside portrait. In portrait it must already be set, or
        // the lateinit access throws.
        if (binding.isPortrait == false) {
            flipView = binding.spLottieFlipAnimation
        }

        flipView.setAnimation("back_side_animation.json")
        handler = Handler(Looper.getMainLooper())

        flipView.visibility = View.VISIBLE
        flipView.playAnimation()

        // Hides the animation after 7 seconds on the main thread.
        handler?.postDelayed({
            hideFlipView()
        }, 7000)  // 7000 milliseconds = 7 seconds
    }

    /**
     * Starts and configures the CameraX image analysis
     */
    internal fun startCamera() {
        SPUtils.printLog(TAG, "startCamera function")
        val screenWidth: Int
        val screenHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // On API 30+ system bar insets are removed, so the boxes size against the area inside
            // the bars.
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

            // Box sizes are computed only on the pass where isInitialized is true. Later calls
            // reuse the stored sizes. On a 1080x2340 area the liveness box is 540x819 and the
            // plain box is 756x1287.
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

        // Landscape resolution is used only for address proofs outside portrait. Every other case
        // asks for portrait 1080x1920.
        previewSize =
            if (viewModel.verificationType.value == "address" && binding.isPortrait == false) Size(1920,1080) else Size(1080, 1920)

        // Fall back to 720x1280 when the device does not support the target resolution
        if (viewModel.verificationType.value == "face" || viewModel.verificationType.value == "consent") {
            val isSupportedResolution = isSizeSupported(requireActivity(), previewSize!!)
            SPUtils.printLog(TAG, "isSupportedResolution $isSupportedResolution")
            // Only face and consent flows check support and drop to 720x1280.
            if (!isSupportedResolution)
                previewSize = Size(720, 1280)
        }


        imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetResolution(previewSize!!)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The analyzer runs on the main executor, so onFrameAvailable executes on the UI thread.
        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
            onFrameAvailable(imageProxy)
        }

        // Binding waits until the provider future completes.
        cameraProviderFuture.addListener({
                bindCameraProvider(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun setupTouchListener() {
        val box = binding.previewFrame

        box.setOnTouchListener { view, event  ->
            handleTouch(view, event)
        }
    }


    // Set focus at center of the frame view
    internal fun focusOnCenter(){
        // Center of the main view
        val centerX = mainView.x + mainView.width / 2f
        val centerY = mainView.y + mainView.height / 2f

        focusAtPoint(centerX ,centerY)
    }

    // Keeps the highest scored frame as the best bitmap
    private fun selectBestFrame() {
        for (entry in bitmapScores) {
            SPUtils.printLog(TAG, entry.value.toString())
        }

        // With no scores the map yields null and bestBitmap keeps its previous value.
        val bestFrame = bitmapScores.maxByOrNull { it.value }
        bestFrame?.key?.let {
            bestBitmap = it
        }

        if (isFirstCapture) {
            isFirstCapture = false
        }
        // Post-detection handling starts 500 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            handleDocPostDetection()
        }, 500)
    }

    internal fun handleResponse() {
        // org.json getString throws when a key is absent. error_key is read before the result
        // check, so it must be present even on success.
        val errorKey: String = reqResponse.getString("error_key")
        val isResultTrue = reqResponse.getString("result").equals("true", ignoreCase = true)
        val sideMatches = documentSide.contains(reqResponse.getString("side"), true)
        // Address proofs skip the side check, so a response for any side counts.
        val dimens = if (viewModel.verificationType.value == "address") true else sideMatches

        if (isResultTrue && dimens) {
            val clearConf = reqResponse.getString("clear_conf")
            captureCountdown = 0

            bestBitmap?.let {
                // The confidence is stored against the current best bitmap, and selectBestFrame
                // later picks the highest entry.
                bitmapScores[it] = clearConf!!.toDouble()
            }
            acceptedCount++
            showHoldStillMessage(true)
            addRecentLog("document accepted")
            changeAutoCaptureOverlayColor(2)
            // Needs two accepted responses in a row, because any rejection resets the count to 0.
            if (acceptedCount == 2) {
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
        // NFC failures are logged and do not stop post-detection.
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
        data.put("autoCaptureArray", JSONArray(autoCaptureList))
        EventLogger.logEvent(data, SocketIOManager.Companion, "SPMOB76")
        try {
            // Runs only while attached and when no capture was requested, and disables the button
            // first so it cannot fire twice.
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

    private fun cropToMainView(bitmap: Bitmap): Bitmap {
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
        if (viewModel.verificationType.value != "face") {
            // At these factors the padding rounds down to 0 for any box under 10000 px, so the
            // crop matches the box.
            paddingX = (mainViewWidth * 0.0001).toInt()
            paddingY = (mainViewHeight * 0.0001).toInt()
        }
        else {
            paddingX = (mainViewWidth * 0.00001).toInt()
            // Face crops get 5% extra height above and below, so a 1000 px tall box gains 50 px on
            // each side.
            paddingY = (mainViewHeight * 0.05).toInt()
        }

        // Maps the box from screen pixels to bitmap pixels. Multiplying before dividing keeps
        // integer precision: a box at left 100 and 800 wide, on a 1080 screen with a 720 bitmap,
        // gives x 66 and width 533.
        var croppedX =
            (mainViewX - paddingX) * bitmapWidth / screenWidth
        var croppedY =
            (mainViewY - paddingY) * bitmapHeight / screenHeight

        var croppedWidth =
            (mainViewWidth + paddingX * 2) * bitmapWidth / screenWidth
        var croppedHeight =
            (mainViewHeight + paddingY * 2) * bitmapHeight / screenHeight

        // When the padded box starts before the edge, the overhang is taken off the width and the
        // start is moved to 0. Otherwise the width is trimmed to end at the bitmap edge. Only one
        // of the two applies per axis.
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

        // createBitmap throws if the final rectangle still falls outside the bitmap or has a size
        // of zero or less.
        return Bitmap.createBitmap(bitmap, croppedX, croppedY, croppedWidth, croppedHeight)
    }
}
