package com.sp.shuftipro_sdk.views.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.ListenableFuture
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {

    private lateinit var mainView: View

    private var camera: Camera? = null

    private lateinit var cameraProvider: ProcessCameraProvider

    private var isInitialized = false
    private var isCaptureDone = false
    private var pendingMessage: String? = null

    private var elapsedTime: Long = 0
    private val cameraInfoJson = JSONObject()

    private var handler: Handler? = null
    private var loadingHandler: Handler? = null
    private lateinit var viewPager: RecyclerView
    private lateinit var dotsLayout: LinearLayout

    private var loadingTextAnimator: AnimateLoadingTextRunnable? = null

    private var bestScore: Double = 0.0
    private var bestBitmap: Bitmap? = null
    private val bitmapScores = HashMap<Bitmap, Double>()
    private var previewSize: Size? = null
    private lateinit var sliderAdapter: SliderAdapter
    private val snapHelper = LinearSnapHelper()


    private var imageAnalysis: ImageAnalysis? = null


    private companion object {
        /**
         * Skips null and already recycled bitmaps, so a second call on the same bitmap does
         * nothing.
         */
        fun recycleBitmap(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    val backPressCallback = BackPressCallback()

    fun setupViews(isFrontCamera: Boolean) {

        binding.capturePreview.backButton.setOnClickListener { }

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

        lifecycleScope.launch(Dispatchers.IO) {
            initCoroutine()
        }

        isInitialized = true
        val baseSpace = SPUtils.fetchPhraseAgainstID(viewModel.language, "3900")
        // Each frame is padded with spaces to the same length, the base phrase plus 5 characters,
        // so the text width stays constant while the dots cycle.
        val loadingFrames = arrayOf(
            baseSpace + ".    ", baseSpace + "..   ", baseSpace + "...  "
        )



        // The frame index lives outside the runnable so it persists across reposts.
        val index = Ref.IntRef()
        // Stops the previous animator so repeated setup does not leave two loops updating the same
        // text.
        loadingTextAnimator?.let {
            loadingHandler?.removeCallbacks(it)
        }

        loadingHandler = android.os.Handler(Looper.getMainLooper())
        loadingTextAnimator = AnimateLoadingTextRunnable(this, loadingFrames, index)

        loadingHandler?.post(loadingTextAnimator!!)

        SocketIOManager.currentScreen = "CameraScreen"

        setCameraLayout(isFrontCamera)

        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(), backPressCallback
        )


        // The 2000 ms guard keeps a quick double tap from starting two captures.
        setSafeOnClickListener(binding.ivButtonCapture, 2000) {
            onCapturePressed()
        }

        setSafeOnClickListener(binding.capturePreview.btnRetake, 2000) {
            resetState()
            setCameraLayout(isFrontCamera)
        }

        setSafeOnClickListener(binding.ivZoomBack, 1000) {
            backPressCallback.handleOnBackPressed()
        }

        setSafeOnClickListener(binding.capturePreview.btnContinue, 1000) {
            openNextScreen()
        }

        setSafeOnClickListener(binding.ivButtonFlash, 0) {
            // Taps do nothing until a camera has been bound.
            val cam = camera ?: return@setSafeOnClickListener

            // Without a flash unit, neither the torch nor the stored state changes.
            if (cam.cameraInfo.hasFlashUnit()) {
                // A null torch state counts as off, so the first tap turns the torch on.
                val newState = binding.torchOn != true
                cam.cameraControl.enableTorch(newState)
                binding.torchOn = newState
            }
        }

        setSafeOnClickListener(binding.ivGetHelp, 1000) {
            showHelpDialog()
        }

        viewModel.resultData.observe(requireActivity()) {
            // An empty message means reset for a new capture, and any other message is shown as an
            // error.
            if (it.first == "") {
                resetState()
                setCameraLayout(isFrontCamera)
            } else {
                showErrorMessage(it.first, it.second)
            }
        }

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

        // The preview pager is configured only for the front-camera layout.
        if (isFrontCamera) {
            configurePreviewPager()
        }
    }

    /**
     * Picks the captured bitmap with the highest score, hands it on and
     * switches the frame and capture button to their captured state.
     */
    private fun selectBestCapture() {
        for (entry in bitmapScores.entries) {
            SPUtils.printLog(TAG, entry.value.toString())
        }

        // Empty map gives null, and bestBitmap then keeps whatever it held before. On equal
        // scores, HashMap iteration order decides the winner.
        val bestEntry = bitmapScores.entries.maxByOrNull { it.value }
        bestEntry?.let { bestBitmap = it.key }

        bestBitmap?.let { onImageCaptured(it) }

        mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
        binding.ivButtonCapture.setBackgroundResource(R.drawable.sp_capture_icon)
        // Set even when no bitmap was available to hand on.
        isCaptureDone = true
    }

    private fun showPendingError(message: String?) {
        // message must be non-null, or this throws.
        showErrorMessage(message!!, pendingMessage)
    }

    private fun onMainViewHeightUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, as from ValueAnimator.ofInt, or the cast throws.
        val animatedHeight = valueAnimator.animatedValue as Int
        val params = mainView.layoutParams
        params.height = animatedHeight
        mainView.layoutParams = params
    }

    private fun analyzeFrame(imageProxy: ImageProxy) {
        val timestamp = System.currentTimeMillis()
        // The first frame has no predecessor and only records its time. Frames at 1000 ms and 1250
        // ms give a delay of 0.25 s.
        if (elapsedTime != 0L) {
            val delayBetweenFrames = (timestamp - elapsedTime) / 1000.0
            // This field holds the last frame delay in seconds. selectBestCapture ranks frames by
            // bitmapScores, not by this value.
            bestScore = delayBetweenFrames
            SPUtils.printLog(TAG, "FrameDelay: Delay between frames: $bestScore sec")
        }
        elapsedTime = timestamp

        SPUtils.printLog(TAG, "imageAnalysis Frame")
        // Work moves to the IO dispatcher, so the analyzer callback returns at once.
        lifecycleScope.launch(Dispatchers.IO) {
            processFrame(imageProxy)
        }
    }

    /**
     * Initializes the preview pager with a horizontal layout, the slider adapter
     * and snap-to-page behavior.
     */
    private fun configurePreviewPager() {
        // Set up horizontal scrolling layout
        viewPager.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )

        val defaultPhrases = SPUtils.fetchPhraseAgainstID(viewModel.language, "3525")

        sliderAdapter = SliderAdapter(
            requireActivity(), defaultPhrases
        ) { position, total ->
            updateDots(position, total)
        }
        viewPager.adapter = sliderAdapter

        // Enable snapping (like ViewPager behavior)
        snapHelper.attachToRecyclerView(viewPager)

        // Track page scrolls to update indicators
        viewPager.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView, dx: Int, dy: Int,
                ) {
                    (viewPager.layoutManager as? LinearLayoutManager)?.let { lm ->
                        val pos = lm.findFirstVisibleItemPosition()
                        // The position can be NO_POSITION (-1) when nothing is visible, and it is
                        // passed on unchanged.
                        updateDots(pos, sliderAdapter.itemCount)
                    }
                }
            },
        )
    }

    private fun bindCameraProvider(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    ) {
        // get() blocks the calling thread until the provider is ready.
        cameraProvider = cameraProviderFuture.get()

        // Initialize Preview
        val preview =
            Preview.Builder().setTargetResolution(previewSize!!).build().apply {

                    setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                }

        // Front camera for face and consent captures, back camera otherwise
        val cameraSelector = when (viewModel.flowType.value) {
            "face", "consent" -> CameraSelector.DEFAULT_FRONT_CAMERA
            else -> CameraSelector.DEFAULT_BACK_CAMERA
        }

        // Unbind use cases before rebinding
        try {
            // Clears earlier bindings so a rebind, as after retake, starts from nothing.
            cameraProvider.unbindAll()

            // Bind use cases to camera
            camera = cameraProvider.bindToLifecycle(
                this@AutoCaptureFragment, cameraSelector, imageAnalysis, preview,
            ).apply {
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
                observeCameraInfo(info)
            }

            val cam2Info = Camera2CameraInfo.from(info)

            val lensFacing = cam2Info.getCameraCharacteristic(CameraCharacteristics.LENS_FACING)

            SPUtils.printLog(TAG, "lens_facing: $lensFacing")

            // Any other or missing LENS_FACING value is recorded as "unknown".
            val lensFacingStr = when (lensFacing) {
                CameraCharacteristics.LENS_FACING_FRONT -> "front"
                CameraCharacteristics.LENS_FACING_BACK -> "back"
                CameraCharacteristics.LENS_FACING_EXTERNAL -> "external"
                else -> "unknown"
            }

            cameraInfoJson.put("lens_facing", lensFacingStr)
            // True when any USB device is attached, whether or not it is a camera.
            cameraInfoJson.put(
                "usb_detected", (requireActivity().getSystemService(
                    Context.USB_SERVICE,
                ) as UsbManager).deviceList.isNotEmpty(),
            )

            SPUtils.printLog(TAG, "lens_facing: $lensFacingStr")
        }
    }

    private fun isSizeSupported(activity: FragmentActivity, size: Size): Boolean {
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

                // Back, external and unreported lenses are skipped.
                if ((facing == null) || (facing != CameraCharacteristics.LENS_FACING_FRONT)) {
                    continue
                }

                // Get supported preview sizes for this camera
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?: continue

                // YUV_420_888 is the format the sizes are looked up in.
                val previewSizes = map.getOutputSizes(
                    ImageFormat.YUV_420_888,
                )!!

                // Now 'previewSizes' contains all supported preview resolutions
                // for this device/camera, as returned by the camera hardware.
                previewSizes.forEach { outputSize ->
                    SPUtils.printLog("CameraX", "Supported size: ${outputSize.width} x ${outputSize.height}")
                }

                // Camera output sizes are listed with width and height swapped relative to the
                // requested size, so a request of 1080x1920 matches a listed 1920x1080.
                val targetSize = Size(size.height, size.width)

                // Only the first front camera that has a configuration map decides the result; any
                // later front cameras are never checked.
                return previewSizes.contains(targetSize)
            }
        } catch (e: CameraAccessException) {
            SPUtils.printLog("CameraX", e.message ?: "Unknown CameraAccessException")
        }
        // False when no front camera is found, none has a configuration map, or camera access
        // fails.
        return false
    }
}
