/*
 * Drives the start of a verification session from the encrypted-ID request result. Loading colours
 * the system bars and shows the "please wait" loader. On success, it takes one of two paths. If
 * checkBackgroundChecks returns false, it stores the extracted ID as requestId, tags the Sentry
 * scope, logs under SPMOB42, connects the socket and calls getDataApi. Otherwise it sends the user
 * straight to the result fragment with a computed status. Error records an ENCRYPTED_KEY
 * exception, notifies the verification result and hides the loader after 500 ms.
 */
package com.sp.shuftipro_sdk.views

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ExceptionModel
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils.extractEncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils.jsonToHashMap
import com.sp.shuftipro_sdk.utilities.SPUtils.printLog
import com.sp.shuftipro_sdk.utilities.SPUtils.printMaskLog
import com.sp.shuftipro_sdk.utilities.SPUtils.setNavBarColor
import com.sp.shuftipro_sdk.utilities.SPUtils.setStatusBarColor
import com.sp.shuftipro_sdk.utilities.SPUtils.setSystemBarIconsDark
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.EventLogger
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class EncryptedIdObserver(private val activity: ShuftiProMainActivity) :
    (ShuftiResult<EncryptedID>) -> Unit {

    override fun invoke(p1: ShuftiResult<EncryptedID>) {
        // invoke only forwards to onResult, so the observer can also be called directly.
        onResult(p1)
    }

    fun onResult(result: ShuftiResult<EncryptedID>) {
        printLog(TAG, "EncryptedID Api $result")
        when (result) {
            is ShuftiResult.Loading -> {
                // Dark mode uses a fixed dark bar colour with light icons. Light mode uses the
                // theme background and dark icons unless the config asks for light icons.
                if (DataClass.isDarkModeEnabled) {
                    setSystemBarIconsDark(
                        false,
                        activity.window
                    )
                    setStatusBarColor(
                        Color.parseColor("#1F2428"),
                        activity.window,
                        activity.binding.rootContainer
                    )
                    setNavBarColor(
                        Color.parseColor("#1F2428"),
                        activity.window,
                        activity.binding.rootContainer
                    )
                } else {
                    setSystemBarIconsDark(
                        !DataClass.configObject.shuftiproLightIcon,
                        activity.window
                    )
                    setStatusBarColor(
                        AppColors.backGroundColor,
                        activity.window,
                        activity.binding.rootContainer
                    )
                    setNavBarColor(
                        AppColors.backGroundColor,
                        activity.window,
                        activity.binding.rootContainer
                    )
                }
                // postValue queues the update onto the main thread, so this works from any thread.
                activity.viewModel.loadingMessageLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                activity.viewModel.setLoaderVisible(true)
            }

            is ShuftiResult.Success -> {

                if (!activity.checkBackgroundChecks(result.data)) {

                    // The extracted ID is stored before the socket connects and the data request
                    // starts.
                    activity.viewModel.requestId =
                        extractEncryptedID(result.data)

                    Sentry.configureScope { scope ->
                        scope.setTag("app_url", extractEncryptedID(result.data))
                    }

                    EventLogger.log(
                        JSONObject(Gson().toJson(result.data)),
                        SocketIOManager, "SPMOB42"
                    )
                    activity.viewModel.connectSocket(activity)
                    printMaskLog(TAG, activity.viewModel.requestId)
                    printMaskLog(TAG, activity.viewModel.authHeader)
                    activity.getDataApi()
                } else {
                    if (result.data.declinedReason != null) {
                        activity.viewModel.referenceLiveData.postValue(
                            result.data.declinedReason.toString()
                        )
                    }
                    activity.viewModel.resultLiveData.postValue(
                        when {
                            activity.viewModel.verificationResponse.data?.request?.showResults == "0" -> "request.pending"
                            result.data.event == "verification.accepted" -> "verification.accepted"
                            else -> "request.bg_checks"
                        }
                    )
                    activity.viewModel.fragmentLiveData.value = "FRAG_RESULT"
                }

            }

            is ShuftiResult.Error -> {
                activity.viewModel.exceptionModel =
                    ExceptionModel(true, "ENCRYPTED_KEY")
                // The same ExceptionModel instance is both stored on the view model and queued.
                activity.viewModel.pendingQueue.add(activity.viewModel.exceptionModel)
                EventLogger.log(
                    JSONObject(ExceptionMapper.map(result.exception)),
                    SocketIOManager, "SPMOB42"
                )
                // The exception message is parsed as JSON into a map; that map is the payload of
                // the verification result.
                activity.viewModel.notifyVerificationResult(result.exception.message.toString()
                    .jsonToHashMap())
                // The delayed hide runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                activity.lifecycleScope.launch {
                    delay(500)
                    activity.viewModel.setLoaderVisible(false)
                }
            }
        }
    }
}
