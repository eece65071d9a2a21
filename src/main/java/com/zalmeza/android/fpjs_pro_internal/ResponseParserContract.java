package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

/**
 * Reads a stored configuration into request options.
 */
public interface ResponseParserContract {

    @NotNull
    Outcome<RequestContext, Throwable> parseResponse(@NotNull byte[] data, @NotNull RequestOptions defaultConfig);

    /**
     * The name ReflectiveFlowProvider calls.
     */
    @NotNull
    default Outcome<RequestContext, Throwable> parse(@NotNull byte[] data, @NotNull RequestOptions defaultConfig) {
        return parseResponse(data, defaultConfig);
    }

    /**
     * The options read and the kind of configuration.
     */
    final class RequestContext {
        @NotNull
        public final RequestOptions options;
        @NotNull
        public final ErrorType type;

        public RequestContext(@NotNull RequestOptions options, @NotNull ErrorType type) {
            this.options = options;
            this.type = type;
        }
    }
}
