/*
 * Streams a file as an OkHttp request body in 102,400-byte chunks, reporting progress and
 * completion to an optional listener as bytes are written. Content length is the file size at call
 * time, and each writeTo call reopens the file and closes it in a finally block.
 */
package com.ixrevan.sns.internal.features.data.utils;

import com.ixrevan.sns.internal.features.domain.UploadProgressReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileProgressRequestBody extends RequestBody {

    @NotNull
    public final File file;

    @Nullable
    public final UploadProgressListener listener;

    public FileProgressRequestBody(@NotNull File file, @Nullable UploadProgressListener uploadProgressListener) {
        this.file = file;
        this.listener = uploadProgressListener;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        return this.file.length();
    }

    @Override // okhttp3.RequestBody
    @Nullable
    public final MediaType contentType() {
        return MediaType.Companion.parse("null/*");
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(@NotNull BufferedSink bufferedSink) throws IOException {
        // An empty file returns at the first read, before the division by length below can run.
        long length = this.file.length();
        byte[] buffer = new byte[102400];
        FileInputStream fileInputStream = new FileInputStream(this.file);
        long written = 0;
        int lastPercent = 0;
        try {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    return;
                }
                // Percent uses the bytes written before this chunk. Example: a 1,000,000-byte file
                // reports 10 on the second read, after 102,400 bytes.
                int percent = (int) ((100 * written) / length);
                // Reports only when percent has risen at least two points since the last report,
                // which limits how often the callback runs.
                if (percent > lastPercent + 1) {
                    UploadProgressListener uploadProgressListener = this.listener;
                    if (uploadProgressListener != null) {
                        ((UploadProgressReporter) uploadProgressListener).reportProgress((int) ((100 * written) / length));
                    }
                    lastPercent = percent;
                }
                written += read;
                // The finish callback fires once the counted bytes reach the length, before this
                // last chunk is written to the sink.
                if (written == length) {
                    UploadProgressListener uploadProgressListener = this.listener;
                    if (uploadProgressListener != null) {
                        ((UploadProgressReporter) uploadProgressListener).reportFinished();
                    }
                }
                bufferedSink.write(buffer, 0, read);
            }
        } finally {
            fileInputStream.close();
        }
    }
}
