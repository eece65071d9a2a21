/*
 * Reacts to results of the OCR fetch request for the current verification step. On success it
 * picks the OCR inputs that match the view model's current step type, writes them into a JSON log
 * entry, and then hands the full response to the fragment's handleOCRFieldsResponse. On error it
 * logs the mapped exception, clears the fetch-pending flag and sets up the form from an empty
 * ServiceOCRData. Loading results are ignored.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.viewModels.EventLogger
import com.sp.shuftipro_sdk.views.ExceptionMapper
import org.json.JSONObject

private val TAG = "OcrFragmentFetchOcrApiResponseObserver"

class OcrFragmentFetchOcrApiResponseObserver(private val fragment: OcrFragment) :
    Function1<ShuftiResult<ServiceOCRData>, Unit> {

    override operator fun invoke(result: ShuftiResult<ServiceOCRData>) {
        SPUtils.printLog(TAG, result.toString())
        when (result) {
            is ShuftiResult.Loading -> {
                //no-op
            }
            is ShuftiResult.Success -> {
                val ocrInputs = JSONObject()
                // Only the step types "document", "document_two" and "address" map to OCR inputs.
                // Any other value, including null, yields null and takes the else branch below.
                val ocrInputResult = when (fragment.getMainViewModel().currentStepType.value) {
                    "document" -> result.data.data?.ocrInputs?.steps?.document
                    "document_two" -> result.data.data?.ocrInputs?.steps?.documentTwo
                    "address" -> result.data.data?.ocrInputs?.steps?.address
                    else -> null
                }
                if (ocrInputResult != null) {
                    // Each field goes through the fragment's ignoreEmptyValues. org.json drops a
                    // key when put is given null, so a field may be missing from the log entry.
                    ocrInputs.put("dob",
                        fragment.ignoreEmptyValues(ocrInputResult.dob))
                    ocrInputs.put("expiry_date",
                        fragment.ignoreEmptyValues(ocrInputResult.expiryDate))
                    ocrInputs.put("issue_date",
                        fragment.ignoreEmptyValues(ocrInputResult.issueDate))
                    ocrInputs.put("full_address",
                        fragment.ignoreEmptyValues(ocrInputResult.address))
                    ocrInputs.put("document_number",
                        fragment.ignoreEmptyValues(ocrInputResult.documentNumber))
                    ocrInputs.put("gender",
                        fragment.ignoreEmptyValues(ocrInputResult.gender))
                    ocrInputs.put("nationality",
                        fragment.ignoreEmptyValues(ocrInputResult.nationality))

                    // Name parts go into a nested object, which is attached only when at least one
                    // part was kept. A name with every part dropped adds no "name" key.
                    ocrInputResult.name?.let { name ->
                        JSONObject().apply {
                            put("full_name",
                                fragment.ignoreEmptyValues(name.fullName))
                            put("first_name",
                                fragment.ignoreEmptyValues(name.firstName))
                            put("middle_name",
                                fragment.ignoreEmptyValues(name.middleName))
                            put("last_name",
                                fragment.ignoreEmptyValues(name.lastName))
                        }.also { nameObject ->
                            if (nameObject.length() > 0) {
                                ocrInputs.put("name", nameObject)
                            }
                        }
                    } ?: run {
                        SPUtils.printLog(TAG, "Name value is Null")
                    }

                    EventLogger.saveJsonLog(ocrInputs, SocketIOManager.Companion, "SPMOB51")

                } else {
                    // When no step inputs exist, the same log code is still recorded, with an
                    // empty detail.
                    SocketIOManager.saveDetailedLog("SPMOB51", "")
                }

                // Runs after both branches above, so the form handling does not depend on whether
                // step inputs were found.
                fragment.handleOCRFieldsResponse(result.data)
            }
            is ShuftiResult.Error -> {


                EventLogger.saveJsonLog(JSONObject(ExceptionMapper.errorMap(result.exception)),
                    SocketIOManager.Companion, "SPMOB51")

                fragment.getMainViewModel().setOcrFetchPending(false)
                SPUtils.printLog(TAG, result.exception.message.toString())
                // Sets up the form with an empty ServiceOCRData and false, since no OCR data
                // arrived.
                fragment.populateFormForDocumentType(ServiceOCRData(), false)
            }
        }
    }
}
