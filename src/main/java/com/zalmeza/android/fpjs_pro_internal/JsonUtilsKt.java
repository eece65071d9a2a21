/*
 * Reads typed values from a JSONObject without throwing. Each helper wraps the read in a Kotlin
 * Result. Any throwable, such as the JSONException for a missing key or for a value that cannot be
 * converted, is caught and turned into a null return.
 */
package com.zalmeza.android.fpjs_pro_internal;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class JsonUtilsKt {
    @Nullable
    public static final Integer getIntOrNull(@NotNull JSONObject json, @NotNull String key) {
        try {
            Object constructor_impl = Result.constructor_impl(Integer.valueOf(json.getInt(key)));
            return (Integer) (Result.isFailure_impl(constructor_impl) ? null : constructor_impl);
        } catch (Throwable th) {
            // A failure Result always passes the isFailure check, so this branch always returns
            // null.
            Object constructor_impl2 = Result.constructor_impl(ResultKt.createFailure(th));
            return (Integer) (Result.isFailure_impl(constructor_impl2) ? null : constructor_impl2);
        }
    }

    @Nullable
    public static final Boolean getBooleanOrNull(@NotNull JSONObject json, @NotNull String key) {
        try {
            Object constructor_impl = Result.constructor_impl(Boolean.valueOf(json.getBoolean(key)));
            return (Boolean) (Result.isFailure_impl(constructor_impl) ? null : constructor_impl);
        } catch (Throwable th) {
            Object constructor_impl2 = Result.constructor_impl(ResultKt.createFailure(th));
            return (Boolean) (Result.isFailure_impl(constructor_impl2) ? null : constructor_impl2);
        }
    }

    @Nullable
    public static final Long getLongOrNull(@NotNull JSONObject json, @NotNull String key) {
        try {
            Object constructor_impl = Result.constructor_impl(Long.valueOf(json.getLong(key)));
            return (Long) (Result.isFailure_impl(constructor_impl) ? null : constructor_impl);
        } catch (Throwable th) {
            Object constructor_impl2 = Result.constructor_impl(ResultKt.createFailure(th));
            return (Long) (Result.isFailure_impl(constructor_impl2) ? null : constructor_impl2);
        }
    }

    @Nullable
    public static final String getStringOrNull(@NotNull JSONObject json, @NotNull String key) {
        try {
            Object obj = json.get(key);
            Object constructor_impl = Result.constructor_impl(obj instanceof String ? (String) obj : null);
            return !Result.isFailure_impl(constructor_impl) ? (String) constructor_impl : null;
        } catch (Throwable th) {
            Object constructor_impl2 = Result.constructor_impl(ResultKt.createFailure(th));
            return !Result.isFailure_impl(constructor_impl2) ? (String) constructor_impl2 : null;
        }
    }
}
