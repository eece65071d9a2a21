/*
 * Turns a raw response payload into a RequestContext that holds merged options and an error type.
 * parseResponse first runs the bytes through the injected PayloadTransform, catching any throwable
 * as a Failure, then passes the transformed bytes to decodeJson. decodeJson reads the bytes as
 * UTF-8 JSON and looks up a type string and an optional nested config object under keys from
 * SingletonBase holders. For each of fourteen settings it takes the JSON value when present,
 * otherwise the matching field of the supplied default RequestOptions. Failures during parsing are
 * returned as a Failure rather than thrown.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ResponseParser implements ResponseParserContract {

    /**
     * Applied to every incoming byte array before JSON decoding; whatever it throws becomes the
     * Failure result.
     */
    @NotNull
    public final PayloadTransform dataSource;

    public ResponseParser(@NotNull PayloadTransform dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    @NotNull
    public final Outcome<ResponseParserContract.RequestContext, Throwable> parseResponse(@NotNull byte[] data, @NotNull RequestOptions defaultConfig) {
        Outcome outcome;
        // The transform is caught as Throwable, so even an Error from it becomes a Failure instead
        // of propagating.
        try {
            byte[] rawPayload = dataSource.transform(data);
            outcome = new Success<>(rawPayload);
        } catch (Throwable throwable) {
            outcome = new Failure<>(throwable);
        }

        // A Success carries the transformed bytes on into decodeJson, while a Failure is returned
        // as it is with its Throwable untouched.
        if (outcome instanceof Success) {
            return decodeJson((byte[]) ((Success) outcome).value, defaultConfig);
        } else if (outcome instanceof Failure) {
            return outcome;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Can also be called directly with bytes that are already transformed; any exception,
     * malformed JSON included, comes back as a Failure.
     */
    public final Outcome<ResponseParserContract.RequestContext, Throwable> decodeJson(byte[] data, RequestOptions defaultConfig) {
        try {
            String jsonString = new String(data, Charsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonString);

            // The type string may be null and is passed to fromName as it is, so fromName decides
            // what a missing type becomes.
            String typeString = JsonUtilsKt.getStringOrNull(jsonObject, SingletonBase.TypeKeyHolder.INSTANCE.getValue());
            ErrorType parsedType = ErrorType.Companion.fromName(typeString);

            // optJSONObject returns null when the key is missing or does not hold an object, which
            // leaves every setting below null so that all defaults apply.
            JSONObject configJson = jsonObject.optJSONObject(SingletonBase.ConfigKeyHolder.INSTANCE.getValue());

            // Boxed types let null mean "not supplied in the response", which is distinct from
            // false or zero.
            Boolean enabled = null;
            Number timeoutMs = null;
            Number retryCount = null;
            Number cacheSizeMb = null;
            Boolean debugMode = null;
            Number logLevel = null;
            Number threadPriority = null;
            Number securityLevel = null;
            Boolean compressData = null;
            Boolean asyncProcess = null;
            Number requestTimeout = null;
            Number maxRetries = null;
            Boolean cacheEnabled = null;
            Boolean offlineMode = null;

            // A null from any getter is treated exactly like an absent key and falls back to the
            // default further down.
            if (configJson != null) {
                enabled = JsonUtilsKt.getBooleanOrNull(configJson, SingletonBase.FlagHolder.INSTANCE.getValue());
                timeoutMs = JsonUtilsKt.getLongOrNull(configJson, SingletonBase.NumberHolder.INSTANCE.getValue());
                retryCount = JsonUtilsKt.getIntOrNull(configJson, SingletonBase.CountHolder.INSTANCE.getValue());
                cacheSizeMb = JsonUtilsKt.getIntOrNull(configJson, SingletonBase.SizeHolder.INSTANCE.getValue());
                debugMode = JsonUtilsKt.getBooleanOrNull(configJson, SingletonBase.PineHolder.INSTANCE.getValue());
                logLevel = JsonUtilsKt.getLongOrNull(configJson, SingletonBase.QuarryHolder.INSTANCE.getValue());
                threadPriority = JsonUtilsKt.getIntOrNull(configJson, SingletonBase.ReedHolder.INSTANCE.getValue());
                securityLevel = JsonUtilsKt.getIntOrNull(configJson, SingletonBase.ObsidianHolder.INSTANCE.getValue());
                compressData = JsonUtilsKt.getBooleanOrNull(configJson, SingletonBase.CompressDataHolder.INSTANCE.getValue());
                asyncProcess = JsonUtilsKt.getBooleanOrNull(configJson, SingletonBase.AsyncProcessHolder.INSTANCE.getValue());
                requestTimeout = JsonUtilsKt.getLongOrNull(configJson, SingletonBase.RequestTimeoutHolder.INSTANCE.getValue());
                maxRetries = JsonUtilsKt.getIntOrNull(configJson, SingletonBase.MaxRetriesHolder.INSTANCE.getValue());
                cacheEnabled = JsonUtilsKt.getBooleanOrNull(configJson, SingletonBase.CacheEnabledHolder.INSTANCE.getValue());
                offlineMode = JsonUtilsKt.getBooleanOrNull(configJson, SingletonBase.OfflineModeHolder.INSTANCE.getValue());
            }

            // Example: if the config object holds false under the flag key and the default enabled
            // is true, finalEnabled is false; with no config object it is true.
            boolean finalEnabled = (enabled != null) ? enabled.booleanValue() : defaultConfig.enabled;
            long finalTimeoutMs = (timeoutMs != null) ? timeoutMs.longValue() : defaultConfig.timeoutMs;
            int finalRetryCount = (retryCount != null) ? retryCount.intValue() : defaultConfig.retryCount;
            int finalCacheSizeMb = (cacheSizeMb != null) ? cacheSizeMb.intValue() : defaultConfig.maxSize;
            boolean finalDebugMode = (debugMode != null) ? debugMode.booleanValue() : defaultConfig.debug;
            // The local names do not match the default fields they fall back to (logLevel falls
            // back to defaultConfig.cacheTtl, securityLevel to threadPriority); the constructor
            // position, not the name, decides which option each value fills.
            long finalLogLevel = (logLevel != null) ? logLevel.longValue() : defaultConfig.cacheTtl;
            int finalThreadPriority = (threadPriority != null) ? threadPriority.intValue() : defaultConfig.minLevel;
            int finalSecurityLevel = (securityLevel != null) ? securityLevel.intValue() : defaultConfig.threadPriority;
            boolean finalCompressData = (compressData != null) ? compressData.booleanValue() : defaultConfig.secure;
            boolean finalAsyncProcess = (asyncProcess != null) ? asyncProcess.booleanValue() : defaultConfig.compressed;
            long finalRequestTimeout = (requestTimeout != null) ? requestTimeout.longValue() : defaultConfig.deadline;
            int finalMaxRetries = (maxRetries != null) ? maxRetries.intValue() : defaultConfig.batchSize;
            boolean finalCacheEnabled = (cacheEnabled != null) ? cacheEnabled.booleanValue() : defaultConfig.verbose;
            boolean finalOfflineMode = (offlineMode != null) ? offlineMode.booleanValue() : defaultConfig.strict;

            // The argument order must match the RequestOptions constructor, and swapping two
            // values of the same type would still compile while changing which option each one
            // sets.
            RequestOptions requestConfig = new RequestOptions(
                    finalEnabled,
                    finalTimeoutMs,
                    finalRetryCount,
                    finalCacheSizeMb,
                    finalDebugMode,
                    finalLogLevel,
                    finalThreadPriority,
                    finalSecurityLevel,
                    finalCompressData,
                    finalAsyncProcess,
                    finalRequestTimeout,
                    finalMaxRetries,
                    finalCacheEnabled,
                    finalOfflineMode
            );

            // The merged options and the parsed type travel together in one RequestContext.
            RequestContext context = new RequestContext(requestConfig, parsedType);
            return new Success<>(context);
        } catch (Throwable throwable) {
            return new Failure<>(throwable);
        }
    }
}
