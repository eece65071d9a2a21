package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.SliderAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.EventLogger
import com.sp.shuftipro_sdk.viewModels.MainViewModel

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoCaptureFragment : BaseFragment() {

    val mainViewModelLazy: Lazy<MainViewModel> = activityViewModels()

    val autoCaptureBindingLazy: Lazy<FragmentAutoCaptureBinding> =
        lazy { FragmentAutoCaptureBinding.inflate(layoutInflater) }

    // --------------------------------------------------------------------
    // ViewBinding
    // --------------------------------------------------------------------

    val binding: FragmentAutoCaptureBinding
        get() = autoCaptureBindingLazy.value

    /** ViewModel instance */
    val viewModel: MainViewModel
        get() = mainViewModelLazy.value
    /** When set, the capture is reported as not auto-captured. */
    var captureRequested = false
    /** Text view that shows the hold-still message. */
    var autoCaptureTimerText: TextView? = null
    /** e-KYC data as JSON, sent with the proof when e-KYC is enabled. */
    var backText: String = ""
    var frontEncodedImage: String? = null

    var configJson: JSONObject? = null
    // --------------------------------------------------------------------
    // State Variables
    // --------------------------------------------------------------------
    var capturedImageData: String? = null
    // Data holders for multiple image capturing (Front & Back)
    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null

    var capturedBitmap: Bitmap? = null
    var idFrame: Bitmap? = null
    var pendingFrontBitmap: Bitmap? = null

    var lastFrame: Bitmap? = null

    var documentSide: String? = null
    var additionalProofMetadata: String = ""
    var backProofBase64: String = ""

    var autoCaptureValue: String? = null
    var additionalAutoCapture: String? = null

    var holdStillMessage: String? = null


    /**
     * The text is set at once, but the visibility change is launched on the main dispatcher.
     * Nothing happens when autoCaptureTimerText is null.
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
        binding.bottomBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            H = 0f
        }
        // Constrains the footer text to the bottom bar.
        binding.footerText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            k = -1
            j = binding.bottomBar.id
            topMargin = SPUtils.getDp(10)
        }
    }

    var frameStream: ByteArrayOutputStream? = null

    /** Shows the captured image, then uploads it, switches to the back side, or shows the preview. */
    fun setImageAfterCapture(bitmap: Bitmap) {

        // Capture teardown runs before the bitmap is handled. It closes the socket, cancels the
        // capture job and turns the torch off. From here errorSuppressed stays true.
        closeSocket("sp_sdk_captured")
        showHoldStillText(false)
        captureJob?.cancel()
        SocketIOManager.saveDetailedLog("SPMOB34", "Preview Screen")
        NsServiceSocketConnectionHandler.socket?.D()
        NsServiceSocketConnectionHandler.socket?.z()
        errorLayout.visibility = View.GONE
        binding.footerText.visibility = View.GONE

        captureJob?.cancel()
        camera?.cameraControl?.enableTorch(false)
        binding.captureButton.setImageResource(R.drawable.sp_ic_flash_off_white)
        errorSuppressed = true

        var displayBitmap: Bitmap? = bitmap

        // Face captures are mirrored horizontally (preScale -1 on x) before display and encoding.
        // The flipped copy replaces the original as finalBitmap.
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

        // The preview copy is always JPEG at quality 70. Only frontEncodedImage uses it; the
        // uploaded proofs use the quality chosen below.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, previewStream)

        val currentMode = viewModel.currentServiceLiveData.value

        val isAddressMode = currentMode == "address" && binding.loading == false

        // Face, consent and address (only while binding.loading is exactly false) follow
        // highQualityRequired. Every other mode always encodes at 100. For example, face with
        // highQualityRequired false gives 95.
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

        if (documentSide == "FRONT_SIDE") {

            capturedImageData = Base64.encodeToString(byteArray, Base64.NO_WRAP)
            frontEncodedImage =
                Base64.encodeToString(previewByteArray, Base64.NO_WRAP)

            frontBitmap = finalBitmap

            // "0" marks a manual capture and "1" an auto capture. The value is sent as
            // auto_capture.
            autoCaptureValue = if (captureRequested) "0" else "1"

        } else if (documentSide == "BACK_SIDE") {

            backProofBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)

            backBitmap = finalBitmap

            additionalAutoCapture = if (captureRequested) "0" else "1"
        }

        // An auto-captured face is submitted straight away, and the preview, slider and back-side
        // flow are skipped. A manual capture (captureRequested) or any other mode falls through to
        // the preview.
        if (viewModel.currentServiceLiveData.value == "face" &&
            autoCaptureValue == "1" &&
            !captureRequested
        ) {
            binding.setTorchOn(true)
            submitCapturedProof()
            changeAutoCaptureOverlayColor(true)
            return
        }

        val isMultiSideEnabled =
            viewModel.fieldMap[viewModel.lastServiceName] == true

        // In a multi-side document flow, the first pass stores the front and returns here with
        // documentSide switched to BACK_SIDE. The next capture then fills backProofBase64, and the
        // preview branch runs. Face and consent never take this path.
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

            if (binding.captureEnabled == true) {
                showFlipAnimation()
            }
            changeAutoCaptureOverlayColor(true)
            return
        } else {

            // The slider holds one image (front) or two (front, back). The dots are shown only for
            // two.
            val imageList = if (backBitmap != null) {
                dotsLayout.visibility = View.VISIBLE
                listOf(frontBitmap, backBitmap)
            } else {
                dotsLayout.visibility = View.GONE
                listOf(frontBitmap)
            }

            sliderAdapter.setImages(imageList)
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

            // Matches the dots to position 0, scrolled to above. The first dot takes the theme
            // colour and the rest take the light colour.
            for (index in dots.indices) {
                dots[index]?.let { dot ->
                    if (index == 0) {
                        BindingAdapter.setCustomTint(dot, AppColors.themeColor)
                    } else {
                        BindingAdapter.setCustomTint(dot, AppColors.themeLightColor)
                    }
                }
            }

            // Resets the side so that a retake from the preview starts again at the front.
            documentSide = "FRONT_SIDE"

            setInstructionText(binding.capturePreview.tvPreviewDocText)

            // Phrase ID for the preview label. A single image uses one of two IDs depending on
            // SDK_CUSTOMISATION_53672. Two images use an ID picked by document type.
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
        // Ready only when capture is true and the capture button is visible at that moment.
        binding.setCameraReady(if (capture) binding.ivButtonCapture.visibility == View.VISIBLE else false)
    }

    var captureJob: Job? = null
    var camera: Camera? = null

    var highQualityRequired = false

    var errorSuppressed = false
    var hasFaceDetected = false
    lateinit var errorLayout: ConstraintLayout

    lateinit var dotsLayout: LinearLayout

    lateinit var dots: Array<ImageView?>

    lateinit var sliderAdapter: SliderAdapter

    /** Runs pickBestCapture on the main thread after 500 ms. */
    fun scheduleDelayedCapture() {

        // The delay is posted on the main looper, so pickBestCapture always runs on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({
            pickBestCapture(this)
        }, 500)
    }
    var isEkycEnabled = false


    var bestBitmap: Bitmap? = null

    var requestJson:JSONObject? = null
    var proofJson:JSONObject? = null
    var cameraMessage:String? = null
    lateinit var viewPager: RecyclerView

    /**
     * True only for passport, id_card or permanent_residence_permit, in the document, document_two
     * or address service. The NFC activity class must be present, and the selected country must be
     * in the matching NFC list. ID cards and residence permits also need the local NFC flag.
     */
    fun isNfcEligible(): Boolean {

        val serviceName = viewModel.lastServiceName

        val isPassport = serviceName == "passport"
        val isIdOrResident = serviceName == "id_card" || serviceName == "permanent_residence_permit"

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

        // This log is written only when the earlier checks pass. An early false return logs
        // nothing.
        val nfcEligibility = JSONObject()
        nfcEligibility.put("selected_country", selectedCountry)
        nfcEligibility.put("selected_supported_type", viewModel.lastServiceName)
        nfcEligibility.put("country_exist_in_local_list", nfcExists)
        EventLogger.log(nfcEligibility, SocketIOManager, "SPMOB100")

        return nfcExists
    }

    /**
     * Builds proofJson and then wraps it under the current service name in requestJson before
     * uploading. currentServiceLiveData must be non-null here, or the !! below throws.
     */
    fun submitCapturedProof() {

        viewModel.loadingMessageLiveData.postValue("SHOW_UPLOAD_LOADING")
        viewModel.setLoaderVisible(true)

        val url = viewModel.authHeader

        proofJson = JSONObject()
        requestJson = JSONObject()
        viewModel.isUploading = true

        proofJson?.apply {
            put("proof", "${SPUtils.getFilePrefix("capture")}$capturedImageData")

            if (isEkycEnabled) {
                // backText must be JSON holding ekyc_proof_face, or this throws. That key's file
                // path is replaced by the file's text, or by "" if the file is missing. The file
                // is deleted either way.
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
            put("proof_metadata", null)

            if (viewModel.currentServiceLiveData.value != "consent" && viewModel.currentServiceLiveData.value != "face") {
                put("country", viewModel.referenceValue)

                // The back proof and its auto-capture flag are sent only once a back side was
                // captured. The same presence check drives proof_upload_method_additional below.
                if (backProofBase64.isNotEmpty()) {
                    put("additional_auto_capture", additionalAutoCapture)
                    put("additional_proof", "${SPUtils.getFilePrefix("capture")}$backProofBase64")
                }

                if (additionalProofMetadata.isNotEmpty()) {
                    put("additional_proof_metadata", "${additionalProofMetadata}")
                }

            }

            // Face requests carry no selected_type. Face and consent also omit country and all
            // back-side fields.
            if (viewModel.currentServiceLiveData.value != "face")
                put("selected_type", viewModel.lastServiceName)

            put("proof_upload_method", "Captured")

            put("auto_capture", autoCaptureValue)
        }


        requestJson?.apply {
            put(
                viewModel.currentServiceLiveData.value!!,
                proofJson
            )

            put("initiated_source", SPUtils.initiatedSdkType())

            put("proof_upload_method", "Captured")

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
     * Each bitmap is recycled and then cleared so that no field keeps a recycled bitmap. Call this
     * only once the bitmaps are no longer displayed.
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
}
