package com.lxj.xpopup.interfaces;

/** Stand-in for com.lxj.xpopup (not served by any registry here): told which row of a list popup was tapped. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
