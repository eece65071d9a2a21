package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SensorCollector
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import io.socket.client.IO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URISyntaxException

class AutoCaptureFragment : BaseFragment() {

    var captureTimeoutSeconds = 60 // initial timeout
    var isCaptureActive = false
    var isCaptureStopped = false
    var captureJob: Job? = null
    var faceTooFarSent = false
    var faceAccepted = false
    var isSideDetected = false
    var captureActive = false
    val allowedDocumentTypes: Array<String>
    var holdStillMessage: String = ""
    lateinit var mainView: View
    lateinit var errorText: TextView
    lateinit var errorLayout: ConstraintLayout
    lateinit var flipView: LottieAnimationView
    lateinit var tvAutoCaptureTimer: TextView
    val autoCaptureList = ArrayList<Bitmap>()
    var isFirstCapture = true
    var pendingMessage: String = ""
    var pendingFrontBitmap: Bitmap? = null
    val bitmapScores = HashMap<String, Any>()
    var elapsedTime: Long = 0L
    var bestScore = 0.0
    var hasFaceDetected: Boolean = false
    var isCameraReady = false
    var isAnimating = false
    var isAutoCaptureRunning = false
    var errorSuppressed = false
    var lastPayload: JSONObject? = null
    var documentSide: String? = null
    var capturedBitmap: Bitmap? = null
    var acceptedCount = 0
    var analysisRunning = false
    var captureRequested = false
    var boxHeight = 0
    var boxWidth = 0
    var captureDone = false
    var focusLocked = false


    // Crops the last captured frame and, when allowed, starts the capture and the NS frame upload.
    private fun toBitmap() {
        SPUtils.printLog(TAG, "to bitmap function")
        val service = viewModel.currentService.value
        val isAddress = service == "address"
        val isFace = service == "face"
        val isConsent = service == "consent"
        // Address checks run only for document types listed in allowedDocumentTypes. Every other
        // service passes this gate whatever the document type.
        if (!isAddress || viewModel.selectedDocumentType in allowedDocumentTypes) {
            if (capturedBitmap != null) {
                // Consent never starts a capture. Face and every other service first crop the
                // frame into pendingFrontBitmap and then request a capture.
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
                // A capture starts only when errors are not suppressed, the camera is ready and no
                // auto-capture is running, so a frame that arrives during a capture does not start
                // a second one.
                if (!errorSuppressed && shouldCapture && isCameraReady && !isAutoCaptureRunning) {
                    captureImage()
                }
                // focusLocked lets this launch run at most once until setCameraLayout sets it back
                // to false.
                if (!DataClass.disableNsFrame && !focusLocked) {
                    focusLocked = true
                    lifecycleScope.launch {
                    }
                }
            }
        }
    }

