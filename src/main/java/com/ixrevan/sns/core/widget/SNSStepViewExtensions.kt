package com.ixrevan.sns.core.widget

import android.graphics.Color
import android.widget.ImageView
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/** Tints a step's icon by its state: green approved, red rejected, amber pending, none otherwise. */
fun ImageView.setSnsStepState(state: SNSStepState) {
    when (state) {
        SNSStepState.APPROVED -> setColorFilter(Color.rgb(0x2E, 0x9E, 0x5B))
        SNSStepState.REJECTED -> setColorFilter(Color.rgb(0xD9, 0x3B, 0x3B))
        SNSStepState.PENDING -> setColorFilter(Color.rgb(0xE8, 0xA3, 0x17))
        SNSStepState.INIT -> clearColorFilter()
    }
}
