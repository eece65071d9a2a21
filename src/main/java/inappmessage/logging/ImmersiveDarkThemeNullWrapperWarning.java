/*
 * Supplies the warning that a dark theme cannot be applied with a null themes wrapper; invoke
 * calls a static InAppMessageImmersiveBase method before returning the text.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

public final class ImmersiveDarkThemeNullWrapperWarning implements Function0 {
    public ImmersiveDarkThemeNullWrapperWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageImmersiveBase.P0();
        return "Cannot apply dark theme with a null themes wrapper";
    }

    public ImmersiveDarkThemeNullWrapperWarning(int i) {
    }
}
