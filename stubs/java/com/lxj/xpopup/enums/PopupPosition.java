package com.lxj.xpopup.enums;

/** Stand-in for com.lxj.xpopup (not served by any registry here): where an attached, positioned or drawer popup sits. */
public enum PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
