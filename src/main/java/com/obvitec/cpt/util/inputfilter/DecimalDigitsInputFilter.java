/*
 * Limits an EditText to a non-negative decimal amount with at most decimalDigits places. It builds
 * the text the edit would produce and rejects the whole insertion when that text breaks a rule.
 */
package com.obvitec.cpt.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额限制
 *
 * <p>使用方法：editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
 */
public class DecimalDigitsInputFilter implements InputFilter {
  /** 限制小数位数 */
  public int decimalDigits;

  public DecimalDigitsInputFilter(int decimalDigits) {
    this.decimalDigits = decimalDigits;
  }

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // An empty source is a deletion, so it is accepted before any check.
    if (source.length() == 0) return null;
    // 检查source是否包含数字（含小数点）以外的字符
    for (int i = start; i < end; ++i) {
      if (!Character.isDigit(source.charAt(i)) && !(source.charAt(i) == '.')) {
        return ""; // 清除新输入的字符
      }
    }
    // 检查dest原始输入数字中是否已包含小数点， source是否包含小数点
    if (dest.toString().contains(".") && source.toString().contains(".")) {
      return ""; // 清除新输入的字符
    }
    // For example, dest "1.2" with "5" typed at the end gives "1.25".
    String destString =
        dest.subSequence(0, dstart).toString()
            + source.toString()
            + dest.subSequence(dend, dest.length());
    // 检查首位数字后是否为小数点
    if (destString.startsWith("0") && (destString.length() > 1) && !destString.startsWith("0.")) {
      return ""; // 清除新输入的字符
    }
    // 小数点后是否超过限定位数
    int index = destString.indexOf('.');
    if (index >= 0) {
      // With decimalDigits 2, "1.234" has index 1 and the tail ".234" has length 4, which is more
      // than 3, so it is rejected, while "1.23" passes.
      if (destString.substring(index).length() > decimalDigits + 1) {
        return ""; // 清除新输入的字符
      }
    }
    return null;
  }
}
