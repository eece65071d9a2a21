/*
 * Holds one long as a Record with type code 20, and writes it to a DataStream as that type byte
 * followed by the long.
 */
package app.codec;

import android.support.v4.media.session.LongThenTextAppender;

public class LongValue extends Record
{

  public long value;

  public LongValue()
  {
    type = (byte) 20;
  }

  public LongValue(long v)
  {
    type = (byte) 20;
    this.value = v;
  }

  @Override
  public String toString()
  {
    return LongThenTextAppender.append((new StringBuilder()).append(ErrorMessages.getMessage("", 352, 29, 47)), value, "");
  }

  @Override
  public void readFrom(DataStream t)
  {
    // Reads only the long, not the type byte that writeTo writes before it.
    value = t.readLong((int[]) null);
  }

  @Override
  public void writeTo(DataStream t)
  {
    t.writeByte((byte) 20);
    t.writeLong(value);
  }

}
