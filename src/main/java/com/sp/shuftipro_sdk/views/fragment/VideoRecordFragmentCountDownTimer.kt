/*
 * Counts down five seconds in one-second ticks while recording, shows the time left as 00:ss, and
 * stops recording when it ends.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.CountDownTimer
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref

private val TAG = "VideoRecordFragmentCountDownTimer"

internal class VideoRecordFragmentCountDownTimer(
    private val textRef: Ref.ObjectRef<String>,
    private val fragment: VideoRecordFragment
) : CountDownTimer(5000L, 1000L) {

    override fun onFinish() {
        fragment.stopRecording(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Adds one so the ticks read 5 down to 1. For example, 4,999 ms left gives 4 + 1 = 5,
        // shown as 00:05.
        val seconds = (millisUntilFinished / 1000) + 1
        if (seconds < 10) {
            textRef.element = "00:0$seconds"
            fragment.binding.tvTimer.text = textRef.element
        } else {
            textRef.element = "00:$seconds"
            fragment.binding.tvTimer.text = textRef.element
        }

        if (seconds < 2) {
            fragment.binding.btnRecord.isEnabled = false
        }

        SPUtils.printLog(TAG, seconds.toString())
    }
}
