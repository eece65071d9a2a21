/*
 * Pulls bytes from a Provider into one reusable direct buffer and hands each chunk to a
 * ReadCallback until the provider returns -1 or throws. Each delivery happens under the request's
 * lock after a cancellation check, so nothing reaches the callback once the request is seen as
 * cancelled.
 */
package com.amazonaws.ivs.net;

import java.io.IOException;
import java.nio.ByteBuffer;

class ByteBufferConsumer implements StreamConsumer {
    /**
     * Chunk size is 16 KiB (0x400 × 16 = 16384 bytes).
     */
    public static final int DEFAULT_BUFFER_SIZE = 0x400 * 16;

    public interface Provider {
        int writeTo(ByteBuffer buffer) throws IOException;
    }

    private final Request request;
    private final Provider provider;

    public ByteBufferConsumer(Request request, Provider provider) {
        this.request = request;
        this.provider = provider;
    }

    @Override
    public void consume(ReadCallback readCallback) {
        synchronized (request.lock()) {
            if (request.isCancelled()) {
                return;
            }
        }
        // The same buffer is cleared and refilled on each pass, so the callback must finish with
        // its contents before it returns.
        ByteBuffer buffer = ByteBuffer.allocateDirect(DEFAULT_BUFFER_SIZE);
        for (boolean endOfStream = false; !endOfStream; ) {
            try {
                buffer.clear();
                int read = provider.writeTo(buffer);
                // A -1 from writeTo still produces one last onData call, with endOfStream set to
                // true.
                endOfStream = (read == -1);
                buffer.flip();
                synchronized (request.lock()) {
                    if (request.isCancelled()) {
                        return;
                    }
                    readCallback.onData(buffer, endOfStream);
                }
            } catch (IOException e) {
                synchronized (request.lock()) {
                    if (request.isCancelled()) {
                        return;
                    }
                    readCallback.onError(e);
                }
                break;
            }
        }
    }
}
