/*
 * Holds a pair of longs as a Record of type 5 and moves them through a DataStream: writeTo emits
 * the tag byte, then start and end, while readFrom reads back only the two longs.
 */
package app.codec;

import android.support.v4.media.session.LongThenTextAppender;

public class LongRange extends Record {

    public long start;
    public long end;

    public LongRange() {
        type = 5;
    }

    public LongRange(long start, long end) {
        type = 5;
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return LongThenTextAppender.append(new StringBuilder()
                .append(ErrorMessages.get("", 113, 25, 34))
                .append(start)
                .append(ErrorMessages.get("", 138, 16, 99)), end, "");
    }

    @Override
    public void readFrom(DataStream stream) {
        start = stream.readLong(null);
        end = stream.readLong(null);
    }

    @Override
    public void writeTo(DataStream stream) {
        // Same tag value that both constructors assign to type.
        stream.writeByte((byte) 5);
        stream.writeLong(start);
        stream.writeLong(end);
    }
}
