/*
 * Supplies, as a Kotlin no-argument function, the text saying an html in-app message button click
 * was already logged; invoke first calls a static InAppMessageHtmlBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageHtmlBase;

import kotlin.jvm.functions.Function0;

public final class HtmlButtonClickAlreadyLoggedWarning implements Function0 {
    public HtmlButtonClickAlreadyLoggedWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageHtmlBase.O0();
        return "Button click already logged for this html in-app message. Ignoring.";
    }

    public HtmlButtonClickAlreadyLoggedWarning(int i) {
    }
}
