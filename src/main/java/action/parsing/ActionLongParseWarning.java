/*
 * Supplies the fixed warning text for a long action field that failed to parse, as a Kotlin
 * no-argument function that returns it when invoked.
 */
package action.parsing;

import kotlin.jvm.functions.Function0;

public final class ActionLongParseWarning implements Function0 {
    public ActionLongParseWarning() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Failed to parse action field long. Returning default.";
    }

    public ActionLongParseWarning(int i) {
    }
}
