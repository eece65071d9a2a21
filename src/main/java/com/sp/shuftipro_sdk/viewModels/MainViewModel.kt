/*
 * Runs a multi-step identity verification flow on Android. It holds the request's authorization,
 * set-up and ordered service queue, and turns each server answer into a screen name posted on
 * fragmentLiveData for the activity to show. Calls go out through the repository in viewModelScope
 * coroutines, and results return to the main thread through withContext before any LiveData value
 * is set. Moving between services depends on headerIndexLiveData, remainingServices and
 * serviceQueue staying in step. Completion is found by status checks, started by socket events or
 * by refreshes posted on the main handler, and is reported to the caller's listener through
 * notifyVerificationResult.
 */
package com.sp.shuftipro_sdk.viewModels

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import kotlinx.coroutines.withContext
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.Data
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.MonitorLiveConnection
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Log tag for the SPUtils.printLog calls below, taken from the class's simple name.
 */
private val TAG: String = MainViewModel::class.java.simpleName

/**
 * The init block reads authorization and the listener from DataClass, so DataClass must be filled
 * before an instance is created. The companion's helpers take the instance as a parameter so that
 * handler callbacks can act on it.
 */
class MainViewModel : ViewModel() {
    @JvmField val encryptedId:String= ""
    /**
     * Assigned in init from DataClass.shuftiVerifyListener. notifyVerificationResult calls it, so
     * that listener must already be set when the view model is built.
     */
    lateinit var verifyListener: ShuftiVerifyListener
    var isSdkReady:Boolean= false
    var isProofNeeded:Boolean= false
    /**
     * Set once the address skip has been sent, so isSkipAddressService returns false afterwards
     * and the skip is not sent a second time.
     */
    var isAddressSkipped:Boolean= false
    var isServiceRunning:Boolean= false
    var isErrorShown:Boolean= false
    var hasRetry:Boolean= false
    /**
     * notifyVerificationResult clears this flag when the outcome goes to the listener.
     */
    var isProcessing:Boolean= false
    /**
     * While true and the current service is face, navigateToCameraVideoOrProofSelection forces the
     * image-only camera screen. handlePersistentServiceStatus clears it before moving on.
     */
    var isFaceImageOnly:Boolean= false
    /**
     * True only for the duration of the repository upload call in uploadService.
     */
    var isUploading:Boolean= false
    /**
     * Set after a successful upload. whenAllServicesDone checks the status at once only when this
     * is true; otherwise it just shows the loader screen.
     */
    var shouldRefreshStatus:Boolean= false
    var isResultShown:Boolean= false

val statusLiveData = MutableLiveData<Any>()
val loadingLiveData = MutableLiveData<Any>()
val errorLiveData = MutableLiveData<Any>()
val headerLiveData = MutableLiveData<Any>()
val unusedLiveData = MutableLiveData<Any>()
val consentLiveData = MutableLiveData(false)
val proofLiveData = MutableLiveData(false)
val loaderVisibleLiveData = MutableLiveData(false)
@JvmField val statusFlagLiveData = MutableLiveData(false)
/** Text the result screen shows under the outcome; statusFlag is the footer's name for statusFlagLiveData. */
@JvmField val customTextLiveData = MutableLiveData<String>()
@JvmField val statusFlag: MutableLiveData<Boolean> = statusFlagLiveData
@JvmField val cancelLiveData = MutableLiveData(false)
val sessionLiveData = MutableLiveData(false)
val tokenLiveData = MutableLiveData(false)
val messageLiveData = MutableLiveData(false)
val persistentLiveData = MutableLiveData(false)
val submitEnabledLiveData = MutableLiveData(false)
val loaderLiveData = MutableLiveData(false)
val dialogLiveData = MutableLiveData(false)
val buttonVisibleLiveData = MutableLiveData(false)
val documentLiveData = MutableLiveData(false)
val faceLiveData = MutableLiveData(false)
val reasonLiveData = MutableLiveData<String>()
/**
 * Final status string for the result screen. It is either the server's status or the fixed
 * "request.pending" when results are hidden or a final result comes back without a status.
 */
@JvmField val resultLiveData = MutableLiveData("")
val referenceLiveData = MutableLiveData("")
val retryLiveData = MutableLiveData(false)
val ocrLiveData = MutableLiveData(false)
val servicesLiveData = MutableLiveData<List<String>>(arrayListOf())
val progressLiveData = MutableLiveData(0)
val closeLiveData = MutableLiveData<Any>()
/**
 * The 1-based position of the current service in remainingServices. setHeaderValue raises it by
 * one, and isServiceQueueFinished and nextScreenService compare it with the list size.
 */
@JvmField val headerIndexLiveData = MutableLiveData(1)
@JvmField val currentServiceLiveData = MutableLiveData<String>("")
val progressVisibleLiveData = MutableLiveData(false)
val cameraLiveData = MutableLiveData(false)
/**
 * The document type SPUtils.getSelectedType picked for the current service. navigateToService
 * refreshes it, and documentType and selectedDocumentType read and write it.
 */
var lastServiceName: String = ""
val fragmentLiveData = MutableLiveData("")
/**
 * Sent as request_id in the status, consent, OCR and cancel calls, and handed to the socket as its
 * id in connectSocket.
 */
var requestId: String = ""
var sessionToken: String = ""
/**
 * countryName returns this value unless it is empty, in which case it returns DataClass.country.
 */
var clientToken: String = ""
@JvmField var referenceValue: String = ""
/**
 * The verification's set-up. Its rsaPublicKey encrypts uploads, its showResults of "0" hides
 * outcomes, and its settings can turn on the address skip.
 */
var verificationResponse: VerificationData = VerificationData()
    var verificationRequest: Request = Request()
/**
 * Holds the translation phrases. The translations property filters it, and many other property
 * names return this same list object.
 */
@JvmField var pendingList: MutableList<Any> = mutableListOf()
var pendingSteps: PendingSteps = PendingSteps()
val resultReadyLiveData = MutableLiveData(false)
/**
 * Retry services not named here are dropped from the retry list in handleVerificationApiResponse.
 */
var serviceOrder = arrayListOf(
    "email_verify", "phone", "document", "document_two", "address", "consent", "face",
    "kyb", "background_checks", "aml_for_businesses", "questionnaire", "ekyc_view"
)
    /**
     * Sort key for retries; unlike serviceOrder it puts face before document. For example, retry
     * services ["document", "face"] come out as ["face", "document"].
     */
    val retryServiceOrder = arrayListOf(
        "email_verify", "phone", "face", "document", "document_two", "address", "consent",
        "kyb", "background_checks", "aml_for_businesses", "questionnaire", "ekyc_view"
    )

