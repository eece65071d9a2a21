package com.warkiz.widget;

/** Stand-in for com.warkiz.widget (IndicatorSeekBar; not served by any registry here): told when the bar moves and when a drag starts and stops. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
