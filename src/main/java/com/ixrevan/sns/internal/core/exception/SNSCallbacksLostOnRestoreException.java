package com.ixrevan.sns.internal.core.exception;

import androidx.annotation.Keep;

@Keep
public final class SNSCallbacksLostOnRestoreException extends RuntimeException {
    public SNSCallbacksLostOnRestoreException(boolean afterShutdown) {
        // afterShutdown picks the shutdown() message; false reports loss through process death instead.
        super(afterShutdown ? "SDK state was restored after shutdown(); static callbacks were lost." : "SDK state was restored after process death; static callbacks were lost.");
    }
}
