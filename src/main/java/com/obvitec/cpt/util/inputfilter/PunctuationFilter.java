/*
 * Rejects an insertion that contains any char that is not a letter, digit or whitespace, so
 * symbols and the surrogate halves of emoji are blocked too.
 */
package com.obvitec.cpt.util.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

public class PunctuationFilter implements InputFilter {

  public final boolean isPunctuation(char c) {
    return !Character.isLetterOrDigit(c) && !Character.isWhitespace(c);
  }

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    for (int i = start; i < end; i++) {
      if (isPunctuation(source.charAt(i))) {
        return "";
      }
    }
    return null;
  }
}
