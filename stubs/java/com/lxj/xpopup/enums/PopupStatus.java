package com.lxj.xpopup.enums;

/** Stand-in for com.lxj.xpopup (not served by any registry here): the state of a popup. */
public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
