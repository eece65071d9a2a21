/*
 * Shows a tip popup that slides in from the top of the screen through XPopup, with an icon, a
 * title and content. Both methods fill the same XPopup.Builder PopupInfo settings and resolve a
 * 40dp resource to pixels. They then hand that PopupInfo straight to a TopTipsPopup before calling
 * show on it. The two methods differ only in the icon.
 */
package com.obvitec.cpt.util;

import android.content.Context;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.popup.TopTipsPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class TopTipsUtils {


    /**
     * Failure variant with the red close-circle icon; every other setting matches showSuccess.
     */
    public static void showFail(Context context, String title, String content)
    {
        XPopup.Builder builder = new XPopup.Builder(context);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateAlphaFromTop;
        popupInfo.isTouchThrough = true;
        Boolean off = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = off;
        popupInfo.isDismissOnBackPressed = off;
        popupInfo.autoDismiss = off;
        popupInfo.popupPosition = PopupPosition.Top;
        builder.isRequestFocus(false);
        popupInfo.hasShadowBg = off;
        popupInfo.isCenterHorizontal = true;
        // Resolved for the screen density, so the pixel value differs between devices.
        builder.popupInfo.offsetY = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        BasePopupView view = new TopTipsPopup(context, R.mipmap.close_circle_red, title, content);
        // The popup takes the builder's configured PopupInfo object directly, so every setting
        // above applies to it.
        view.popupInfo = builder.popupInfo;
        view.show();
    }

    /**
     * Success variant with the always-green tick icon; it sets the same values as showFail, in a
     * slightly different order.
     */
    public static void showSuccess(Context context, String title, String content)
    {
        XPopup.Builder builder = new XPopup.Builder(context);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateAlphaFromTop;
        popupInfo.isTouchThrough = true;
        Boolean off = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = off;
        popupInfo.isDismissOnBackPressed = off;
        popupInfo.autoDismiss = off;
        popupInfo.popupPosition = PopupPosition.Top;
        builder.popupInfo.offsetY = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        builder.isRequestFocus(false);
        popupInfo.hasShadowBg = off;
        popupInfo.isCenterHorizontal = true;
        BasePopupView view = new TopTipsPopup(context, R.mipmap.tick_circle_always_green, title, content);
        view.popupInfo = builder.popupInfo;
        view.show();
    }
}
