/*
 * Updates the loading state and pending flags as the OCR post request progresses. Loading shows
 * the indicator on both the form binding and the view model. Success logs the response and clears
 * the post-pending flag. Error hides the indicator at once and logs the mapped exception.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.EventLogger
import com.sp.shuftipro_sdk.views.ExceptionMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

private val TAG = "OcrFragmentPostOcrApiResponseObserver"

class OcrFragmentPostOcrApiResponseObserver(private val fragment: OcrFragment) :
    Function1<ShuftiResult<OcrRequestResponse>, Unit> {

    override operator fun invoke(result: ShuftiResult<OcrRequestResponse>) {
        SPUtils.printLog(TAG, result.toString())
        when (result) {
            is ShuftiResult.Loading -> {
                fragment.getOcrFormBinding().setIsLoading(true)
                fragment.getMainViewModel().isLoading.value = true
            }
            is ShuftiResult.Success -> {
                // The response is serialized with Gson and parsed again into a JSONObject for the
                // log entry.
                EventLogger.saveJsonLog(JSONObject(Gson().toJson(result.data)),
                    SocketIOManager.Companion, "SPMOB54")
                fragment.getMainViewModel().setOcrPostPending(false)
                SPUtils.printLog(TAG, result.data.message.toString())
                // The indicator is cleared 500 ms after success, inside the fragment's
                // lifecycleScope, so the reset does not run if the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    delay(500)
                    fragment.getOcrFormBinding().setIsLoading(false)
                    fragment.getMainViewModel().isLoading.value = false
                }


            }
            is ShuftiResult.Error -> {
                fragment.getOcrFormBinding().setIsLoading(false)
                fragment.getMainViewModel().isLoading.value = false

                EventLogger.saveJsonLog(JSONObject(ExceptionMapper.errorMap(result.exception)),
                    SocketIOManager.Companion, "SPMOB54")
                // Outside the demo app case, the post-pending flag stays set after an error.
                if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                    fragment.getMainViewModel().setOcrPostPending(false)
                }
                SPUtils.printLog(TAG, result.exception.message.toString())
            }
        }
    }
}
