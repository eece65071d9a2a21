/*
 * Input filter that rejects an insertion when any inserted char lies in the CJK Unified Ideographs
 * block, U+4E00 to U+9FFF.
 */
package com.obvitec.cpt.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/** 禁止输入中文 */
public class ChineseCharFilter implements InputFilter {

  /** 判断 char 是不是中文 */
  public final boolean isChineseChar(char c) {
    return c >= 0x4E00 && c <= 0x9FFF;
  }

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    for (int i = start; i < end; i++) {
      if (isChineseChar(source.charAt(i))) {
        // An empty string drops the whole inserted chunk, not just the offending char, while null
        // keeps the input as typed.
        return "";
      }
    }
    return null;
  }
}
