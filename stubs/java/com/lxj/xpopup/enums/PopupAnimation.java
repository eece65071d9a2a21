package com.lxj.xpopup.enums;

/** Stand-in for com.lxj.xpopup (not served by any registry here): the animations a popup may ask for; the stand-in shows popups without animating. */
public enum PopupAnimation {
    TranslateFromBottom,
    TranslateAlphaFromBottom,
    TranslateAlphaFromTop
}
