/*
 * Supplies the warning that an html in-app message button id was null or blank and is ignored;
 * invoke first calls a static InAppMessageHtmlBase method.
 */
package inappmessage.logging;

import com.braze.models.inappmessage.InAppMessageHtmlBase;

import kotlin.jvm.functions.Function0;

public final class HtmlButtonIdBlankWarning implements Function0 {
    public HtmlButtonIdBlankWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InAppMessageHtmlBase.P0();
        return "Button Id was null or blank for this html in-app message. Ignoring.";
    }

    public HtmlButtonIdBlankWarning(int i) {
    }
}
