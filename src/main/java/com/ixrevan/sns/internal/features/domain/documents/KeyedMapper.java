/*
 * One-argument function that holds a key; each call casts its argument to String and returns
 * TextKeyResolver.fromKey applied to that key and the string.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import kotlin.jvm.functions.Function1;

public final class KeyedMapper implements Function1 {
    public final String key;

    public KeyedMapper(String key) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {
        return TextKeyResolver.fromKey(this.key, (String) o);
    }
}
