package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData

/** Hands the fields read from the proof to the OCR screen's fetch handler. */
class FetchOcrApiResponseObserver(fragment: OcrFragment) : Observer<Any> {
    private val handler = OcrFragmentFetchOcrApiResponseObserver(fragment)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        // The live data also carries other results; only the OCR fields go to the handler.
        val result = value as? ShuftiResult<*> ?: return
        if (result is ShuftiResult.Success<*> && result.data !is ServiceOCRData) return
        handler(result as ShuftiResult<ServiceOCRData>)
    }
}

/** Hands the answer to the confirmed form to the OCR screen's post handler. */
class PostOcrApiResponseObserver(fragment: OcrFragment) : Observer<ShuftiResult<OcrRequestResponse>> {
    private val handler = OcrFragmentPostOcrApiResponseObserver(fragment)

    override fun onChanged(value: ShuftiResult<OcrRequestResponse>) = handler(value)
}
