package com.sp.shuftipro_sdk.repository

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.api.ProgressRequestBody
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.models.eddModel.EddResponse
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ServiceStatusResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.models.persistantModel.PersistantServiceStatusResponse
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import com.sp.shuftipro_sdk.repository.base.IShuftiRepository
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.ServerSettings
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private const val TAG = "IShuftiRepositoryImp"

/**
 * The SDK's REST calls. Each call posts Loading, then Success with the parsed answer or Error to
 * the LiveData it is given. An Error's message is a JSON object with an "event" (such as
 * request.unauthorized or request.timeout), ready to be reported to the caller's listener.
 *
 * Kotlin loads the interface's Java methods (each with a trailing Continuation) as suspend
 * functions, so they are implemented here as such.
 */
class IShuftiRepositoryImp(private val client: OkHttpClient) : IShuftiRepository {

    private val gson = Gson()
    private val json = "application/json; charset=utf-8".toMediaType()

    /** The caller's credentials as an Authorization header: token first, then basic auth. */
    private fun defaultAuth(): String {
        val auth = DataClass.authObject
        return when {
            !auth.accessToken.isNullOrEmpty() -> "Bearer ${auth.accessToken}"
            auth.clientId.isNotEmpty() -> "Basic " + Base64.encodeToString(
                "${auth.clientId}:${auth.secret}".toByteArray(), Base64.NO_WRAP
            )
            else -> ""
        }
    }

