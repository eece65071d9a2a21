/*
 * Supplies the warning that a dark theme cannot be applied with a null themes wrapper; invoke
 * calls a static InAppMessageSlideup method before returning the fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageSlideup;

import kotlin.jvm.functions.Function0;

public final class SlideupDarkThemeNullWrapperWarning implements Function0 {
    public SlideupDarkThemeNullWrapperWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageSlideup.P0();
        return "Cannot apply dark theme with a null themes wrapper";
    }

    public SlideupDarkThemeNullWrapperWarning(int i) {
    }
}
