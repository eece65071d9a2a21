/*
 * Accepts only ASCII letters A–Z and a–z, plus whitespace that is not inserted at the start of the
 * field. Any other char rejects the whole insertion.
 */
package com.obvitec.cpt.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/** 只能输入英文字母 */
public class EnglishLetterInputFilter implements InputFilter {

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    for (int i = start; i < end; i++) {
      // 满足以下条件可以显示输入的信息，返回null表示不做任何处理；其他情况清除输入的信息，返回空串
      char c = source.charAt(i);
      if (Character.isWhitespace(c)) {
        // dstart is the insertion point in the existing text, so pasting " ab" at position 0 drops
        // all of it.
        if (0 == dstart) { // 如果空格是首字则过滤掉
          return "";
        }
        continue;
      } else if (!Character.isLetter(c)) { // 拦截非字母
        return "";
      } else if (!(('A' <= c && c <= 'Z') || ('a' <= c && c <= 'z'))) { // 拦截英文字母以外的其他字母
        return "";
      }
    }
    return null;
  }
}
