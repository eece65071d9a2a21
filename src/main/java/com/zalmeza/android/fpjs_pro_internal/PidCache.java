/*
 * Caches the process id behind a call counter. Also declares native instance methods whose bodies
 * come through JNI. They take a Context, a path or a list of strings and return strings, cell
 * info, file timestamps, ints or bytes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.telephony.CellInfo;

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PidCache {
    public static int callCount;
    public static int cachedPid;

    /**
     * Calls myPid on call 0 and on each 5,026,311th call after it. The counter is static and
     * unsynchronized; after it wraps to negative values, multiples still give remainder 0.
     */
    public static int currentPid() {
        int i = callCount;
        boolean z = i % 5026311 == 0;
        callCount = i + 1;
        if (!z) {
            return cachedPid;
        }
        int myPid = android.os.Process.myPid();
        cachedPid = myPid;
        return myPid;
    }

    /**
     * A native method throws UnsatisfiedLinkError if it is called before its library is loaded.
     */
    @Nullable
    public final native String D8871(@NotNull Context context);

    @Nullable
    public final native Integer N14263A23323();

    @Nullable
    public final native List<CellInfo> component13(@NotNull Context context);

    @Nullable
    public final native FileTimestamps component5(@NotNull String path);

    @Nullable
    public final native int[] component9(@NotNull Context context);

    public final native int sG29839();

    @Nullable
    public final native List<String> setPivotYN16904(@NotNull List<String> list);

    @Nullable
    public final native byte[] setTopP6481();

    @Nullable
    public final native String vD14832N6715();
}
