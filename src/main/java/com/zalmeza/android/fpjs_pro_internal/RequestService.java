package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Service that requests identification for the gathered signals.
 */
public interface RequestService {
    /**
     * @param timestamp optional timestamp
     * @param invocationCount optional invocation count
     * @param gatheredSignals signals gathered from the device
     * @param tagPayload tag payload string
     * @return Outcome containing either the response or an error
     */
    @NotNull
    Outcome<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> request(
        @Nullable Long timestamp,
        @Nullable Integer invocationCount,
        @NotNull Map<String, ?> gatheredSignals,
        @NotNull String tagPayload
    );
}
