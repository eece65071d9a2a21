package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** Stand-in for com.lxj.xpopup (not served by any registry here): a popup at offsetX/offsetY from the top left, or centred across when isCenterHorizontal. */
public class PositionPopupView extends BasePopupView {

    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        PopupInfo info = info();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (info.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        params.leftMargin = info.isCenterHorizontal ? 0 : info.offsetX;
        params.topMargin = info.offsetY;
        return params;
    }
}
