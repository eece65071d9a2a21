/*
 * Runs the phone and email code steps and the OCR field submission, handing each one to the shared
 * repository. Each public method first logs its request body through SocketIOManager and then
 * starts a coroutine in viewModelScope. The coroutine passes one of the LiveData fields to the
 * repository, which puts the outcome there for the screen to observe. Both sendCode overloads
 * report into sendCodeResult, so an observer cannot tell which call produced a value.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneViewModel : ViewModel() {

    /**
     * The repository comes from DependencyProvider, and every request in this model goes through
     * it.
     */
    private val repository: IShuftiRepositoryImp = DependencyProvider.provideRepository()
    /**
     * These fields are typed Any, so observers must cast whatever the repository posts into them.
     */
    val ocrFieldsResult: MutableLiveData<Any> = MutableLiveData()
    val verifyCodeResult: MutableLiveData<Any> = MutableLiveData()
    val sendCodeResult: MutableLiveData<Any> = MutableLiveData()
    val declineResult: MutableLiveData<Any> = MutableLiveData()


    fun postOcrFields(
        ocrObject: JsonObject,
        authToken: String,
        requestBody: String?
    ) {
        SocketIOManager.saveDetailedLog(
            "SPMOB46", ocrObject.toString()
        )
        // This launch names no dispatcher, so it starts on viewModelScope's main dispatcher,
        // unlike the other calls, which run on Dispatchers.IO.
        viewModelScope.launch {
            repository.submitOcr(
                ocrFieldsResult,
                ocrObject, authToken, requestBody
            )
        }
    }

    fun verifyCode(requestID: String, code: String, verifyType: String) {
        val map = HashMap<String, String>()
        map["request_id"] = requestID
        // The source is always the fixed value "user", whatever screen calls this.
        map["source"] = "user"
        map["verification_code"] = code
        // The log body holds all three map entries, including the code the user typed.
        SocketIOManager.saveDetailedLog(
            "SPMOB46", SPUtils.hashMapToJson(map).toString()
        )
        viewModelScope.launch(Dispatchers.IO) {
            repository.verifyOtp(
                verifyType,
                map,
                verifyCodeResult
            )
        }
    }

    fun sendCode(otpType: String, requestID: String) {
        val map = HashMap<String, String>()
        map["request_id"] = requestID
        map["source"] = "user"

        SocketIOManager.saveDetailedLog(
            "SPMOB46", SPUtils.hashMapToJson(map).toString()
        )
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendOtp(
                otpType,
                map,
                sendCodeResult
            )
        }
    }

    fun declineRequest(otpType: String, requestID: String) {
        val map = HashMap<String, String>()
        map["request_id"] = requestID
        map["source"] = "user"

        // Only the exact string "email_decline" logs under SPMOB84, and any other otpType logs
        // under SPMOB83.
        if (otpType == "email_decline") {
            SocketIOManager.saveDetailedLog(
                "SPMOB84", SPUtils.hashMapToJson(map).toString()
            )
        } else {
            SocketIOManager.saveDetailedLog(
                "SPMOB83", SPUtils.hashMapToJson(map).toString()
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.declineOtp(
                otpType,
                map,
                declineResult
            )
        }
    }

    /**
     * This calls onCleared directly, which is why onCleared is made public below.
     */
    fun releaseResources() {
        onCleared()
    }

    /** The screen releases the model when its view goes. */
    public override fun onCleared() = super.onCleared()

    /** The phone number or email address the last code went to. */
    var codeRecipient = ""

    /**
     * Sends a code to the contact in request, which sits under the service's name (phone or
     * email_verify). The repository adds the same authorisation as authToken; the contact goes
     * unencrypted, so publicKey is not used.
     */
    fun sendCode(request: JsonObject, authToken: String, publicKey: String?) {
        SocketIOManager.saveDetailedLog("SPMOB46", request.toString())
        // A request with an "email_verify" key is sent as "email", and anything else as "phone",
        // e.g. {"phone": {...}} gives "phone".
        val type = if (request.has("email_verify")) "email" else "phone"
        viewModelScope.launch(Dispatchers.IO) {
            repository.resendOtp(type, request, sendCodeResult)
        }
    }
}
