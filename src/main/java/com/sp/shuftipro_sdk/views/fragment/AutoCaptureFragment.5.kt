package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.TAG as NFC_TAG
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {

    private var frameJson: JSONObject? = null
    private var directUploadSetting: String? = null

    private var isCaptureStopped = false
    private var isCapturePaused = false

    private lateinit var dots: Array<ImageView?>

    private var faceFrameCount = 0
    private var faceAccepted = false
    private var handler: Handler? = null

    private lateinit var mainView: View

    private var pendingMessage: String? = null

    private var frontEncodedImage: String? = null

    private lateinit var flipView: LottieAnimationView

    private var camera: Camera? = null

    private var livenessBoxWidth = 0

    private var faceTooFarSent = false

    private var completeFrame: Bitmap? = null

    private var croppedBitmap: Bitmap? = null

    private var boxHeight = 0

    private var boxWidth = 0

    private var zoomRatio = 0.0

    private var latestBitmap: Bitmap? = null

    private val bitmapScores = HashMap<Bitmap, Double>()

    private lateinit var reqResponse: JSONObject

    private var frameStream: ByteArrayOutputStream? = null

    private var largeOvalRetryCount = 0

    private var faceTooFarMessage: String? = null

    private val autoCaptureBindingLazy = lazy {
        FragmentAutoCaptureBinding.inflate(layoutInflater)
    }

    private var captureCountdown = 6

    private var documentSide: String? = null
    private var isManualCapture = false

    private fun handleSocketOpen() {
        SPUtils.printLog(TAG, "ML Socket open")
        binding.faceLayout.setIsSocketOpen(true)
        binding.documentLayout.setIsSocketOpen(true)
        updateSocketState(true)
        // The back side sends its own event and skips the face/document choice.
        if (documentSide == "BACK_SIDE") {
            SocketIOManager.sendEvent("SPMOB32", "")
            return
        }
        val eventCode = if (viewModel.serviceName.value == "face") "SPMOB28" else "SPMOB30"
        SocketIOManager.sendEvent(eventCode, "")
    }

    private fun hideFlipAnimation() {
        flipView.visibility = View.GONE
        // All pending callbacks on this handler are removed, not only those for the flip
        // animation.
        handler?.removeCallbacksAndMessages(null)
    }

    private fun hideZoomView() {
        viewModel.resetZoom()
        binding.setShowZoomView(false)
    }

    /**
     * The first call reports "face_too_far" and enlarges the oval once; faceTooFarSent keeps later
     * frames from repeating it.
     */
    private suspend fun increaseFaceOvalSize() {
        // Active liveness accepts a single good frame, passive liveness needs three
        val requiredFrames = if (DataClass.configObject.active_liveness) 1 else 3
        if (!faceTooFarSent) {
            reportEvent("face_too_far", faceTooFarMessage)
            resizeFaceOval(boxWidth, boxHeight)
            faceTooFarSent = true
            logFaceEvent("Face oval increase")
        }
        // Indexes 2 and 3 of face_points are read as the face's right and bottom edges, in
        // cropped-bitmap pixels.
        val faceRight = reqResponse.getJSONArray("face_points").get(2)
        val faceBottom = reqResponse.getJSONArray("face_points").get(3)
        val width = croppedBitmap!!.width
        val faceRightValue = faceRight.toString().toInt()
        val height = croppedBitmap!!.height
        val faceBottomValue = faceBottom.toString().toInt()
        if (DataClass.configObject.active_liveness) {
            // Example: for a 500x600 crop the face needs right >= 420 (84%) and bottom >= 540
            // (90%).
            val faceFillsOval = faceRightValue >= width * 0.84 && faceBottomValue >= height * 0.9
            // Even a face that fills the oval is rejected while the box width still equals
            // livenessBoxWidth.
            if (!faceFillsOval || mainView.layoutParams.width == livenessBoxWidth) {
                logFaceEvent("Large oval but face is not 70%")
                SPUtils.printLog(TAG, "Large oval but face is not 70% count $largeOvalRetryCount")
                largeOvalRetryCount++
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.faceLayout.setIsFaceAligned(false)
                }
                // Resetting the count and the scores means the required frames must arrive in a
                // row, with no rejected frame between them.
                faceFrameCount = 0
                bitmapScores.clear()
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
        largeOvalRetryCount = 0
        // Only frames that pass the size check (or every frame, in passive mode) count toward
        // requiredFrames.
        faceFrameCount++
        val clearConf = reqResponse.getString("clear_conf")
        // Scores are keyed by bitmap instance, so the same bitmap scored twice keeps only the last
        // clear_conf.
        bitmapScores[latestBitmap!!] = clearConf.toDouble()
        // Equality is enough because the count goes up by one per frame and is reset on acceptance
        // paths elsewhere; faceAccepted stops further retries above.
        if (faceFrameCount == requiredFrames) {
            logFaceEvent("Face accept")
            isManualCapture = false
            faceAccepted = true
            processBestFrame()
        } else {
            requestNextFrame()
        }
    }

    private fun initializeInstructionBottomSheet(isFirstTime: Boolean) {
        val instructionSheet = BottomSheetInstructionDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("GUIDE_LINE_TYPE", true)
        bundle.putBoolean("IS_FIRST_TIME", isFirstTime)
        instructionSheet.arguments = bundle
        instructionSheet.show(parentFragmentManager, "InstructionBottomSheet")
        // Closing the sheet only lets capture resume; Proceed also asks for a new frame.
        instructionSheet.onCloseListener = {
            isCaptureStopped = false
        }
        instructionSheet.onProceedListener = {
            requestNextFrame()
        }
    }

    private fun isDirectUpload(): Boolean {
        // Direct upload applies only to face captures with the setting "1", and never to a manual
        // capture.
        return viewModel.serviceName.value == "face" && directUploadSetting == "1" && !isManualCapture
    }

    private fun onCaptureButtonClicked() {
        captureCountdown = 10
        SPUtils.printLog(TAG, "onCaptureButtonClicked completeFrame.isInitialized")
        isManualCapture = true
        // The stored frame is used only when it exists and the view is not zoomed in; otherwise
        // the picture comes from the preview.
        if (completeFrame != null && !(zoomRatio > 1.0)) {
            val bitmap: Bitmap?
            if (viewModel.serviceName.value != "face" && viewModel.serviceName.value != "consent") {
                val cropped = croppedBitmap
                if (binding.isCropMode == true && cropped != null) {
                    bitmap = cropped
                } else {
                    // In crop mode the capture waits until a cropped frame exists
                    if (binding.isCropMode == true && croppedBitmap == null) {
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
            SocketIOManager.sendEvent("SPMOB27", "Capture From Preview")
            val bitmap = binding.previewView.bitmap
            if (bitmap != null) {
                if (viewModel.serviceName.value != "face" && viewModel.serviceName.value != "consent"
                    && binding.isCropMode == true
                ) {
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
        // The button is disabled at once so a second tap cannot start another processBestFrame for
        // the same capture.
        if (latestBitmap != null) {
            SPUtils.printLog(TAG, "onCaptureButtonClicked latestBitmap.isInitialized")
            lifecycleScope.launch {
                processBestFrame()
            }
            binding.captureButton.isEnabled = false
            binding.setShowCaptureButton(false)
        }
    }

    private fun onFlashClicked() {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo != null && cameraInfo.hasFlashUnit()) {
            // Only a torch known to be OFF is turned on; any other state, including null, turns it
            // off.
            val torchState = camera!!.cameraInfo.torchState.value
            if (torchState != null && torchState == TorchState.OFF) {
                camera!!.cameraControl.enableTorch(true)
                binding.flashButton.setImageResource(R.drawable.sp_ic_flash_on_white)
                return
            }
            camera!!.cameraControl.enableTorch(false)
            binding.flashButton.setImageResource(R.drawable.sp_ic_flash_off_white)
        }
    }

    private fun playShutterFlash() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.root.alpha = 0.3f
            delay(100L)
            binding.root.alpha = 1f
        }
    }

    private fun processNfc() {
        // Nothing happens without an encoded front image; text recognition also needs
        // latestBitmap, but the NFC upload does not.
        val imageBase64 = frontEncodedImage
        if (imageBase64 != null) {
            val bitmap = latestBitmap
            if (bitmap != null) {
                // The ML Kit module is optional, so it is looked up by reflection
                try {
                    val mlKitClass = Class.forName("nfc.shuti.sdk.util.MlKitManager")
                    val getInstanceMethod = mlKitClass.getMethod("getInstance")
                    val mlKitManager = getInstanceMethod.invoke(null)
                    if (mlKitManager != null) {
                        val startTextRecognition = mlKitClass.getMethod(
                            "startTextRecognition",
                            Bitmap::class.java,
                            Function1::class.java
                        )
                        val itemClickListener: (Any?) -> Unit = { _ ->
                            SPUtils.printLog(TAG, "Text recognition finished")
                        }
                        // Text recognition runs on the IO dispatcher, off the main thread.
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
            binding.nfcLayout.setIsNfcLoading(true)
            SocketIOManager.sendEvent("SPMOB37", "NFC Socket emit")
            val responseListener: (String) -> Unit = { _ ->
                SPUtils.printLog(TAG, "NFC response received")
            }
            try {
                // Handler state is reset before a new socket is attached, so the handler starts
                // idle and open.
                NfcConnectionHandler.isClosed = false
                NfcConnectionHandler.status = "idle"
                NfcConnectionHandler.responseListener = responseListener
                // Caching is turned off on both the client and the request.
                NfcConnectionHandler.webSocket = OkHttpClient().newBuilder().cache(null).build()
                    .newWebSocket(
                        Request.Builder().addHeader("Cache-Control", "no-cache")
                            .cacheControl(CacheControl.Builder().noCache().build())
                            .url("wss://nfc.example/documenttwo").build(),
                        NfcConnectionHandler
                    )
                NfcConnectionHandler.sendImage(imageBase64)
            } catch (e: Exception) {
                SPUtils.printLog("$NFC_TAG connect", e.message.toString())
                e.printStackTrace()
            }
        }
    }

    private fun removeObservers() {
        camera?.cameraInfo?.cameraState?.removeObservers(this)
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        if (degrees != 0f) {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            // If memory runs out, the original bitmap is returned unrotated; with 0 degrees the
            // same instance comes back.
            return try {
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                bitmap
            }
        }
        return bitmap
    }

    private fun selectDot(position: Int) {
        for (i in dots.indices) {
            val dot = dots[i]
            // Null slots in dots are skipped; only the dot at position gets the full theme tint.
            if (dot != null) {
                if (i == position) {
                    BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                } else {
                    BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                }
            }
        }
    }

    private fun sendFrameToNsSocket(bitmap: Bitmap) {
        // Frames are dropped, not queued, while capture is stopped or paused.
        if (!isCaptureStopped && !isCapturePaused) {
            frameJson = JSONObject()
            frameStream = ByteArrayOutputStream()
            // JPEG quality 50 keeps each socket frame small; NO_WRAP keeps line breaks out of the
            // JSON string.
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

    private fun setCameraLayout(isFace: Boolean, isFullScreen: Boolean) {
        updateCameraLayout(isFullScreen)
    }

    private fun stopCamera() {
        lifecycleScope.launch(Dispatchers.Main) {
            // CameraX unbindAll must run on the main thread, so it is launched on
            // Dispatchers.Main.
            ProcessCameraProvider.getInstance(requireContext()).get().unbindAll()
        }
    }
}
