/*
 * Stateless Function1 that casts its argument to a regex MatchResult and returns whatever
 * NewUserTaskBarController.handleMatch returns for it.
 */
package com.obvitec.cpt.ui.home;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class NewUserTaskBarMatchHandler implements Function1 {
    public NewUserTaskBarMatchHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        return NewUserTaskBarController.handleMatch((MatchResult) obj);
    }

    public NewUserTaskBarMatchHandler(int i) {
    }
}