    /**
     * Bound to the main looper, so delayed refreshes and OCR polls run on the main thread and may
     * set LiveData values directly.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as a copy of remainingServices. setHeaderValue removes the head on each move, so the
     * head is the current service. isSkipAddressService looks in it for a pending document
     * service.
     */
    val serviceQueue: ArrayList<String> = ArrayList()
    var creationTime = System.currentTimeMillis()
val exceptionLiveData = MutableLiveData<Any>()
    /**
     * Null until the activity sets it through monitorLiveConnection. Reading that property earlier
     * throws, because of the non-null assertion in its getter.
     */
    var liveConnectionMonitor: MonitorLiveConnection? = null
/**
 * The last failure recorded. uploadService and getVerificationDataApi replace it, each with its
 * own tag.
 */
var exceptionModel: ExceptionModel = ExceptionModel()
/**
 * Set on demo final results, on hidden results and by sendEvent. Once true, the refresh callbacks
 * stop starting status checks, and status answers no longer open the result screen.
 */
var isFinished = false
/**
 * Failed uploads are appended here and exposed as exceptionList. Nothing in this class removes
 * them.
 */
val pendingQueue = LinkedList<ExceptionModel>()
/**
 * Holds a message key rather than display text. uploadProof switches it to the upload key.
 */
val loadingMessageLiveData =
    MutableLiveData("SHOW_PLEASE_WAIT_LOADING") // Event for loading message

val uploadLiveData = MutableLiveData<Any>()
val verifyLiveData = MutableLiveData<Any>()
val feedbackLiveData = MutableLiveData<Any>()
val languageLiveData = MutableLiveData<Any>()

val versionLiveData = MutableLiveData<Any>()
val pollLiveData = MutableLiveData<Any>()
val ocrFieldLiveData = MutableLiveData<Any>()

val finalResultLiveData = MutableLiveData<Any>()
val resultDataLiveData = MutableLiveData<Any>()

// Repository for API interactions
val repository: IShuftiRepositoryImp =
    DependencyProvider.provideRepository()
/**
 * The ordered services of the current pass. A retry answer replaces its contents with the retry
 * services, and serviceQueue is refilled to match.
 */
@JvmField val remainingServices: ArrayList<String> = ArrayList()
val authTokenLiveData = MutableLiveData<Any>()
    val statusRetryLiveData = MutableLiveData<Any>()
/**
 * Either "Bearer <token>" or "Basic <base64>", built by initAuthorization. It stays empty when
 * init skips authorization or no credentials are set.
 */
var authHeader = ""
    /**
     * Delay before a status re-check and between persistent-status polls. whenAllServicesDone
     * lowers it from 10 s to 5 s.
     */
    var retryDelayMs: Long = 10_000
    var fieldMap = HashMap<Any, Boolean>()
    /**
     * The last service-status answer, or null when that call returned nothing.
     */
    var serviceStatusResponse: ServiceStatusResponse? = null
    val progressStateLiveData = MutableLiveData<Any>()
    val sdkClosedLiveData = MutableLiveData(false)

