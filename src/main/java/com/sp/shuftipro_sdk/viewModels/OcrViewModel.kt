/*
 * Builds the submit payload on the calling thread, then launches the repository call in
 * viewModelScope. The repository posts its result into ocrApiResponse, which the screen observes.
 */
package com.sp.shuftipro_sdk.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.DependencyProvider
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Sends the OCR form the user confirmed, encrypted with the request's key when it has one. */
class OcrViewModel : ViewModel() {
    private val repository = DependencyProvider.provideRepository()
    val ocrApiResponse = MutableLiveData<ShuftiResult<OcrRequestResponse>>()

    fun submitOcrResponse(form: JsonObject, authHeader: String, rsaPublicKey: String?) {
        // A form without request_id sends an empty string to both the encryption and the submit
        // call.
        val requestId = form.get("request_id")?.asString.orEmpty()
        // When encryptData returns null, the plain form is sent as it is.
        val payload = SPUtils.encryptData(requestId, form.toString(), rsaPublicKey) ?: JSONObject(form.toString())
        viewModelScope.launch {
            repository.submitOcr(ocrApiResponse, SPUtils.jsonToGson(payload), authHeader, requestId)
        }
    }
}
