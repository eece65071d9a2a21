package com.sp.shuftipro_sdk.views.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentAutoCaptureBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Holds the capture state of one session. The back handler resets the front and back side data to
 * restart the capture.
 */
class AutoCaptureFragment : BaseFragment() {
    private var isFaceErrorShown = false
    private var captureCountdownSeconds = 0
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    private var frameCount = 0
    private var capturedImageData: String? = null
    private var captureCompleted = false
    private lateinit var reqResponse: JSONObject
    private var errorLayout: ConstraintLayout? = null
    private lateinit var tvAutoCaptureTimer: TextView
    private var faceFailureCount = 0
    private var isNfcStarted = false
    private var autoCaptureJob: Job? = null
    private var faceOvalWidth = 0
    private var faceOvalHeight = 0
    private var isFaceOvalIncreased = false
    private var isFaceProofTaken = false
    private var skipDateConversion = false
    private var isFlashOn = false
    private var isLivenessCheck = false

    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val autoCaptureBinding by lazy {
        DataBindingUtil.inflate<FragmentAutoCaptureBinding>(
            layoutInflater,
            R.layout.fragment_auto_capture,
            null,
            false
        )
    }
    private val validDocumentTypes = arrayOf(
        "id_card",
        "passport",
        "driving_license",
        "credit_or_debit_card"
    )

    private var captureTimeoutMax = 60
    private var holdStillMessage = "Hold Still"
    var captureSide = "FRONT_SIDE"
    var backProofBase64 = ""
    private var backText = ""
    private var hasFrontCapture = true
    private var proofTypeRequired = ""
    private var additionalProofMetadata = ""
    private var isSocketDisconnected = true
    private var matchScore = "0"
    private var livenessScore = "0"

    private val bitmapScores = HashMap<String, Any?>()
    private val capturedFrames = ArrayList<Any?>()
    private val cameraInfoJson = JSONObject()
    private val shutterSound = MediaActionSound()
    private var cameraMessage = ""
    private val snapHelper = LinearSnapHelper()

    /**
     * The back handler is enabled from the start. The branches of the `when` are tried in order,
     * so the zoom view and the loader take priority over restarting or leaving.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isAdded) {
                // if preview is on
                if (autoCaptureBinding.capturePreview.showPreview == true) {
                    mainViewModel.documentLiveData.postValue(true)
                } else {
                    when {
                        // If the zoom view is open
                        autoCaptureBinding.flashEnabled == true -> {
                            hideZoomView()
                        }
                        // If loader is on
                        mainViewModel.loaderLiveData.value == true -> mainViewModel.documentLiveData.postValue(
                            true
                        )
                        // Start again from the front side
                        autoCaptureBinding.showGuide == false -> {
                            // Restarting clears both sides' image data and bitmaps, so neither
                            // side carries over into the next attempt.
                            captureSide = "FRONT_SIDE"
                            capturedImageData = ""
                            frontBitmap = null
                            backProofBase64 = ""
                            backBitmap = null
                            setCameraLayout(false, true)
                            captureCompleted = false
                            if (!mainViewModel.isServiceRunning) {
                                SPUtils.showHideDrawables(autoCaptureBinding.tvSupportedType, true)
                            }
                            if (!DataClass.isUserSentCountryInRequestObject()) {
                                SPUtils.showHideDrawables(autoCaptureBinding.tvFlag, true)
                            }
                        }
                        // `isSdkReady` is cleared before leaving the address service.
                        mainViewModel.isSdkReady && mainViewModel.currentServiceLiveData.value == "address" -> {
                            mainViewModel.isSdkReady = false
                            NsServiceSocketConnectionHandler.socket?.D()
                            NsServiceSocketConnectionHandler.socket?.z()
                            findNavController().r0()

                        }
                        findNavController().I()?.destination?.label != null -> {
                            val label = findNavController().I()?.destination?.label
                            // Destinations of the verification flow stay in the flow
                            val canGoBack = if (label == "fragment_edd" ||
                                label == "fragment_phone" || label == "fragment_persistent" || label == "fragment_auto_capture" || label == "fragment_proof_upload" || label == "fragment_video_record" || label == "fragment_consent" || label == "fragment_requirement" || label == "fragment_ocr"
                            ) label == "fragment_retry" else true
                            if (canGoBack) {
                                NsServiceSocketConnectionHandler.socket?.D()
                                NsServiceSocketConnectionHandler.socket?.z()
                                findNavController().r0()
                            } else {
                                // Set directly rather than posted, so the value changes before
                                // this handler returns.
                                mainViewModel.documentLiveData.value = true
                            }
                        }
                        else -> mainViewModel.documentLiveData.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * `elapsedSeconds` starts at 1 and rises once per second. With `captureTimeoutMax` at 60, the
     * loop ends after about 59 seconds.
     */
    private fun autoCaptureTimer() {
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
        proofTypeRequired = ""
    }

