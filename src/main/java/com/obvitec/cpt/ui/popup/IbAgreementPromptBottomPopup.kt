/*
 * A bottom sheet that asks the user to sign an agreement. The close icon and the later button only
 * dismiss it. The underlined link and the go button both call navigateToSignAgreement, which
 * dismisses the sheet and opens ParentCenterSignAgreementActivity from the host with the sign
 * state set to true. Every dismissal reports to IbAgreementPromptHelper through onDismiss.
 */
package com.obvitec.cpt.ui.popup

import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.ui.parentcenter.ParentCenterSignAgreementActivity
import com.obvitec.cpt.util.IbAgreementPromptHelper
import com.lxj.xpopup.core.BottomPopupView

public class IbAgreementPromptBottomPopup(private val host: AppActivity) : BottomPopupView(host) {

    override fun getImplLayoutId(): Int {
        return R.layout.cpt_popup_ib_agreement_prompt
    }



    override fun onCreate() {
        findViewById<ImageView>(R.id.iv_ib_prompt_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_ib_prompt_link).apply {
            // Adds the underline flag with OR, so the paint flags already set on the view are
            // kept.
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                navigateToSignAgreement()
            }
        }
        findViewById<ShapeTextView>(R.id.btn_ib_prompt_go).setOnClickListener {
            navigateToSignAgreement()
        }
        findViewById<TextView>(R.id.tv_ib_prompt_later).setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        // This runs on every way of closing, including the dismiss inside navigateToSignAgreement.
        IbAgreementPromptHelper.onPopupDismissed(this)
    }

    public fun navigateToSignAgreement() {
        dismiss()
        // Calls dismiss() before starting the activity from host, the activity this sheet was
        // created with.
        ParentCenterSignAgreementActivity.startWithSignState(host, true)
    }



}
