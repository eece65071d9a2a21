/*
 * After a 500 ms pause, shows the recording layout in place of the instructions.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun VideoRecordFragment.showRecordingLayout3() {
    delay(500)
    binding.layoutRecording.visibility = View.VISIBLE
    binding.layoutInstructions.visibility = View.GONE
}
