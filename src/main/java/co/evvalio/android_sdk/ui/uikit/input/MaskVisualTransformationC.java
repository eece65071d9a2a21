/*
 * Compose visual transformation that hands the field's text to InputMasksKt.primaryMaskFilter,
 * which returns the displayed text and its offset mapping; the int constructor ignores its
 * argument.
 */
package co.evvalio.android_sdk.ui.uikit.input;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public final class MaskVisualTransformationC implements VisualTransformation {
    public MaskVisualTransformationC() {}

    @Override
    public TransformedText filter(AnnotatedString text) {
        return InputMasksKt.primaryMaskFilter(text);
    }

    public MaskVisualTransformationC(int i) {}
}