    private fun toJpegImage(image: Image): ByteArray? {
        val width = image.width
        val height = image.height
        // A conversion exception and a null result both end in a null return, so callers need only
        // one null check.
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
            ByteArrayOutputStream().use { stream ->
                yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, stream)
                stream.toByteArray()
            }
        } catch (e: IOException) {
            SPUtils.printLog("toJpegImage", "JPEG compression failed: " + e.message)
            null
        }
    }


    fun animateFaceOval(targetWidth: Int, targetHeight: Int) {
        // With active liveness the oval moves to the requested size. Otherwise it returns to the
        // stored boxWidth and boxHeight.
        val finalWidth = if (DataClass.configObject.active_liveness) targetWidth else boxWidth
        val finalHeight = if (DataClass.configObject.active_liveness) targetHeight else boxHeight


        // Width and height animate in parallel from the current layout size over 1000 ms. Each
        // update reassigns layoutParams, which requests a new layout.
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
     * anchorId is a ConstraintLayout dimension ratio string, for example "1" for a square. The
     * same ratio goes to previewFrame so the overlay and the preview keep the same shape.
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

    fun setInstructionText(errorText: TextView) {
        val selectedCountryFlag = CountryFlags.getCountryFlag(viewModel.selectedCountry)
        val selectedDocument = SPUtils.getTranslationFromText(viewModel.selectedDocumentType, viewModel.selectedLanguage)
        // The default text is the flag, two spaces, the translated document name, " / " and a side
        // phrase. Any documentSide other than "BACK_SIDE", null included, gets the first-side
        // phrase.
        val defaultInstruction = selectedCountryFlag + "  " + selectedDocument + " / " + (if (documentSide == "BACK_SIDE") {
            SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "1111")
        } else {
            SPUtils.fetchPhraseAgainstID(viewModel.selectedLanguage, "1110")
        })

        // Only the three document services set text here. Any other service leaves errorText
        // unchanged.
        when (viewModel.currentService.value) {
            "document", "address", "document_two" -> {
                when (viewModel.selectedDocumentType) {
                    "passport" -> {
                        // For passports and cards, any documentSide other than "FRONT_SIDE", null
                        // included, gets the second phrase.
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

    fun closeSocket(reason: String) {
        // Both layouts are cleared because either one may be the active layout.
        binding.faceLayout.setIsProcessing(false)
        binding.docLayout.setIsProcessing(false)
        // 1000 is the WebSocket normal-closure status code.
        AutoCaptureSocketConnectionHandler.socket.close(1000, reason)
    }

     fun setMainViewSize(width: Int, height: Int) {
        val layoutParams = mainView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        mainView.layoutParams = layoutParams
    }
    /**
     * Resets all per-attempt capture state and rebinds the views. It runs again for each new
     * capture attempt.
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

        // requireActivity throws when the fragment is not attached, so the activity-dependent
        // setup runs only while isAdded is true.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {

            }

            val collector = SensorCollector(requireActivity()) { score ->

            }

            lifecycleScope.launch(Dispatchers.Main) {
            }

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

        updateForService()

        // Both branches bind mainView, errorText, errorLayout and tvAutoCaptureTimer. The code
        // below and the other methods rely on these lateinit fields being set here.
        if (binding.captureEnabled == true) {
            binding.docLayout.apply {
                setOverlayView(overlayView)
                setIsProcessing(false)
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
                    tvAutoCaptureTimer.textSize = 2f
                }
                this@AutoCaptureFragment.errorLayout = binding.faceLayout.errorLayout
            }
        }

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
        // isCameraReady is set only after the resets above, so toBitmap cannot start a capture
        // from stale state.
        isCameraReady = true
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        if (viewModel.selectedDocumentType == "passport") {
            // Passports force a square ratio on both mainView and the preview frame.
            setConstraintTarget(mainView, "1")
        }

        if (isSocketConnectivityRequired) {
            if (!DataClass.disableNsFrame) {
                val lifecycleScope = lifecycleScope
                val NS_SOCKET_URL = "https://ns.verification.example/"
                val responseReceived: (String) -> Unit = { }
                try {
                    NsServiceSocketConnectionHandler.responseListener = responseReceived
                    NsServiceSocketConnectionHandler.coroutineScope = lifecycleScope

                    val client = OkHttpClient.Builder()
                        .addInterceptor { chain -> chain.proceed(chain.request()) }
                        .build()

                    // WebSocket is the only transport, so there is no polling fallback. The path
                    // replaces the default Socket.IO path.
                    val options = IO.Options().apply {
                        transports = arrayOf("websocket")
                        path = "/v1.1"
                        j = client
                    }

                    NsServiceSocketConnectionHandler.socket = IO.socket(NS_SOCKET_URL, options)

                    NsServiceSocketConnectionHandler.socket?.A()

                    NsServiceSocketConnectionHandler.socket?.g("connect", NsServiceSocketConnectionHandler.onConnect)

                    NsServiceSocketConnectionHandler.socket?.g("disconnect", NsServiceSocketConnectionHandler.onDisconnect)

                    NsServiceSocketConnectionHandler.socket?.g("connect_error", NsServiceSocketConnectionHandler.onConnectError)

                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
            lifecycleScope.launch {
            }

            // After the first call sets isAnimating, later calls skip the instruction sheet and
            // take the else branch.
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


        // The yellow oval background is applied only for the face service.
        if ((viewModel.currentService.value == "face" || binding.loading == true)) {
            if (viewModel.currentService.value == "face") {
                mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
            }
        }



        lifecycleScope.launch(Dispatchers.Main) {
        }


    }


}