    init {
    // Initialize authorization if not single web SDK
    if (!DataClass.isSingleWebSdk && DataClass.encrypted_id.isEmpty()) {
        // Skipped for the single web SDK and when an encrypted id already exists, so authHeader
        // stays empty until initAuthorization is called some other way.
        initAuthorization()
    }
    // Set default verification listener
    verifyListener = DataClass.shuftiVerifyListener
}
    fun fetchEncryptedId() {
// fetchEncryptedIdApi launches its own coroutine in viewModelScope, which runs on the main
// dispatcher, so this IO launch only starts it. The answer arrives on encryptedIdResponse.
viewModelScope.launch(Dispatchers.IO) {
    fetchEncryptedIdApi()
}
}
    fun fetchFlutterSdkVersion() {
viewModelScope.launch(Dispatchers.IO) {
    getFlutterSdkLatestVersion()
}
    }
    /**
     * Always sends "face" as the retry service, whatever the current service is.
     * getPersistanceServiceStatusApi adds request_id. pollPersistentServiceStatus calls this again
     * to keep polling.
     */
    fun fetchPersistentServiceStatus() {

        val json= JSONObject()
        json.put(
            "current_retry_service",
            "face"
        )
        json.put("source", "user")

        SocketIOManager.saveDetailedLog("SPMOB48", "Current Service: ${currentServiceLiveData.value}")

        viewModelScope.launch {
            getPersistanceServiceStatusApi(json)
        }
    }
    fun fetchReactSdkVersion() {
viewModelScope.launch(Dispatchers.IO) {
    getReactSdkLatestVersion()
}
    }
    fun fetchServiceStatus() {
        // Once status polling has begun, no service-status call goes out, so the flow no longer
        // advances through this path.
        if (isPolling) return
        val json= JSONObject()
        json.put("current_retry_service", currentServiceLiveData.value)
        json.put("source", "user")

        SocketIOManager.saveDetailedLog("SPMOB48", "Current Service: ${currentServiceLiveData.value}")
        viewModelScope.launch {
            getServiceStatusApi(json)
        }
    }
    /**
     * Shows the progress header at once, then moves on through nextScreenService. pollingProceed
     * is passed on unchanged.
     */
    fun goToNextScreenService(pollingProceed: Boolean){

    SPUtils.printLog(TAG,"CurrentService ${currentServiceLiveData.value}")
    progressVisibleLiveData.value= true
    try {
        viewModelScope.launch {
            nextScreenService(pollingProceed)
        }
    } catch (e: Exception) {
        e.message
    }
}

/**
 * The body carries request_id, consent_status and source. The server's answer lands on
 * consentStatusApiResponse.
 */
fun updateConsentStatus(status: String) {
val json = JsonObject()
json.addProperty("request_id", requestId)
json.addProperty("consent_status", status)
json.addProperty("source","user")
SocketIOManager.saveDetailedLog("SPMOB69",json.toString())
viewModelScope.launch {
    updateConsentApi(json)
}
}
    /**
     * Set true by the first status answer that carries data. Reset by a retry answer or an empty
     * answer. While true, service-status checks, the upload launch, OCR polls and socket-triggered
     * status checks are skipped.
     */
    var isPolling:Boolean= false
    fun connectSocket(context: ShuftiProMainActivity) {
        // The socket's id and scope must be set before connecting, because the socket manager uses
        // them.
        SocketIOManager.encryptedID = requestId
        SocketIOManager.lifecycleCoroutineScope = viewModelScope

        SocketIOManager.connectSocket()
        // Each verification event from the socket starts a status check, unless status polling is
        // already running.
        SocketIOManager.verificationResponseListener = { verificationResponse ->
            if (!isPolling) {
                viewModelScope.launch {
                    SocketIOManager.saveDetailedLog("SPMOB68", "")
                    SPUtils.printLog("eggggg","Calling By Socket inside of fetchVerificationStatus()")
                        fetchVerificationStatus()
                }
            }
        }
    }
    var encryptedServiceObject: JSONObject?= null;
/**
 * Builds the payload and stores it in encryptedServiceObject before starting the upload.
 * uploadService sends that stored object rather than its serviceObject argument.
 */
fun uploadServiceData(authToken: String,
                                  serviceObject: JSONObject,
                                  updatePercentage: MutableLiveData<*>) {
    SPUtils.printLog(TAG,"rsaKey ${verificationResponse?.data?.request?.rsaPublicKey}")

        val payloadBytes = serviceObject.toString().toByteArray(Charsets.UTF_8)
        val sizeInBytes = payloadBytes.size
        // Integer division drops the remainders. For example, 5,000,000 bytes give 4882 KB and 4
        // MB, so that payload is encrypted.
        val sizeInKb = sizeInBytes / 1024
        val sizeInMb = sizeInKb / 1024
        SPUtils.printLog("PayloadSize", "Size: $sizeInBytes bytes, $sizeInKb KB, $sizeInMb MB")

        // Payloads under 20 MB are encrypted with the request's RSA public key. A null result from
        // encryptData falls back to the plain object, and larger payloads are always sent plain.
        val uploads = if (sizeInMb < 20) {
            SPUtils.encryptData(
                requestId,
                serviceObject.toString(),
                verificationResponse.data?.request?.rsaPublicKey
            ) ?: serviceObject
        } else {
            serviceObject
        }

    encryptedServiceObject=uploads
    // While polling, the payload is still built and stored, but nothing is uploaded.
    if (isPolling) return

    try {
        viewModelScope.launch(Dispatchers.IO) {
            uploadService(serviceObject, authToken, updatePercentage)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * postValue may be called from any thread; the value reaches observers later, on the main thread.
 */
fun setLoaderVisible(b: Boolean) {
loaderLiveData.postValue(b)
}
    var isLanguageChanged:Boolean = false
/**
 * The flag marks that the language was changed. changeLanguageApi then loads the phrases for the
 * new code.
 */
fun changeLanguage(languageCode: String) {
    isLanguageChanged = true

viewModelScope.launch(Dispatchers.IO) {
    changeLanguageApi(languageCode)
}
}
    /**
     * Grows by 2000 for each "processing" OCR answer and is reset to 0 by fetchOcrApi.
     */
    var elapsedPollingMs: Long = 0L

    fun pollOcrResult(encryptedValue: String, ocrObject: JSONObject, currentService: String) {
if (isPolling) return
        // The cap is 60 s of counted waiting, which is 30 processing answers at 2000 ms each.
        // After that, the OCR screen opens with isOcrTimedOut instead of another call.
        if (elapsedPollingMs < TimeUnit.SECONDS.toMillis(60)) {
            SocketIOManager.saveDetailedLog("SPMOB51", "Current Service: $currentService")
            viewModelScope.launch {
                startOcrPoling(encryptedValue, ocrObject, currentService)
            }
        } else {
            // Sets values directly, so this branch must run on the main thread; the handler
            // callback that re-enters here does.
            resultDataLiveData.value = ShuftiResult.Success(
                ServiceOCRData(isOcrTimedOut = true)
            )
            fragmentLiveData.value = "FRAG_OCR"
        }
    }

    /**
     * The body carries only the reference. The answer opens the result screen through
     * getFinalResultApi.
     */
    fun getFinalResult(authToken: String, ref: String) {
val json = JsonObject()
json.addProperty("reference", ref)
SocketIOManager.saveDetailedLog("SPMOB71", json.toString())
viewModelScope.launch(Dispatchers.IO) {
    getFinalResultApi(authToken, json)
}
}
fun setSubmitVisible(b: Boolean) {
// Writes loaderVisibleLiveData, the same value that enableSubmit and disableSubmit set.
loaderVisibleLiveData.postValue(b)
}
fun handlePersistentServiceStatus(result: ShuftiResult.Success<*>) {
// The cast throws if the success data is not a persistent status response.
val data = result.data as PersistantServiceStatusResponse
// An answer flagged as an error, or with error unset, changes nothing.
if (data.error == false) {
    val persistentData = data.endPersistentWaitTime
    val isContinusPolling = data.continuePolling
    val profileList = data.persistentProfiles?.persistentProfiles
    if (persistentData != null) {
        // The wait has ended, so the flow moves on with image-only face capture turned off.
        // Otherwise, matching profiles open the persistent screen, and a continuePolling flag
        // schedules another check after retryDelayMs.
        if (persistentData) {
            isFaceImageOnly = false
            goToNextScreenService(true)
        } else if (profileList != null) {
            persistentProfiles = profileList
            fragmentLiveData.value = "FRAG_PERSISTENT"
        } else if (isContinusPolling != null && isContinusPolling == true) {
            viewModelScope.launch { pollPersistentServiceStatus() }
        } else {
            return
        }
    } else if (profileList != null) {
        persistentProfiles = profileList
        fragmentLiveData.value = "FRAG_PERSISTENT"
    } else {
        return
    }
}
}
var persistentProfiles:List<PersistentProfile>?=null

/**
 * Hands the outcome to the caller's listener with keys turned into strings, marks the SDK process
 * as done, and posts resultReadyLiveData.
 */
fun notifyVerificationResult(map: HashMap<Any,Any>) {

    var data = map
    // For the single web SDK, the listener gets only the reference, whatever the map held.
    if (DataClass.isSingleWebSdk) {
        data = hashMapOf()
        data["reference"] = DataClass.reference
    }
    verifyListener.verificationStatus(data.mapKeys { it.key.toString() })
    DataClass.sdkProcess = false
    isProcessing = false
    DataClass.verificationCompleted = true
    resultReadyLiveData.postValue(true)

}

/**
 * Set only when a status answer carries data; reading it before that throws.
 */
lateinit var verificationStatusData: Data
fun fetchVerificationData() {
viewModelScope.launch(Dispatchers.IO) {
    getVerificationDataApi()
}
}
fun fetchData() {
viewModelScope.launch(Dispatchers.IO) {
    fetchDataApi()
}
}


fun handleVerificationApiResponse(result: ShuftiResult.Success<*>) {

    // No data yet: another check runs after retryDelayMs unless the flow has finished, and polling
    // is switched off so socket events can trigger checks.
    if ((result.data as VerificationStatusResponse).data == null) {
        mainHandler.postDelayed({ refreshIfNotFinished(this) }, retryDelayMs)
        isPolling = false
        return
    }
    (result.data as VerificationStatusResponse).data?.let { verificationStatusData = it }
    // Set before the branches below, so from this point on service checks, uploads and OCR polls
    // are held back until a retry resets it.
    isPolling = true

    // The demo app with a demo request skips the normal handling and fetches the final result.
    if (DataClass.demoApp && DataClass.configObject.demoAppRequest) {
        isFinished = true
        getFinalResult(authHeader, DataClass.reference)
        return
    }

    loaderVisibleLiveData.value = false

    val isRetry =
        (result.data as VerificationStatusResponse).data?.hasRetry ?: false

    // A retry re-queues services and schedules another status check. For example, retry services
    // ["document", "face", "x"] become ["face", "document"]: "x" is not in serviceOrder, and face
    // sorts first in retryServiceOrder.
    if (isRetry) {
        mainHandler.postDelayed({ refreshIfPending(this) }, retryDelayMs)
        isPolling = false
        retryLiveData.value = false
        reasonLiveData.value = (result.data as VerificationStatusResponse).data?.reason

        // Keep only known services, ordered by the retry order
        val retryList =
            (result.data as VerificationStatusResponse).data!!.retryServices
                .filter { it in serviceOrder }
                .sortedWith(compareBy { retryServiceOrder.indexOf(it) })
        remainingServices.clear()
        serviceQueue.clear()
        remainingServices.addAll(retryList)
        serviceQueue.addAll(retryList)
        // LiveData notifies observers on every set, even with an equal value, so the screen is
        // only set when it differs, which stops the retry screen from reopening on repeated
        // answers.
        if (fragmentLiveData.value != "FRAG_RETRY")
            fragmentLiveData.value = "FRAG_RETRY"
        hasRetry = true

    } else if (!isFinished) {

        val reasonVal =
            (result.data as VerificationStatusResponse).data?.reason

        reasonLiveData.value = reasonVal

        // With results hidden ("0") the status is always pending. An empty status is shown as
        // declined, and a null status is posted as it is.
        val finalStatus =
            if (verificationResponse?.data?.request?.showResults == "0") {
                "request.pending"
            } else {
                val status = (result.data as VerificationStatusResponse).data?.status
                if (status != "") status else "verification.declined"
            }


        resultLiveData.postValue(finalStatus)
        fragmentLiveData.value = "FRAG_RESULT"
    }


}

/**
 * Picks the capture or upload screen for the current service from its capture and upload flags
 * ("1" on, "0" off) and its mode.
 */
private fun navigateToCameraVideoOrProofSelection() {
    var captureStatus = SPUtils.getServiceLevelStatus(
        true, pendingSteps, currentServiceLiveData.value!!, verificationRequest
    )
    var uploadStatus = SPUtils.getServiceLevelStatus(
        false, pendingSteps, currentServiceLiveData.value!!, verificationRequest
    )
    // When both capture and upload are off, capture is treated as allowed.
    if (captureStatus == "0" && uploadStatus == "0") {
        captureStatus = "1"
    }
    var modeStatus = SPUtils.getServiceLevelModeStatus(
        pendingSteps, currentServiceLiveData.value!!, verificationRequest
    )
    if (currentServiceLiveData.value == "face" && isFaceImageOnly) {
        uploadStatus = "0"
        captureStatus = "1"
        modeStatus = "image_only"
    }
    val isAddress = currentServiceLiveData.value == "address"
    // Examples: address with both flags on and a mode without "any" opens upload. Capture "1" and
    // upload "0" with mode "video_only" opens video. Capture "0" and upload "1" opens upload.
    // Anything unmatched opens the camera.
    fragmentLiveData.value = when {
        isAddress && captureStatus == "1" && uploadStatus == "1" && !modeStatus.contains("any") -> "FRAG_UPLOAD"
        (captureStatus == "1" && uploadStatus == "1") ||
            (captureStatus == "1" && uploadStatus == "0" && modeStatus.contains("any")) -> "FRAG_PROOF_SELECTION"
        captureStatus == "1" && uploadStatus == "0" && modeStatus.contains("image_only") -> "FRAG_CAMERA"
        captureStatus == "1" && uploadStatus == "0" && modeStatus.contains("video_only") -> "FRAG_VIDEO"
        captureStatus == "0" && uploadStatus == "1" -> "FRAG_UPLOAD"
        else -> "FRAG_CAMERA"
    }
}

private fun fetchOcrField(encryptedValue: String, ocrObject: JSONObject, currentService: String) {
    viewModelScope.launch {
        fetchOcrFieldApi(encryptedValue, ocrObject)
    }
}

/**
 * Checks the current service's view for required proofs. Services not listed count as having them,
 * so the result is false for them.
 */
private fun isRequiredProofNullOrEmpty(): Boolean {
    return when (currentServiceLiveData.value) {
        "document_two" -> pendingSteps.documentTwoView?.requiredProofs.isNullOrEmpty()
        "address" -> pendingSteps.addressView?.requiredProofs.isNullOrEmpty()
        "face" -> pendingSteps.faceView?.requiredProofs.isNullOrEmpty()
        "document" -> pendingSteps.documentView?.requiredProofs.isNullOrEmpty()
        "consent" -> pendingSteps.consentView?.requiredProofs.isNullOrEmpty()
        else -> false
    }
}

/**
 * The address step is skipped only when it is current, not already skipped, no document service is
 * still queued, and the set-up's settings hold the skip flag.
 */
private fun isSkipAddressService(): Boolean {
    return currentServiceLiveData.value == "address" && !isAddressSkipped &&
        !serviceQueue.contains("document") &&
        verificationResponse.data?.settings
            ?.contains("SKIP_ADDRESS_SERVICE_IF_ADDRESS_IS_IN_DOCUMENT_SERVICE") == true
}

/**
 * Example with services [A, B, C] and header 1 (A current): the header becomes 2, the current
 * service becomes B, and A leaves the queue head. Past the list's end, only the header moves.
 */
private fun setHeaderValue() {
    val index = headerIndexLiveData.value!!
    val nextIndex = index + 1
    headerIndexLiveData.value = nextIndex
    if (nextIndex <= remainingServices.size) {
        currentServiceLiveData.value = remainingServices[index]
        // nextIndex is 1 only when the header was 0, so that case leaves the queue as it is.
        if (nextIndex != 1) {
            serviceQueue.removeAt(0)
        }
        SocketIOManager.saveDetailedLog("SPMOB62", serviceQueue.toString())
    }
}

/**
 * Sends an encrypted placeholder body through the normal upload call to mark the address service
 * as skipped. Nothing is sent if encryption returns null.
 */
private suspend fun skipAddressService() {
    val json = JSONObject()
    json.put("sample_key", "sample_key")
    SPUtils.printLog(TAG, "rsaKey ${verificationResponse.data?.request?.rsaPublicKey}")
    val encrypted = SPUtils.encryptData(
        requestId,
        json.toString(),
        verificationResponse.data?.request?.rsaPublicKey
    )
    if (encrypted != null) {
        repository.uploadService(authHeader, SPUtils.jsonToGson(encrypted), authTokenLiveData)
    }
}

/**
 * Order matters: the demo final result comes first, then hidden results, then the loader screen
 * while the status is awaited.
 */
private fun whenAllServicesDone() {
    if (DataClass.demoApp && DataClass.configObject.demoAppRequest) {
        isFinished = true
        getFinalResult(authHeader, DataClass.reference)
        return
    }
    if (verificationResponse.data?.request?.showResults == "0") {
        isFinished = true
        resultLiveData.postValue("request.pending")
        fragmentLiveData.value = "FRAG_RESULT"
        return
    }
    // While polling is already running, a status answer will open the next screen, so nothing is
    // done here.
    if (!isPolling) {
        retryDelayMs = 5000L
        SocketIOManager.saveDetailedLog("SPMOB63", "")
        SocketIOManager.saveDetailedLog("SPMOB64", retryDelayMs.toString())
        // The status is checked at once only after an upload has succeeded in this session.
        // Otherwise the loader waits for a socket event or a scheduled refresh.
        if (shouldRefreshStatus) {
            fetchVerificationStatus()
        }
        setLoaderVisible(true)
        fragmentLiveData.value = "FRAG_LOADER"
        SPUtils.printLog(TAG, "All Services Completed")
    }
}

fun sendHelpFeedback(body: HashMap<Any, Any>) {
    // The JSON form is built only for the log line; sendHelpFeedbackApi converts the body again
    // when sending.
    val json = JSONObject(Gson().toJson(body)).toString()
    SocketIOManager.saveDetailedLog("SPMOB81", json)
    viewModelScope.launch(Dispatchers.IO) {
        sendHelpFeedbackApi(body)
    }
}
    fun fetchAndroidSdkVersion() {
viewModelScope.launch(Dispatchers.IO) {
    getAndroidSdkLatestVersion()
}
}
/**
 * Runs in viewModelScope on the main dispatcher. A null answer schedules a single retry through
 * scheduleRefresh.
 */
fun fetchVerificationStatus() {
    SocketIOManager.saveDetailedLog("SPMOB59", "")
viewModelScope.launch {
    getVerificationStatusApi()
}
}
    fun disableSubmit() {
loaderVisibleLiveData.postValue(false)
submitEnabledLiveData.postValue(false)
}
/**
 * True only once the header is past the last service. For example, with 3 services the header must
 * reach 4.
 */
fun isServiceQueueFinished(): Boolean {
return headerIndexLiveData.value!! > remainingServices.size
}
fun initAuthorization() {
// An access token takes precedence. Otherwise, client id and secret are joined with a colon and
// encoded with NO_WRAP, so no line break enters the header. With neither, authHeader is left
// unchanged.
when {
    !DataClass.authObject.accessToken.isNullOrEmpty() -> {
        authHeader = "Bearer ${DataClass.authObject.accessToken}"
    }
    DataClass.authObject.clientId.isNotEmpty() && DataClass.authObject.secret.isNotEmpty() -> {
        val credentials = "${DataClass.authObject.clientId}:${DataClass.authObject.secret}"
        val credentialsBase64 = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
        authHeader = "Basic $credentialsBase64"
    }
}
}
    fun enableSubmit() {
        loaderVisibleLiveData.postValue(true)
        submitEnabledLiveData.postValue(true)
    }
    /**
     * The flag allows at most one pending refresh. onRefreshTimeout clears it before checking
     * again, so a failed check can schedule the next one.
     */
    fun scheduleRefresh() {
        if (refreshScheduled) return
        refreshScheduled = true
        mainHandler.postDelayed({ onRefreshTimeout(this) }, retryDelayMs)
    }
    var refreshScheduled = false

    // ---------------------------------------------------------------- names the screens use

    /** The phrase list under the names the screens use for it. */
    var translations: ArrayList<Translations>
        get() = ArrayList(pendingList.filterIsInstance<Translations>())
        set(value) { pendingList = ArrayList<Any>(value) }
    /**
     * Each of these names returns the same pendingList object, so a change made through one shows
     * in all of them.
     */
    val jsonPhrases: MutableList<Any> get() = pendingList
    val phrasesList: MutableList<Any> get() = pendingList
    val selectedLanguage: MutableList<Any> get() = pendingList
    val language: MutableList<Any> get() = pendingList
    val phrases: MutableList<Any> get() = pendingList

    /** The service being done, under the names the screens use for it. */
    val currentService: MutableLiveData<String> get() = currentServiceLiveData
    val currentStep: MutableLiveData<String> get() = currentServiceLiveData
    val activeService: MutableLiveData<String> get() = currentServiceLiveData
    val currentStepType: MutableLiveData<String> get() = currentServiceLiveData

    val loaderMessage: MutableLiveData<String> get() = loadingMessageLiveData
    val loaderState: MutableLiveData<String> get() = loadingMessageLiveData
    val verificationState: MutableLiveData<String> get() = loadingMessageLiveData
    val isLoaderVisible: MutableLiveData<Boolean> get() = loaderLiveData
    val nextScreen: MutableLiveData<String> get() = fragmentLiveData
    val consentScreenVisible: MutableLiveData<Boolean> get() = consentLiveData
    /**
     * Returns the live queue, not a copy.
     */
    val servicesList: ArrayList<String> get() = serviceQueue
    val exceptionList: LinkedList<ExceptionModel> get() = pendingQueue

    /** The verification's set-up as the activity stores it. */
    var verificationData: VerificationData
        get() = verificationResponse
        set(value) { verificationResponse = value }
    var request: Request
        get() = verificationRequest
        set(value) { verificationRequest = value }

    /** The connection watcher the activity creates; null until then. */
    var monitorLiveConnection: MonitorLiveConnection
        get() = liveConnectionMonitor!!
        set(value) { liveConnectionMonitor = value }

    var sortedArray = arrayListOf(
        "email_verify", "phone", "document", "document_two", "address", "consent", "face",
        "kyb", "background_checks", "aml_for_businesses", "questionnaire", "ekyc_view"
    )
    /** Order of services for a returning user whose identity is kept (persistent IDV). */
    var persistentSortedArray = arrayListOf("face", "document", "document_two", "address", "consent")
    var allowPersistentIdv = false
    var country = ""
    var nationality = ""
    var isLoaderPersistent = false
    var isApiInProgress = false
    var isVerificationDataLoaded = false
    var ocrService = ""
    var finalRequest: JsonObject = JsonObject()

    val isInitialized = MutableLiveData(false)
    val isInitClicked = MutableLiveData(false)
    val isDialogShowing = MutableLiveData(false)
    val isEventEmitting = MutableLiveData(true)
    val isScreenReady = MutableLiveData(true)
    val isLogoAvailable = MutableLiveData(false)
    val blurBackground = MutableLiveData(false)
    val testIds = MutableLiveData<Any?>()
    val showNoInternetDialog = MutableLiveData(false)
    val showExitDialog = MutableLiveData(false)
    val showHelpDialog = MutableLiveData(false)
    val releaseMemory = MutableLiveData(false)
    val verificationDataApi = MutableLiveData(false)
    val checkSupportedType = MutableLiveData(false)
    val skipAddressProofApi = MutableLiveData(false)
    val sdkUpdateAvailable = MutableLiveData(false)
    val androidLatestVersion = MutableLiveData<String>()
    val flutterLatestVersion = MutableLiveData<String>()
    val reactLatestVersion = MutableLiveData<String>()
    val uploadProofRetry = MutableLiveData<String>()

    /**
     * Each call's outcome is posted to its own LiveData here, for the activity to observe.
     */
    val encryptedIdResponse = MutableLiveData<ShuftiResult<EncryptedID>>()
    val verificationDataApiResponse = MutableLiveData<ShuftiResult<*>>()
    val verificationStatusApiResponse = MutableLiveData<ShuftiResult<*>>()
    val consentStatusApiResponse = MutableLiveData<ShuftiResult<ConsentData>>()
    val serviceStatusApiResponse = MutableLiveData<ShuftiResult<*>>()
    val persistentServiceStatusApiResponse = MutableLiveData<ShuftiResult<*>>()
    val postServiceApiResponse = MutableLiveData<ShuftiResult<*>>()
    val finalVerificationResultApiResponse = MutableLiveData<ShuftiResult<*>>()
    val fetchOcrApiResponse = MutableLiveData<ShuftiResult<*>>()
    val helpApiResponse = MutableLiveData<ShuftiResult<*>>()
    val versionApiResponse = MutableLiveData<ShuftiResult<*>>()
    val updatePercentage = MutableLiveData<Any>()

    /** Country the user picked on the capture and upload screens, sent with the proof. */
    var selectedCountry = ""
    /** True when every proof of the last upload was a JPEG. */
    var isJpgUpload = false

    /** Sends the proofs the user picked or captured for the current service. */
    fun uploadProof(serviceObject: JSONObject) {
        // The upload loader shows first. uploadService later sets updatePercentage to 100 on
        // success.
        setLoaderVisible(true)
        loadingMessageLiveData.value = "SHOW_UPLOAD_LOADING"
        uploadServiceData(authHeader, serviceObject, updatePercentage)
    }

    /** The document type chosen for the current service, under the names the capture screen uses. */
    var documentType: String
        get() = lastServiceName
        set(value) { lastServiceName = value }
    var selectedDocumentType: String
        get() = lastServiceName
        set(value) { lastServiceName = value }
    val currentSelectedDoc: MutableLiveData<String> get() = currentServiceLiveData
    val flowType: MutableLiveData<String> get() = currentServiceLiveData
    val serviceName: MutableLiveData<String> get() = currentServiceLiveData
    val verificationType: MutableLiveData<String> get() = currentServiceLiveData
    /** Whether a back side is needed, by document type. */
    val backSides: HashMap<Any, Boolean> get() = fieldMap
    /** The name of the country the user picked. */
    val countryName: String get() = clientToken.ifEmpty { DataClass.country }
    /** True when the service accepts more than one document type, so the user may switch. */
    val supportsDocumentType: Boolean
        get() = SPUtils.checkIsObject(pendingSteps)?.let {
            when (currentServiceLiveData.value) {
                "document" -> it.documentView?.supportedTypes
                "document_two" -> it.documentTwoView?.supportedTypes
                "address" -> it.addressView?.supportedTypes
                else -> null
            }
        }.orEmpty().size > 1

    /** True while the capture screen is busy with a capture. */
    var isSdkBusy = false
    /** The capture screen's message to show (first) after the last one shown (second). */
    val resultData = MutableLiveData<Pair<String, String>>()
    /** Capture events for the screen (help, retake) by name. */
    val autoCaptureEvent = MutableLiveData<String>()
    val nfcExceptionOccurred = MutableLiveData(false)
    /** Zoom of the camera preview; 1 is no zoom. */
    var zoomRatio = 1f

    fun resetZoom() {
        zoomRatio = 1f
    }

    /** Forgets the capture in progress, so the next service starts clean. */
    fun resetState() {
        isSdkBusy = false
        isProofNeeded = false
        zoomRatio = 1f
    }

    fun updateLoadingState(visible: Boolean) = setLoaderVisible(visible)

    fun showLoader(visible: Boolean) = setLoaderVisible(visible)

    fun setVerificationLoading(visible: Boolean) = setLoaderVisible(visible)

    /** How long (ms) the loader stays up before the next screen opens. */
    var loaderDelay = 0L

    /** Shows or hides the progress header of the phone and email screens. */
    fun showHeader(visible: Boolean) {
        progressVisibleLiveData.value = visible
    }

    /** True while the code goes to an email address rather than a phone. */
    val isEmailLiveData: LiveData<Boolean> = currentServiceLiveData.map { it == "email_verify" }

    /** The header's step number (1 for the first service) and the services in their order. */
    val currentStepIndex: MutableLiveData<Int> get() = headerIndexLiveData
    val serviceList: ArrayList<String> get() = remainingServices

    /** The authorisation the calls carry. */
    val accessToken: String get() = authHeader

    /** The questionnaire screen: started once it opens, shown while it is up. */
    var isEddRunning = false
    fun setEddStarted(started: Boolean) {
        isEddRunning = started
    }
    val eddScreenVisible = MutableLiveData(false)
    /** True while the questionnaire can't be worked on (it failed to load or save). */
    val eddErrorLiveData = MutableLiveData(false)
    /** The body of the questionnaire request. */
    val eddRequest: JsonObject get() = JsonObject().apply { addProperty("request_id", requestId) }

    fun setLoading(visible: Boolean) = setLoaderVisible(visible)

    /** The video screen shows its own controls: the progress header and loader go away. */
    fun onRecordingLayoutShown() {
        // postValue lets the video screen call this from any thread.
        progressVisibleLiveData.postValue(false)
        loaderLiveData.postValue(false)
    }

    /** True while the OCR form is being fetched or sent. */
    val isLoading = MutableLiveData(false)
    /** Whether a fetch or a send of the OCR form is still waiting for its answer. */
    var pendingOcrFetch = false
    var pendingOcrPost = false
    fun setOcrFetchPending(pending: Boolean) {
        pendingOcrFetch = pending
    }
    fun setOcrPostPending(pending: Boolean) {
        pendingOcrPost = pending
    }

    /** Marks a screen as up: its progress header shows while the user works on it. */
    fun setScreenActive(active: Boolean) {
        progressVisibleLiveData.postValue(active)
    }

    fun moveToNextStep(pollingProceed: Boolean) = goToNextScreenService(pollingProceed)

    /**
     * Opens the screen of the current service: first is true right after consent, when the
     * activity has already made the first service current.
     */
    fun openNextScreen(first: Boolean) {
        progressVisibleLiveData.value = true
        // After consent, the header resets to 1 and the queue is refilled from remainingServices.
        // The activity's current service then opens without advancing; otherwise the flow advances
        // one service.
        if (first) {
            headerIndexLiveData.value = 1
            serviceQueue.clear()
            serviceQueue.addAll(remainingServices)
            navigateToService()
        } else {
            goToNextScreenService(false)
        }
    }

    /** The verification data is needed until it has been loaded once for this request. */
    fun shouldFetchVerificationData(): Boolean = requestId.isNotEmpty() && !isVerificationDataLoaded

    /** Tells the caller's listener and ends the flow: cancellations, denials and outcomes. */
    fun sendEvent(map: Map<String, Any>) {
        val data = HashMap<Any, Any>(map)
        // A reference is added only when the map lacks one.
        if (!data.containsKey("reference")) data["reference"] = DataClass.reference
        // A cancellation is also reported to the server, in its own coroutine, while the listener
        // is told at once below.
        if (map["event"] == "verification.cancelled") {
            viewModelScope.launch {
                val json = JsonObject()
                json.addProperty("request_id", requestId)
                json.addProperty("source", "user")
                repository.cancelVerification(authHeader, json, null)
            }
        }
        isFinished = true
        // The socket is dropped before the listener hears the outcome, so no further socket event
        // starts a status check.
        SocketIOManager.socket?.disconnect()
        notifyVerificationResult(data)
    }

    fun fetchAndroidLatestVersion() = fetchAndroidSdkVersion()
    fun fetchFlutterLatestVersion() = fetchFlutterSdkVersion()
    fun fetchReactLatestVersion() = fetchReactSdkVersion()

    /** Asks the server for the fields on the current service's proof. */
    fun fetchOcrApi(service: String, request: JSONObject, currentService: String) {
        ocrService = service
        // Resetting the counter gives each new OCR request the full 60 s of polling.
        elapsedPollingMs = 0L
        fetchOcrField(requestId, request, currentService)
    }

    /** Fetches the final result of the request with this reference. */
    fun finalRequestStatusApi(request: JsonObject, reference: String) {
        finalRequest = request
        getFinalResult(authHeader, reference)
    }

    /** Creates the verification for the caller's request; the answer goes to encryptedIdResponse. */
    fun fetchEncryptedIdApi() {
        isApiInProgress = true
        viewModelScope.launch {
            val request = HashMap<String, Any?>()
            val json = DataClass.requestObject
            // Each value of the caller's request object is turned into plain maps, lists and
            // primitives, so the repository receives a map it can serialise.
            for (key in json.keys()) request[key] = JSONObject.wrap(json.get(key))?.let { jsonValue(it) }
            val live = MutableLiveData<Any?>()
            val answer = repository.createVerification(request, live)
            isApiInProgress = false
            if (answer != null) {
                encryptedIdResponse.value = ShuftiResult.Success(answer)
            } else {
                (live.value as? ShuftiResult.Error)?.let { encryptedIdResponse.value = it }
            }
        }
    }

    /** A JSON value as plain maps, lists and primitives, for Gson. */
    private fun jsonValue(value: Any): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { k -> JSONObject.wrap(value.get(k))?.let { jsonValue(it) } }
        is org.json.JSONArray -> (0 until value.length()).map { i -> JSONObject.wrap(value.get(i))?.let { jsonValue(it) } }
        // JSONObject.NULL is compared by equality and becomes a real null.
        JSONObject.NULL -> null
        else -> value
    }

    // ---------------------------------------------------------------- calls

    /** Loads the verification's set-up; the activity applies it from verificationDataApiResponse. */
    private suspend fun getVerificationDataApi() {
        val live = MutableLiveData<Any?>()
        val data = repository.getStatus(requestId, live)
        withContext(Dispatchers.Main) {
            setLoaderVisible(false)
            if (data != null) {
                isVerificationDataLoaded = true
                verificationDataApiResponse.value = ShuftiResult.Success(data)
            } else {
                exceptionModel = ExceptionModel(true, "VERIFICATION_DATA")
                (live.value as? ShuftiResult.Error)?.let {
                    verificationDataApiResponse.value = it
                    notifyVerificationResult(HashMap(SPUtils.jsonToHashMap(it.exception.message.toString())))
                }
            }
        }
    }

    /** Reloads the set-up (after the language changed). */
    private suspend fun fetchDataApi() {
        // Clearing the flag first makes shouldFetchVerificationData true until the reload
        // succeeds.
        isVerificationDataLoaded = false
        getVerificationDataApi()
    }

    private suspend fun changeLanguageApi(languageCode: String) {
        val data = repository.getStatusInLanguage(requestId, languageCode, null)
        withContext(Dispatchers.Main) {
            // Without data nothing changes, and languageLiveData is not set.
            if (data?.data != null) {
                // The phrases are replaced both in pendingList and in the stored set-up, so both
                // sources match the new language.
                pendingList = ArrayList<Any>(data.data?.translations.orEmpty())
                verificationResponse.data?.translations = data.data?.translations ?: arrayListOf()
                languageLiveData.value = languageCode
            }
        }
    }

    /** Sends one service's proofs; on success the next service opens. */
    private suspend fun uploadService(serviceObject: JSONObject, authToken: String, progress: MutableLiveData<*>) {
        isUploading = true
        val payload = SPUtils.jsonToGson(encryptedServiceObject ?: serviceObject)
        // The stored encrypted payload wins over the argument. Errors go to postServiceApiResponse
        // through the repository.
        val answer = repository.uploadService(authToken, payload, postServiceApiResponse)
        isUploading = false
        withContext(Dispatchers.Main) {
            if (answer != null) {
                // The cast is needed because the progress LiveData arrives with a star type and
                // cannot be set otherwise.
                @Suppress("UNCHECKED_CAST")
                (progress as MutableLiveData<Any>).value = 100
                shouldRefreshStatus = true
                goToNextScreenService(true)
            } else {
                exceptionModel = ExceptionModel(true, "UPLOAD_PROOF")
                // The failure is queued and shown as a no-internet dialog. The flow does not
                // advance until another upload succeeds.
                pendingQueue.add(exceptionModel)
                setLoaderVisible(false)
                showNoInternetDialog.value = true
            }
        }
    }

    private suspend fun getVerificationStatusApi() {
        val json = JsonObject()
        json.addProperty("request_id", requestId)
        val answer = repository.checkStatus(authHeader, json, verificationStatusApiResponse)
        withContext(Dispatchers.Main) {
            if (answer != null) handleVerificationApiResponse(ShuftiResult.Success(answer))
            else scheduleRefresh()
        }
    }

    private suspend fun getServiceStatusApi(request: JSONObject) {
        // request_id is written into the caller's object, which is then converted for the
        // repository call.
        request.put("request_id", requestId)
        val answer = repository.checkServiceStatus(serviceStatusApiResponse, SPUtils.jsonToGson(request), authHeader, requestId)
        withContext(Dispatchers.Main) {
            serviceStatusResponse = answer
            if (answer?.proofNeeded == true) {
                isProofNeeded = true
                navigateToCameraVideoOrProofSelection()
            } else if (answer != null) {
                goToNextScreenService(true)
            }
        }
    }

    private suspend fun getPersistanceServiceStatusApi(request: JSONObject) {
        request.put("request_id", requestId)
        val answer = repository.fetchPersistentStatus(authHeader, SPUtils.jsonToGson(request), persistentServiceStatusApiResponse)
        withContext(Dispatchers.Main) {
            if (answer != null) handlePersistentServiceStatus(ShuftiResult.Success(answer))
        }
    }

    /** Asks again after the refresh delay while the server is still matching. */
    private suspend fun pollPersistentServiceStatus() {
        // Suspends for retryDelayMs without blocking the main thread, then sends the
        // persistent-status request again.
        kotlinx.coroutines.delay(retryDelayMs)
        fetchPersistentServiceStatus()
    }

    private suspend fun updateConsentApi(request: JsonObject) {
        repository.sendConsent(authHeader, request, consentStatusApiResponse)
    }

    private suspend fun getFinalResultApi(authToken: String, request: JsonObject) {
        val answer = repository.fetchFinalResult(authToken, request, finalVerificationResultApiResponse)
        withContext(Dispatchers.Main) {
            answer?.data?.let {
                // A result without a status is shown as pending.
                resultLiveData.value = it.status ?: "request.pending"
                reasonLiveData.value = it.reason
                fragmentLiveData.value = "FRAG_RESULT"
            }
        }
    }

    private suspend fun fetchOcrFieldApi(encryptedValue: String, request: JSONObject) {
        // The same request object is changed in place and reused by later polls, so request_id and
        // current_service are rewritten on each round.
        request.put("request_id", encryptedValue)
        request.put("current_service", currentServiceLiveData.value)
        val answer = repository.fetchOcr(fetchOcrApiResponse, SPUtils.jsonToGson(request), authHeader, encryptedValue)
        withContext(Dispatchers.Main) {
            if (answer == null) return@withContext
            // While processing, each round adds 2000 ms to the counter and polls again after 2 s
            // through the handler. pollOcrResult stops once 60 s are counted.
            if (answer.data?.status == "processing") {
                elapsedPollingMs += 2000
                mainHandler.postDelayed({ pollOcrResult(encryptedValue, request, currentServiceLiveData.value.orEmpty()) }, 2000)
            } else {
                resultDataLiveData.value = ShuftiResult.Success(answer)
                fragmentLiveData.value = "FRAG_OCR"
            }
        }
    }

    private suspend fun startOcrPoling(encryptedValue: String, request: JSONObject, currentService: String) {
        fetchOcrFieldApi(encryptedValue, request)
    }

    private suspend fun sendHelpFeedbackApi(body: HashMap<Any, Any>) {
        repository.sendHelpRequest(authHeader, SPUtils.jsonToGson(JSONObject(Gson().toJson(body))), helpApiResponse)
    }

    private suspend fun getAndroidSdkLatestVersion() = latestVersion("android", androidLatestVersion)
    private suspend fun getFlutterSdkLatestVersion() = latestVersion("flutter", flutterLatestVersion)
    private suspend fun getReactSdkLatestVersion() = latestVersion("react_native", reactLatestVersion)

    /** The platform's latest SDK version; newer than this one means an update is available. */
    private suspend fun latestVersion(platform: String, target: MutableLiveData<String>) {
        // Stops quietly when there is no answer or the answer has no "version" field.
        val answer = repository.getLatestVersion(platform, versionApiResponse) ?: return
        val latest = answer.get("version")?.asString ?: return
        withContext(Dispatchers.Main) {
            target.value = latest
            // Compares with plain inequality: any version string that differs from this SDK's
            // version marks an update as available.
            sdkUpdateAvailable.value = latest != SPUtils.initiatedSdkVersion()
        }
    }

    /** Moves on to the next service, or finishes when none is left. */
    private suspend fun nextScreenService(pollingProceed: Boolean) {
        withContext(Dispatchers.Main) {
            // The address check runs before the bounds check, so the skip is sent even when
            // address is the last service.
            if (isSkipAddressService()) {
                isAddressSkipped = true
                skipAddressService()
            }
            // The header equals the current service's position, so reaching the list size means
            // the last service is done. For example, with 3 services, header 3 finishes the flow.
            if (headerIndexLiveData.value!! >= remainingServices.size) {
                isServiceRunning = false
                whenAllServicesDone()
                return@withContext
            }
            setHeaderValue()
            navigateToService()
        }
    }

    /** Opens the screen the current service starts with. */
    /** True while the country sheet of a document service is open; the pick continues the flow. */
    var awaitingCountry = false

    /** The country of a document service was picked: its capture or upload screen opens. */
    fun continueAfterCountry() {
        // Ignores picks that arrive while no country sheet is waiting.
        if (!awaitingCountry) return
        awaitingCountry = false
        navigateToCameraVideoOrProofSelection()
    }

    private fun navigateToService() {
        lastServiceName = SPUtils.getSelectedType(pendingSteps, currentServiceLiveData.value.orEmpty())
        // Each branch yields a screen name or null. The null branches open their screen
        // themselves, through navigateToCameraVideoOrProofSelection.
        when (currentServiceLiveData.value) {
            "phone", "email_verify" -> "FRAG_PHONE"
            "questionnaire" -> "FRAG_QUESTIONNAIRE"
            "background_checks", "aml_for_businesses" -> "FRAG_OCR"
            "kyb" -> "FRAG_KYB"
            "ekyc_view" -> "FRAG_EIDV"
            "document", "document_two", "address" ->
                if (DataClass.isUserSentCountryInRequestObject() || DataClass.country.isNotEmpty()) {
                    navigateToCameraVideoOrProofSelection()
                    null
                } else {
                    awaitingCountry = true
                    "FRAG_COUNTRY"
                }
            else -> {
                navigateToCameraVideoOrProofSelection()
                null
            }
        }?.let { fragmentLiveData.value = it }
    }


    override fun onCleared() {
        super.onCleared()
        // Replaces the socket listener with a no-op, so events after clearing no longer reach this
        // instance.
        SocketIOManager.verificationResponseListener = { _ -> }
        SocketIOManager.socket?.disconnect()
        viewModelScope.cancel()
    }
    companion object {
        /** Clears what a previous verification left in the shared socket state. */
        fun reset() {
            SocketIOManager.socket?.disconnect()
            SocketIOManager.socket = null
            SocketIOManager.encryptedID = ""
            SocketIOManager.backsideStatus = "idle"
            SocketIOManager.backsideResponse = "idle"
        }
        /**
         * Posted by the main handler after an empty status answer; it does nothing once the flow
         * has finished.
         */
        fun refreshIfNotFinished(viewModel: MainViewModel) {
            if (!viewModel.isFinished) {
                viewModel.fetchVerificationStatus()
            }
        }


        fun onRefreshTimeout(viewModel: MainViewModel) {
            // The flag is cleared before the check, so a failing check can schedule the next
            // refresh.
            viewModel.refreshScheduled = false
            viewModel.fetchVerificationStatus()
        }

        /**
         * Posted after a retry answer; it stops once the flow has finished.
         */
        fun refreshIfPending(viewModel: MainViewModel) {
            if (!viewModel.isFinished) {
                viewModel.fetchVerificationStatus()
            }
        }
        @JvmStatic fun handleUncaughtException(thread: Thread, throwable: Throwable) {
            // Nothing is done here; installCrashHandler passes the exception on to the previous handler
        }
        fun installCrashHandler() {
            // The handler that was installed before is kept and called after
            // handleUncaughtException. Each call to installCrashHandler wraps whatever handler is
            // current at that time.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                handleUncaughtException(thread, throwable)
                previousHandler?.uncaughtException(thread, throwable)
            }
        }
    }


}
