/*
 * Supplies the warning that a dark theme cannot be applied with a null themes wrapper; invoke
 * calls a static InAppMessageBase method before returning this fixed text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppDarkThemeNullWrapperWarning implements Function0 {
    public InAppDarkThemeNullWrapperWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageBase.m0();
        return "Cannot apply dark theme with a null themes wrapper";
    }

    public InAppDarkThemeNullWrapperWarning(int i) {
    }
}
