package com.github.promeg.pinyinhelper;

import com.ibm.icu.text.Transliterator;

/**
 * Stand-in for com.github.promeg.pinyinhelper (not served by any registry here): Chinese
 * characters to upper-case pinyin without tones, through ICU's Han-Latin transliteration; other
 * characters are returned as they are.
 */
public final class Pinyin {
    private static Transliterator transliterator;

    private Pinyin() {
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return transliterator;
    }

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** The pinyin of one character, e.g. "ZHONG" for 中. */
    public static String toPinyin(char c) {
        return isChinese(c) ? transliterator().transliterate(String.valueOf(c)).trim() : String.valueOf(c);
    }

    /** Each character's pinyin, joined by the separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(toPinyin(str.charAt(i)));
        }
        return out.toString();
    }
}
