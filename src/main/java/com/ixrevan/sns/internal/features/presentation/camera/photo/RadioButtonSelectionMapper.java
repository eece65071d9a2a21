/*
 * A one-argument function that binds a RadioButton to the captured PickerState through
 * PhotoCameraFragment.bindRadioButton and returns its result.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.widget.RadioButton;

import kotlin.jvm.functions.Function1;

public final class RadioButtonSelectionMapper implements Function1 {
    public final PickerState state;

    public RadioButtonSelectionMapper(PickerState state) {
        this.state = state;
    }

    public final Object invoke(Object obj) {
        return PhotoCameraFragment.bindRadioButton(this.state, (RadioButton) obj);
    }
}
