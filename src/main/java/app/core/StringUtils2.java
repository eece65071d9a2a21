/*
 * Delegates joining two strings around a separator character to TextPairCharJoiner.join.
 */
package app.core;

public abstract class StringUtils2 {

  public static String joinWithChar(String firstSection, String secondSection, char joiner)
  {
    return androidx.compose.ui.platform.TextPairCharJoiner.join(firstSection, secondSection, joiner);
  }
}
