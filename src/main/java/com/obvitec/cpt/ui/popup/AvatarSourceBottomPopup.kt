/*
 * Offers taking a photo, picking from the album or cancelling; every choice dismisses the sheet
 * first, and the first two then run the matching callback passed in by the caller.
 */
package com.obvitec.cpt.ui.popup

import android.content.Context
import android.view.View
import com.obvitec.cpt.R
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Bottom action sheet for editing profile picture: take photo or pick from album.
 */
class AvatarSourceBottomPopup(
    context: Context,
    private val onTakePhoto: Runnable,
    private val onPickAlbum: Runnable
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.cpt_popup_avatar_source

    override fun onCreate() {
        findViewById<View>(R.id.tv_avatar_take_photo).setOnClickListener {
            // Dismissing before the callback lets the callback open the camera or gallery while
            // the sheet is already closing.
            dismiss()
            onTakePhoto.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.tv_avatar_from_album).setOnClickListener {
            dismiss()
            onPickAlbum.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.tv_avatar_cancel).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
