/*
 * Only tells the main view model that the recording layout is shown.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun VideoRecordFragment.showRecordingLayout2() {
    mainViewModel.onRecordingLayoutShown()
}
