/** Stand-in for com.hjq.language (not served by any registry here): the locales the app offers. */
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {

    private LocaleContract() {}

    public static Locale getSimplifiedChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    /** Chinese in traditional script, as written in Hong Kong. */
    public static Locale getTraditionalChineseLocale() {
        return new Locale("zh", "HK");
    }

    public static Locale getTaiWanLocale() {
        return Locale.TAIWAN;
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }

    public static Locale getKoreanLocale() {
        return Locale.KOREA;
    }

    public static Locale getThailandLocale() {
        return new Locale("th", "TH");
    }

    public static Locale getVietnameseLocale() {
        return new Locale("vi", "VN");
    }

    public static Locale getArabicLocale() {
        return new Locale("ar");
    }

    public static Locale getFarsiLocale() {
        return new Locale("fa");
    }
}
