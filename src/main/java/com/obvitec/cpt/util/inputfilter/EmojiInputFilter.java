/*
 * Rejects an insertion that contains an emoji-like character. It checks first with a regex over
 * the source, then by the Unicode category of each inserted char.
 */
package com.obvitec.cpt.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 输入表情限制 */
public class EmojiInputFilter implements InputFilter {

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // 判断新输入的字符是否是表情符号
    Pattern emoji =
        Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    // The matcher scans the whole source, not only start to end.
    Matcher emojiMatcher = emoji.matcher(source);
    if (emojiMatcher.find()) {
      return ""; // 清除新输入的字符
    }

    // 检查输入的字符是否是代理项或其他符号
    for (int i = start; i < end; i++) {
      // Rejecting any surrogate half also catches supplementary characters outside the regex
      // ranges, and OTHER_SYMBOL catches single-char pictographs.
      int type = Character.getType(source.charAt(i));
      if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
        return "";
      }
    }
    // 这里返回空串表示清除新输入的字符，也可以弹出一个toast提示。返回null表示通过检查
    return null;
  }
}