    private fun configureMLSocket() {
        AutoCaptureSocketConnectionHandler.connect(
            mainViewModel,
            lifecycleScope,
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    handleSocketMessage(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    handleSocketFailure(t.message.toString())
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
     * Clearing the scores and the frame count makes the next frames start a fresh evaluation. The
     * oval is restored only if it was enlarged.
     */
    private suspend fun decreaseFaceOvalSize() {
        bitmapScores.clear()
        frameCount = 0
        if (isFaceOvalIncreased) {
            // Restore the original oval size
            setFaceOvalSize(faceOvalWidth, faceOvalHeight)
            changeOvalState(3)
            isFaceOvalIncreased = false
            // A one second pause after restoring the oval, before the event is logged and the next
            // frame is taken.
            delay(1000L)
            logCaptureEvent("Face oval Decrease")
        }
        // No further frames are requested once the face proof is taken.
        if (!isFaceProofTaken) {
            captureNextFrame()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            tvAutoCaptureTimer.visibility = View.VISIBLE
        }
    }

    /**
     * Updates both the view and the binding variable, so layout expressions bound to
     * `captureEnabled` follow the button.
     */
    private fun enableDisableCaptureButton(enabled: Boolean) {
        autoCaptureBinding.captureButton.isEnabled = enabled
        autoCaptureBinding.setCaptureEnabled(enabled)
    }

    /**
     * NFC starts only when `result` is "true" (case ignored), document number, dob and expiry are
     * present and non-empty, and none of the three validity flags is false. Otherwise the capture
     * button is re-enabled.
     */
    private fun handleNfcResponse(response: JSONObject) {
        try {
            val isUsa = isUsaDocument(response)
            SPUtils.printLog(TAG, "NFC ml response  $response")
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
                // If the NFC activity class is not on the classpath, `Class.forName` throws. The
                // catch below then skips NFC and re-enables capture.
                val intent = Intent(requireActivity(), Class.forName("nfc.shuti.sdk.nfc.NFCActivity"))
                val docNumber = mrzInfo.getString("document_number")
                var dob = mrzInfo.getString("dob")
                var expiry = mrzInfo.getString("expiry_date")
                if (!skipDateConversion) {
                    // yyyy-MM-dd to yyMMdd
                    dob = dob.replace("-", "").substring(2)
                    // Example: "1990-05-17" becomes "19900517", then "900517". A value shorter
                    // than two characters after removing dashes makes `substring` throw, which
                    // skips NFC.
                    expiry = expiry.replace("-", "").substring(2)
                }
                val nfcData = JSONObject()
                nfcData.put("docNumber", docNumber)
                nfcData.put("expiry", expiry)
                nfcData.put("dob", dob)
                // The NFC values are sent as an event before the activity starts.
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
                intent.putExtra("phrases", SPUtils.nfcPhrases(mainViewModel, isUsa) as Serializable)
                SPUtils.printLog(TAG, SPUtils.nfcPhrases(mainViewModel, isUsa).toString())
                isNfcStarted = true
                // The result comes back with request code 23424. `isNfcStarted` is set first so it
                // reflects the running NFC step.
                startActivityForResult(intent, 23424)
                SPUtils.printLog(TAG, "startActivityForResult called")
                return
            }
            SocketIOManager.sendEvent(
                "SPMOB101",
                "One of the document, date of birth (DOB), or expiry is invalid. -> skip the NFC flow"
            )
            isNfcStarted = false
            lifecycleScope.launch(Dispatchers.Main) {
                enableDisableCaptureButton(true)
            }
        } catch (e: Exception) {
            // Any failure in parsing or launching ends the NFC loading state and falls back to
            // normal capture.
            autoCaptureBinding.capturePreview.setIsNfcLoading(false)
            SocketIOManager.sendEvent("SPMOB101", "Exception: ${e.message}. -> skip the NFC flow")
            SPUtils.printLog(TAG, e.message.toString())
            isNfcStarted = false
            lifecycleScope.launch(Dispatchers.Main) {
                enableDisableCaptureButton(true)
            }
        }
    }

    private fun handleSocketClosed(message: String) {
    }

    private fun handleSocketClosing(message: String) {
    }

    private fun handleSocketFailure(message: String) {
        // Marks the socket as disconnected so later logic can tell that no ML responses will
        // arrive.
        isSocketDisconnected = true
        changeOvalState(1)
    }

    private fun handleSocketMessage(message: String) {
        reqResponse = JSONObject(message)
        // `getString` throws if `error_key` is absent, so such a message is not handled any
        // further.
        reqResponse.getString("error_key")
        // Face service responses are handled separately from document responses.
        if (mainViewModel.currentServiceLiveData.value == "face") {
            handleSocketResponseInFaceService()
            return
        }
        handleDocumentSocketResponse()
    }

    private fun handleSocketResponseInFaceService() {
        reqResponse.getString("error_key")
        if (reqResponse.getString("result").equals("true", ignoreCase = true)) {
            // A success resets the failure count and enlarges the oval, unless the face proof is
            // already taken.
            if (!isFaceProofTaken) {
                faceFailureCount = 0
                increaseOrDecreaseFaceOval(true)
                changeOvalState(2)
            }
        } else {
            faceFailureCount++
            if (!isFaceErrorShown && isLivenessCheck) {
                try {
                    val responseMessage = reqResponse.getString("message")
                    if (!responseMessage.contains("accepted")) {
                        val errorKey = reqResponse.getString("error_key")
                        SPUtils.printLog(TAG, "liveness ml error $errorKey")
                        logCaptureEvent("Face Decline: $errorKey")
                        lifecycleScope.launch(Dispatchers.Main) {
                            // The flag is set on the main thread together with the visibility
                            // change.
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

    private fun increaseOrDecreaseFaceOval(increase: Boolean) {
        try {
            // Runs on the main thread. `decreaseFaceOvalSize` suspends there for its one second
            // pause.
            lifecycleScope.launch(Dispatchers.Main) {
                if (increase) {
                    isFaceOvalIncreased = true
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

}
