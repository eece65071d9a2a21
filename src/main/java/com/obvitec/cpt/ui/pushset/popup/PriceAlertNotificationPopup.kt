package com.obvitec.cpt.ui.pushset.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obvitec.cpt.R
import com.lxj.xpopup.core.CenterPopupView

class PriceAlertNotificationPopup(
    context: Context,
    @JvmField val onEnableCallback: () -> Unit,
    @JvmField val onLaterCallback: () -> Unit
) : CenterPopupView(context) {

    // Content layout of the popup
    override fun getImplLayoutId(): Int = R.layout.cpt_popup_price_alert_notification

    // Popup width
    override fun getMaxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_327)
    }

    // Wires the buttons; each runs its callback and then closes the popup
    override fun onCreate() {
        findViewById<View>(R.id.btn_price_alert_notify_enable).setOnClickListener {
            // The callback runs before r(), so the choice is acted on even though the popup is
            // then dismissed.
            onEnableCallback()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_price_alert_notify_later).setOnClickListener {
            onLaterCallback()
            dismiss()
        }
    }
}
