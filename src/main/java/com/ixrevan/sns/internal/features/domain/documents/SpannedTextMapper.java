/*
 * Function that casts its argument to Spanned and returns TextKeyResolver.fromSpanned's result;
 * the int constructor ignores its argument and builds the same stateless instance.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.text.Spanned;

import kotlin.jvm.functions.Function1;

public final class SpannedTextMapper implements Function1 {
    public SpannedTextMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        return TextKeyResolver.fromSpanned((Spanned) o);
    }

    public SpannedTextMapper(int i) {
    }
}
