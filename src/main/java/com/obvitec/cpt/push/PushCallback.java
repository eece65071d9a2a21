/*
 * Result listener for push requests: token on success, code plus message otherwise.
 */
package com.obvitec.cpt.push;

import org.jetbrains.annotations.NotNull;

public interface PushCallback {
    void onSuccess(@NotNull String token);

    void onError(int errorCode, @NotNull String message);
}
