/*
 * Holds a pair of longs as record type 21, reading the two values from a stream and writing them
 * back after a tag byte.
 */
package app.codec;

import android.support.v4.media.session.LongThenTextAppender;

public class LongPair extends Record {
    public long first;
    public long second;

    public LongPair() {
        // Sets the same type number that writeFields emits as its tag byte.
        type = 21;
    }

    public LongPair(long first, long second) {
        type = 21;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return LongThenTextAppender.append(new StringBuilder().append(StringTable.lookup("", 381, 32, 29)).append(this.first).append(StringTable.lookup("", 413, 17, 7)), this.second, "");
    }

    @Override // app.codec.Record
    public void readFields(DataStream dataStream) {
        // Reads the values in the same order that writeFields writes them after the tag: first,
        // then second.
        this.first = dataStream.readLong(null);
        this.second = dataStream.readLong(null);
    }

    @Override // app.codec.Record
    public void writeFields(DataStream dataStream) {
        dataStream.writeByte((byte) 21);
        dataStream.writeLong(this.first);
        dataStream.writeLong(this.second);
    }
}
