/*
 * Seeks the owning VideoPlayerView's player when the user drags its seek bar, and reports each
 * released drag to the Sensors Data auto-track helper.
 */
package com.sp.shuftipro_sdk.utilities

import android.widget.SeekBar

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SeekBarChangeListener(private val owner: VideoPlayerView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code, such as by SeekUpdater, is skipped, so it never triggers a seek.
        if (fromUser) {
            owner.player?.seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    @SensorsDataInstrumented
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
