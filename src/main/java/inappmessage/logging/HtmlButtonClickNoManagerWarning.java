/*
 * Supplies the warning that an html in-app message button click cannot be logged because the
 * BrazeManager is null; invoke first calls a static InAppMessageHtmlBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageHtmlBase;

import kotlin.jvm.functions.Function0;

public final class HtmlButtonClickNoManagerWarning implements Function0 {
    public HtmlButtonClickNoManagerWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageHtmlBase.S0();
        return "Cannot log an html in-app message button click because the BrazeManager is null.";
    }

    public HtmlButtonClickNoManagerWarning(int i) {
    }
}
