/*
 * Compose visual transformation that hands the field's text to InputMasksKt.secondaryMaskFilter,
 * which returns the displayed text and its offset mapping; the int constructor ignores its
 * argument.
 */
package co.evvalio.android_sdk.ui.uikit.input;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public final class MaskVisualTransformationA implements VisualTransformation {
    public MaskVisualTransformationA() {}

    @Override
    public TransformedText filter(AnnotatedString text) {
        return InputMasksKt.secondaryMaskFilter(text);
    }

    public MaskVisualTransformationA(int i) {}
}
