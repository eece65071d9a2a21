/*
 * A recording-layout step that only sets up the camera through setupCamera.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun VideoRecordFragment.showRecordingLayout1() {
    setupCamera()
}
