/*
 * Shows a CommonConfirmPop built from four string resources; confirming opens
 * AddBankSelectTypeActivity and cancelling only closes it.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.AddBankSelectTypeActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

/** 充值前未绑定收款银行时提示。 */
public final class RechargeBankRequiredPopup {

    /**
     * Private constructor, since the class only offers the static show.
     */
    private RechargeBankRequiredPopup() {
    }

    /**
     * The XPopup builder is used only for its PopupInfo, with view mode and automatic soft input
     * turned off. That PopupInfo is attached before show() so the settings apply, and the shown
     * popup is returned to the caller.
     */
    public static BasePopupView show(Context context) {
        XPopup.Builder builder = new XPopup.Builder(context);
        PopupInfo info = builder.popupInfo;
        info.isViewMode = false;
        info.autoOpenSoftInput = Boolean.FALSE;
        BasePopupView popup = new CommonConfirmPop(context,
                context.getString(R.string.tips),
                context.getString(R.string.recharge_bank_required),
                context.getString(R.string.recharge_go_add_payment),
                context.getString(R.string.cancel),
                new CommonConfirmPop.Listener() {
                    @Override
                    public void onConfirm(CommonConfirmPop pop) {
                        AddBankSelectTypeActivity.start(context);
                    }

                    @Override
                    public void onCancel(CommonConfirmPop pop) {
                    }
                });
        popup.popupInfo = builder.popupInfo;
        popup.show();
        return popup;
    }
}
