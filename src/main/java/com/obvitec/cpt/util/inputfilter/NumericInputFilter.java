/*
 * Accepts an insertion only when every inserted char passes Character.isDigit, which also counts
 * non-ASCII Unicode digits. Deletions pass because the loop has nothing to check.
 */
package com.obvitec.cpt.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/** 只能输入数字 */
public class NumericInputFilter implements InputFilter {

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    for (int i = start; i < end; i++) {
      // 满足以下条件可以显示输入的信息，返回null表示不做任何处理；其他情况清除输入的信息，返回空串
      if (!Character.isDigit(source.charAt(i))) {
        return "";
      }
    }
    return null;
  }
}
