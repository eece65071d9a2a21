package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.widget.LabeledSwitch;

/** Stand-in for com.github.angads25.toggle (not served by any registry here): told when a switch is turned on or off. */
public interface OnToggledListener {
    void onSwitched(LabeledSwitch toggleableView, boolean isOn);
}
