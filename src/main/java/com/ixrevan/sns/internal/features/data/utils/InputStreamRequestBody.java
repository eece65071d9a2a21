/*
 * Sends an input stream as an OkHttp request body with a given media type, copying it to the sink
 * in one pass and then closing it.
 */
package com.ixrevan.sns.internal.features.data.utils;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.CloseableKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;

public final class InputStreamRequestBody extends RequestBody {

    @NotNull
    public final MediaType mediaType;

    @NotNull
    public final InputStream stream;

    public InputStreamRequestBody(@NotNull MediaType mediaType, @NotNull InputStream inputStream) {
        this.mediaType = mediaType;
        this.stream = inputStream;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() throws IOException {
        return this.stream.available();
    }

    @Override // okhttp3.RequestBody
    @NotNull
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // okhttp3.RequestBody
    public final boolean isOneShot() {
        // The stream can be read only once, so OkHttp must not replay this body on a retry or
        // redirect.
        return true;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(@NotNull BufferedSink bufferedSink) throws IOException {
        Source source = Okio.source(this.stream);
        // On failure the source is closed and the original error rethrown, with any close error
        // added as suppressed; on success it is closed after the copy, and closing it also closes
        // the stream.
        try {
            bufferedSink.writeAll(source);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(source, e);
            }
        }
        CloseableKt.closeFinally(source, null);
    }
}
