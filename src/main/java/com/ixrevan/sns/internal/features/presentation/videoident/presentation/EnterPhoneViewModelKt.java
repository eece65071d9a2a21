/*
 * Holds a private log tag constant whose value is "EnterPhoneViewModel".
 */
package com.ixrevan.sns.internal.features.presentation.videoident.presentation;

import org.jetbrains.annotations.NotNull;

public final class EnterPhoneViewModelKt {

    @NotNull
    private static final String LOG_TAG = "EnterPhoneViewModel";
}
