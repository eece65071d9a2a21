/*
 * A record holding one long timestamp with tag 22, written as the tag byte followed by the long.
 */
package app.codec;

import androidx.appcompat.app.BooleanThenTextAppender;

public class LongRecord extends Record {
  public long timestamp;
  public LongRecord() {
    this.tag = 22;
  }

  @Override
  public String toString() {
    // The append helper receives a flag that is true only while the tag is still 22.
    return BooleanThenTextAppender.append(new StringBuilder()
      .append(ErrorMessages.text("", 430, 30, 52))
      .append(this.timestamp)
      .append(ErrorMessages.text("", 460, 17, 40)), this.tag == 22, "");
  }

  @Override
  public void readFrom(DataStream s) {
    this.timestamp = s.readLong((int[]) null);
  }

  @Override
  public void writeTo(DataStream s) {
    // readFrom reads just the long, not this leading tag byte.
    s.writeByte((byte) 22);
    s.writeLong(this.timestamp);
  }
}
