/*
 * Routes a screen key string to a navigation destination in the activity's NavController,
 * adjusting view-model flags for screen activity, loader and screen readiness, and test id
 * enablement around each move. Every branch that navigates uses the activity's shared navOptions.
 * FRAG_OCR first inspects the current step and pending steps, then either opens the OCR form or
 * advances with moveToNextStep(false). After any non-empty key, a coroutine on the activity's
 * lifecycle scope applies a custom country from the verification response. It then hides the
 * loader, unless the key is FRAG_LOADER, FRAG_OCR or FRAG_RETRY or the loader is persistent.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NextScreenObserver(
    private val activity: ShuftiProMainActivity
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        SPUtils.printLog(TAG, "NextScreen Api $value")
        // An empty string does nothing at all, not even the custom-country and loader step at the
        // end.
        if (value!!.isNotEmpty()) {
            when (value) {
                "FRAG_LOADER" -> {
                    // The loader state is set before the loader is shown, so it opens in the
                    // verification-loading state; this key navigates nowhere.
                    activity.viewModel.loaderState.postValue("SHOW_VERIFICATION_LOADING")
                    activity.viewModel.showLoader(true)
                }

                "FRAG_UPLOAD" -> {
                    activity.viewModel.setScreenActive(true)
                    // The delay suspends this coroutine, so the navigate call below runs first and
                    // test ids are enabled about 200 ms later.
                    activity.lifecycleScope.launch {
                        delay(200)
                        SPUtils.setTestIdEnable(activity.viewModel, true)
                    }
                    activity.navController.navigate(
                        R.id.uploadFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_CAMERA" -> {
                    activity.lifecycleScope.launch {
                        delay(200)
                        SPUtils.setTestIdEnable(activity.viewModel, true)
                    }
                    activity.navController.navigate(
                        R.id.autoCaptureFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_VIDEO" -> {
                    // Unlike the upload and camera screens, the video screen neither marks the
                    // screen active nor re-enables test ids.
                    activity.navController.navigate(
                        R.id.videoRecordFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_PROOF_SELECTION" -> {
                    activity.viewModel.setScreenActive(true)
                    activity.lifecycleScope.launch {
                        delay(200)
                        SPUtils.setTestIdEnable(activity.viewModel, true)
                    }
                    activity.navController.navigate(
                        R.id.proofFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_COUNTRY" -> {
                    activity.viewModel.setScreenActive(true)
                    activity.navController.navigate(
                        R.id.countryFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_SUPPORTED_TYPES" -> {
                    activity.viewModel.setScreenActive(true)
                    activity.navController.navigate(
                        R.id.supportedTypeFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_OCR" -> {
                    // OCR is decided per current step. The two background-check steps always show
                    // it. The document, second-document and address steps show it only when their
                    // view object in pendingSteps has showOcrForm equal to "1". A null object from
                    // checkIsObject, or any other step, gives false. For example, step "document"
                    // with documentView.showOcrForm "0" skips OCR.
                    val isOCREnable = when (activity.viewModel.currentStep.value) {
                        "background_checks" -> true
                        "aml_for_businesses" -> true
                        "document" -> SPUtils.checkIsObject(activity.viewModel.pendingSteps)
                            ?.documentView?.showOcrForm == "1"

                        "document_two" -> SPUtils.checkIsObject(activity.viewModel.pendingSteps)
                            ?.documentTwoView?.showOcrForm == "1"

                        "address" -> SPUtils.checkIsObject(activity.viewModel.pendingSteps)
                            ?.addressView
                            ?.showOcrForm == "1"

                        else -> false
                    }
                    if (isOCREnable) {
                        activity.navController.navigate(
                            R.id.OcrFragment,
                            null,
                            activity.navOptions
                        )
                        // For the OCR screen, test ids are disabled at once, without the delay the
                        // other screens use.
                        activity.lifecycleScope.launch {
                            SPUtils.setTestIdEnable(activity.viewModel, false)
                        }
                    } else {
                        // Without OCR this screen is skipped and the flow advances; the closing
                        // coroutine still does not hide the loader for FRAG_OCR.
                        activity.viewModel.moveToNextStep(false)
                    }
                }

                "FRAG_PHONE" -> {
                    activity.viewModel.setScreenActive(true)
                    activity.navController.navigate(R.id.phoneFragment, null, activity.navOptions)
                }

                "FRAG_EIDV" -> {
                    activity.navController.navigate(R.id.eidvFragment, null, activity.navOptions)
                }

                "FRAG_QUESTIONNAIRE" -> {
                    activity.navController.navigate(R.id.eDDFragment, null, activity.navOptions)
                }

                "FRAG_PERSISTENT" -> {
                    activity.navController.navigate(
                        R.id.persistentIDsFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_KYB" -> {
                    activity.navController.navigate(R.id.kybFragment, null, activity.navOptions)
                }

                "FRAG_REQUIREMENT" -> {
                    activity.navController.navigate(R.id.requirementFragment, null, activity.navOptions)
                }

                "FRAG_RESULT" -> {
                    // isScreenReady stays false through the transition and returns to true, with
                    // the loader hidden, 500 ms after navigating to the result screen.
                    activity.viewModel.isScreenReady.value = false
                    activity.navController.navigate(R.id.resultFragment, null, activity.navOptions)
                    activity.lifecycleScope.launch {
                        delay(500)
                        activity.viewModel.isScreenReady.value = true
                        activity.viewModel.showLoader(false)
                    }
                }

                "FRAG_RETRY" -> {
                    // Retry goes back to the loader fragment with the loader view hidden. After
                    // 500 ms it marks the screen ready and disables test ids.
                    activity.viewModel.isScreenReady.value = false
                    activity.viewModel.showLoader(false)
                    activity.viewModel.setScreenActive(true)
                    activity.navController.navigate(R.id.loaderFragment, null, activity.navOptions)
                    activity.lifecycleScope.launch {
                        delay(500)
                        activity.viewModel.isScreenReady.value = true
                        SPUtils.setTestIdEnable(activity.viewModel, false)
                    }
                }

                else -> {
                    // Unrecognised keys navigate nowhere and only hide the loader.
                    activity.viewModel.showLoader(false)
                }
            }

            // This runs after every non-empty key, unrecognised ones included, and after the
            // branch above has already started navigation.
            activity.lifecycleScope.launch {
                //this checks if customCountry is not null and set custom country value
                activity.viewModel.verificationResponse.data?.request?.customCounty?.let {
                    DataClass.setCountry(it)
                }

                // These three keys are left out of the final hide, and isLoaderPersistent keeps
                // the loader for every other key. For example, FRAG_COUNTRY with a non-persistent
                // loader hides it here, while FRAG_RETRY has already hidden it above.
                if (value != "FRAG_LOADER" && value != "FRAG_OCR" && value != "FRAG_RETRY" && !activity.viewModel.isLoaderPersistent) {
                    activity.viewModel.showLoader(false)
                }
            }
        }
    }
}
