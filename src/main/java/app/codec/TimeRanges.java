/*
 * Holds a sequence number and a list of ranges as start/end pairs in one flat array, with the
 * first pair taken as the newest range. read and write use the same layout: the first range's end,
 * the sequence, the count of further ranges, the first length, then a gap and length for each
 * further range.
 */
package app.codec;

import java.util.Arrays;

public class TimeRanges extends Record {
    public int sequence;
    public long[] ranges;

    public TimeRanges() {
        kind = 2;
    }

    public long getEnd() {
        return ranges[1];
    }

    @Override
    public String toString() {
        String note = "";

        if (ranges.length > 0)
            for (int i = 0; i < ranges.length; i += 2)
                note = note + "" + ranges[i] + "" + ranges[i + 1] + "";

        return StringTable.get("", 15, 16, 23) + sequence + StringTable.get("", 31, 16, 122) + (ranges.length / 2) + StringTable.get("", 47, 12, 107) + note + "";
    }

    // Each further range is stored as the gap below the previous start and its length.
    @Override
    public void read(DataStream ds) {
        long curEnd = ds.readLong(null);
        sequence = (int) ds.readLong(null);
        int num = (int) ds.readLong(null);
        int firstLen = (int) ds.readLong(null);
        // Keeps 2 + 2 * num from overflowing int.
        if (num < 0 || num > (Integer.MAX_VALUE - 2) / 2)
            throw new IllegalArgumentException("range count " + num);
        int total = 2 + 2 * num;
        // Starts at no more than 64 slots and doubles, capped at total, so a large declared count
        // gets memory only as entries arrive; it ends at exactly total.
        long[] buf = new long[Math.min(total, 64)];
        long start = curEnd - firstLen;
        buf[0] = start;
        buf[1] = curEnd;
        for (int i = 1; i <= num; i++) {
            int off = (int) ds.readLong(null);
            int len = (int) ds.readLong(null);
            // For example, previous start 90 with off 3 and len 5 gives end 85 and start 80.
            curEnd = start - off - 2;
            start = curEnd - len;
            if (i * 2 + 1 >= buf.length)
                buf = Arrays.copyOf(buf, (int) Math.min((long) buf.length * 2, (long) total));
            buf[i * 2] = start;
            buf[i * 2 + 1] = curEnd;
        }
        ranges = buf;
    }

    @Override
    public void write(DataStream ds) {
        ds.writeByte((byte) 2);
        ds.writeLong(ranges[1]);
        ds.writeLong(sequence);
        // Leaves out the first range, to match num in read.
        ds.writeLong((ranges.length / 2) - 1);
        ds.writeLong((int) (ranges[1] - ranges[0]));
        for (int i = 2; i < ranges.length; i += 2) {
            long lastEnd = ranges[i - 2];
            long curEnd = ranges[i + 1];
            long ordLen = curEnd - ranges[i];
            // Undoes read's start - off - 2.
            ds.writeLong(lastEnd - curEnd - 2);
            ds.writeLong(ordLen);
        }
    }
}