    /** Runs one call on the IO dispatcher and reports it to result; returns the parsed answer. */
    private suspend fun <T> call(
        path: String,
        body: RequestBody?,
        auth: String?,
        type: Class<T>,
        result: MutableLiveData<*>?,
        loading: Boolean = true
    ): T? = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        val live = result as MutableLiveData<Any?>?
        if (loading) live?.postValue(ShuftiResult.Loading)
        val builder = Request.Builder().url(ServerSettings.apiBaseUrl() + path)
        val header = auth?.takeIf { it.isNotEmpty() } ?: defaultAuth()
        if (header.isNotEmpty()) builder.header("Authorization", header)
        builder.header("X-SDK-Platform", SPUtils.initiatedSdkType())
        builder.header("X-SDK-Version", SPUtils.initiatedSdkVersion())
        if (body != null) builder.post(body) else builder.get()
        try {
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    val error = errorJson(text, if (response.code == 401) "request.unauthorized" else "request.invalid")
                    live?.postValue(ShuftiResult.Error(Exception(error)))
                    return@withContext null
                }
                val parsed = gson.fromJson(text, type)
                live?.postValue(ShuftiResult.Success(parsed))
                parsed
            }
        } catch (e: IOException) {
            SPUtils.printLog(TAG, "$path failed: $e")
            live?.postValue(ShuftiResult.Error(Exception(errorJson("", "request.timeout", e.message))))
            null
        } catch (e: RuntimeException) {
            SPUtils.sendExceptionToSentry(e)
            live?.postValue(ShuftiResult.Error(Exception(errorJson("", "request.invalid", e.message))))
            null
        }
    }

    /** The server's error body when it names an event, else one with the given event. */
    private fun errorJson(body: String, event: String, message: String? = null): String {
        val parsed = try {
            JSONObject(body)
        } catch (e: Exception) {
            JSONObject()
        }
        if (!parsed.has("event")) parsed.put("event", event)
        if (!parsed.has("message")) parsed.put("message", message ?: body.ifEmpty { event })
        return parsed.toString()
    }

    private fun body(value: Any?): RequestBody = when (value) {
        null -> "{}".toRequestBody(json)
        is JsonObject, is JSONObject -> value.toString().toRequestBody(json)
        else -> gson.toJson(value).toRequestBody(json)
    }

    /** Creates the verification for the caller's request: its URL, or its outcome if decided. */
    override suspend fun createVerification(hashMap: HashMap<*, *>?, mutableLiveData: MutableLiveData<*>?) =
        call("verification", body(hashMap), null, EncryptedID::class.java, mutableLiveData)

    /** The verification's set-up (steps, phrases, countries) in the current language. */
    override suspend fun getStatus(requestId: String?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/data?request_id=$requestId&language=${DataClass.language}", null, null,
            VerificationData::class.java, mutableLiveData)

    /** The set-up again in another language, after the user switched. */
    override suspend fun getStatusInLanguage(requestId: String?, language: String?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/data?request_id=$requestId&language=$language", null, null,
            VerificationData::class.java, mutableLiveData)

    /** The verification's status: decided, retry offered, or still processing. */
    override suspend fun checkStatus(auth: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/status", body(jsonObject), auth, VerificationStatusResponse::class.java, mutableLiveData)

    /** Sends one service's proofs and answers. */
    override suspend fun submitData(jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/service", body(jsonObject), null, JsonObject::class.java, mutableLiveData)

    /** Sends one service's proofs and answers with the caller's authorization. */
    suspend fun uploadService(auth: String?, service: JsonObject, result: MutableLiveData<*>?) =
        call("verification/service", body(service), auth, JsonObject::class.java, result)

    /** Sends one service's proofs, reporting the upload's progress. */
    override suspend fun uploadFile(auth: String?, progressRequestBody: ProgressRequestBody?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/service", progressRequestBody, auth, JsonObject::class.java, mutableLiveData)

    /** Whether the proofs of the current service passed. */
    override suspend fun checkServiceStatus(mutableLiveData: MutableLiveData<*>?, jsonObject: JsonObject?, auth: String?, otherStr: String?) =
        call("verification/service-status", body(jsonObject), auth, ServiceStatusResponse::class.java, mutableLiveData)

    /** The fields read from the current service's proof. */
    override suspend fun fetchOcr(mutableLiveData: MutableLiveData<*>?, jsonObject: JsonObject?, auth: String?, otherStr: String?) =
        call("verification/ocr", body(jsonObject), auth, ServiceOCRData::class.java, mutableLiveData)

    /** Sends the OCR form as the user confirmed it. */
    override suspend fun submitOcr(mutableLiveData: MutableLiveData<*>?, jsonObject: JsonObject?, auth: String?, otherStr: String?) =
        call("verification/ocr/submit", body(jsonObject), auth, OcrRequestResponse::class.java, mutableLiveData)

    /** Records the user's consent answer (no Loading: the screen takes any other value as a decline). */
    override suspend fun sendConsent(auth: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/consent", body(jsonObject), auth, ConsentData::class.java, mutableLiveData, false)

    /** Status of matching a returning user's face against kept profiles. */
    override suspend fun fetchPersistentStatus(auth: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/persistent-status", body(jsonObject), auth, PersistantServiceStatusResponse::class.java, mutableLiveData)

    /** The final result of a decided verification. */
    override suspend fun fetchFinalResult(auth: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/result", body(jsonObject), auth, VerificationStatusResponse::class.java, mutableLiveData)

    /** Sends the user's help request. */
    override suspend fun sendHelpRequest(auth: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/help", body(jsonObject), auth, JsonObject::class.java, mutableLiveData)

    /** Tells the server the user left the verification. */
    override suspend fun cancelVerification(auth: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/cancel", body(jsonObject), auth, JsonObject::class.java, mutableLiveData)

    /** Ends the verification's session on the server once its result is shown. */
    override suspend fun finishVerification(auth: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/finish", body(jsonObject), auth, JsonObject::class.java, mutableLiveData)

    /** The latest SDK version of this platform. */
    override suspend fun fetchConfig(mutableLiveData: MutableLiveData<*>?) =
        call("sdk/version?platform=${SPUtils.initiatedSdkType()}", null, null, JsonObject::class.java, mutableLiveData)

    /** The countries the user may pick, as part of the set-up. */
    override suspend fun fetchCountries(mutableLiveData: MutableLiveData<*>?) =
        call("verification/countries", null, null, JsonObject::class.java, mutableLiveData)

    /** The languages the flow can be shown in. */
    override suspend fun fetchLanguages(mutableLiveData: MutableLiveData<*>?) =
        call("verification/languages", null, null, JsonObject::class.java, mutableLiveData)

    /** The latest SDK version of a platform (android, flutter, react_native). */
    suspend fun getLatestVersion(platform: String, result: MutableLiveData<*>?) =
        call("sdk/version?platform=$platform", null, null, JsonObject::class.java, result)

    /** The verification's questionnaires. */
    suspend fun getQuestionnaire(request: JsonObject, result: MutableLiveData<*>?) =
        call("verification/questionnaire", body(request), null, EddResponse::class.java, result)

    /** Checks the code sent to the user's phone or email (type names which). */
    override suspend fun verifyOtp(type: String?, hashMap: HashMap<*, *>?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/otp/verify?type=$type", body(hashMap), null, VerifyOtpResponse::class.java, mutableLiveData)

    /** Checks a code given as text for the verification requestId. */
    override suspend fun verifyCode(requestId: String?, code: String?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/otp/verify", body(hashMapOf("request_id" to requestId, "verification_code" to code)), null,
            VerifyOtpResponse::class.java, mutableLiveData)

    /** Sends a code to the user's phone or email. */
    override suspend fun sendOtp(type: String?, hashMap: HashMap<*, *>?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/otp/send?type=$type", body(hashMap), null, VerifyOtpResponse::class.java, mutableLiveData)

    /** Sends the code again. */
    override suspend fun resendOtp(type: String?, jsonObject: JsonObject?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/otp/send?type=$type", body(jsonObject), null, VerifyOtpResponse::class.java, mutableLiveData)

    /** Records that the user declined the phone or email step. */
    override suspend fun declineOtp(type: String?, hashMap: HashMap<*, *>?, mutableLiveData: MutableLiveData<*>?) =
        call("verification/otp/decline?type=$type", body(hashMap), null, VerifyOtpResponse::class.java, mutableLiveData)

    companion object {
        /** One client for all calls; uploads of large proofs get long timeouts. */
        val defaultClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build()
        }
    }
}
