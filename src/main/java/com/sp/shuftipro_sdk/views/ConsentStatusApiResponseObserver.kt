/*
 * Handles the consent-status API result for the main activity. On success it logs the consent
 * payload under code SPMOB69 and reports a decline when the returned message does not contain
 * "accepted". On error it hides the loader, logs the mapped exception under the same code and,
 * only while events are being emitted, sends the activity's exit map as the verification result.
 * Loading states are ignored.
 */
package com.sp.shuftipro_sdk.views

import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.EventLogger
import org.json.JSONObject

class ConsentStatusApiResponseObserver(private val activity: ShuftiProMainActivity) :
    (ShuftiResult<ConsentData>) -> Unit {

    override fun invoke(result: ShuftiResult<ConsentData>) {
        printLog(TAG, "ConsentStatus Api $result")
        when (result) {
            is ShuftiResult.Success -> {
                val jsonStringBio = Gson().toJson(result.data)
                val logObjBio = JSONObject(jsonStringBio)
                SocketIOManager.saveDetailedLog("SPMOB69",logObjBio.toString())
                val message = result.data.message
                // A null message gives null == false, which is false, so no decline is reported;
                // only a present message without the exact lowercase text "accepted" triggers
                // onConsentDeclined.
                if (message?.contains("accepted") == false)
                    activity.onConsentDeclined()
            }

            is ShuftiResult.Error -> {
                activity.viewModel.setLoaderVisible(false)
                val jsonStringBio = JSONObject(ExceptionMapper.map(result.exception))
                EventLogger.log(jsonStringBio, SocketIOManager, "SPMOB69")
                if (activity.viewModel.isEventEmitting.value == true)
                    // The exit map is copied into a new HashMap before it is passed on.
                    activity.viewModel.notifyVerificationResult(HashMap(activity.returnExitHashMap()))
            }


            is ShuftiResult.Loading -> {}
        }
    }
}
