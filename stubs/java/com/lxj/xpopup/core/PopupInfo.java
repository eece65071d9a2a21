package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Stand-in for com.lxj.xpopup (not served by any registry here): the options of one popup, filled
 * by XPopup.Builder or set directly by the caller. BasePopupView and its subclasses read them; the
 * keyboard and focus options are kept for the callers and have no effect here.
 */
public class PopupInfo {
    /** Back press dismisses the popup (null means yes). */
    public Boolean isDismissOnBackPressed = true;
    /** A tap outside the content dismisses the popup (null means yes). */
    public Boolean isDismissOnTouchOutside = true;
    /** A list popup dismisses itself after a row is chosen. */
    public Boolean autoDismiss = true;
    /** Dims the screen behind the popup. */
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    /** The view an attach popup hangs from. */
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public SimpleCallback xPopupCallback;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    /** Colour of the shadow layer; 0 uses the default dim. */
    public int shadowBgColor;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal;
    public boolean isViewMode;
    public boolean isDarkTheme;
    public boolean isDestroyOnDismiss;
    /** Touches outside the content go on to the screen below. */
    public boolean isTouchThrough;
    public boolean isRequestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow;
    public boolean hasNavigationBar = true;
}
