package com.ixrevan.sns.internal.core.presentation.android;

import kotlin.reflect.KMutableProperty1;

public abstract class PropertyFactory {
    /**
     * Takes a property name and a getter signature such as "getHasShownInSession()Z".
     */
    public static KMutableProperty1 createMutableProperty(Class cls, String str, String str2, int i) {
        return androidx.compose.ui.semantics.a_2.a(cls, str, str2, i);
    }
}
