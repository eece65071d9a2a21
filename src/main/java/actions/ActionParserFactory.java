/*
 * Wraps a call to BrazeActionParser.f() as a Kotlin Function0, and each invoke() returns that
 * call's result unchanged.
 */
package actions;

import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class ActionParserFactory implements Function0 {

    public ActionParserFactory() {}

    @Override
    public final Object invoke() {
        return BrazeActionParser.f();
    }

    public ActionParserFactory(int i) {}

}
