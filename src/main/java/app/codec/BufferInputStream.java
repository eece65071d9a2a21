/*
 * Streams the bytes of a ByteBuf one at a time and releases the buffer once a read runs past its
 * end.
 */
package app.codec;

import java.io.IOException;
import java.io.InputStream;

public class BufferInputStream extends InputStream implements AutoCloseable {

    public ByteBuf buffer = new ByteBuf();
    /**
     * Index of the last byte returned; -1 means none yet, so read's pre-increment starts at 0.
     */
    public int position = -1;

    @Override
    public int available() throws IOException {
        if (position < 0) return buffer.size;
        // With size 4 and one byte read (position 0), three bytes remain.
        return buffer.size - position - 1;
    }

    @Override
    public void close() throws IOException {
        buffer.release();
        position = -1;
    }

    @Override
    public int read() throws IOException {
        position++;
        if (position < 0 || position >= buffer.size) {
            position = -1;
            buffer.release();
            return -1;
        }
        return buffer.data[position] & 0xFF;
    }

}
