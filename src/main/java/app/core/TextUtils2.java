/*
 * Forwards a name/value pair append on a StringBuilder to TextPairAppender.append.
 */
package app.core;

public abstract class TextUtils2 {

  public static String appendPair(StringBuilder sb, String name, String value)
  {
    return android.support.v4.media.TextPairAppender.append(sb, name, value);
  }
}
