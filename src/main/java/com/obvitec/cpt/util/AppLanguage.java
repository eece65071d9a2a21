/*
 * Lists the supported app languages, each with the locale used to recognise it, the locale shown
 * in the language picker, a display name resource and the language codes for the backend, push and
 * H5 pages. The static helpers find the constant for the app's current language through
 * MultiLanguages and return one of its codes, with a default when no constant matches.
 */
package com.obvitec.cpt.util;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.language.LocaleContract;
import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.R;

import java.util.Locale;

/**
 * Constructor arguments are, in order: matchLocale, pickerLocale, display name, serverCode,
 * pushAlias, h5Code, tcLang.
 */
public enum AppLanguage {

    /**
     * 简体中文
     */
    SIMPLIFIED_CHINESE(
            LocaleContract.getSimplifiedChineseLocale(),
            LocaleContract.getSimplifiedChineseLocale(),R.string.language_chinese,"zh_CN","zh_CN","zh","zh-hans"
    ),
    /**
     * 繁体中文（中国台湾）
     */
    TRADITIONAL_CHINESE(
            LocaleContract.getTraditionalChineseLocale(),
            LocaleContract.getTaiWanLocale(),R.string.language_chinese_tw,"zh_TW","zh_TW","zh_TW","zh-hant"
    ),

    /**
     * English
     */
    ENGLISH(
            LocaleContract.getEnglishLocale(),
            LocaleContract.getEnglishLocale(),R.string.language_english,"en_US" ,"en_US","en","en"
    ),

    /**
     * Korean
     */
    KOREAN(
            LocaleContract.getKoreanLocale(),
            LocaleContract.getKoreanLocale(),R.string.language_ko,"ko_KR" ,"ko_KR" ,"ko","ko"
    ),

    /**
     * Thai
     */
    THAI(
            LocaleContract.getThailandLocale(),
            LocaleContract.getThailandLocale(),R.string.language_th,"th_TH","th_TH","th","th"
    ),

    /**
     * Vietnamese
     */
    VIETNAMESE(
            LocaleContract.getVietnameseLocale(),
            LocaleContract.getVietnameseLocale(),R.string.language_vi,"vi_VN" ,"vi_VN","vi","vi"
    ),

    /**
     * Arabic
     */
    ARABIC(
            LocaleContract.getArabicLocale(),
            LocaleContract.getArabicLocale(),R.string.language_ar,"ar_SA","ar_SA","ar","ar"
    ),

    /**
     * Persian / Farsi
     */
    FARSI(
            LocaleContract.getFarsiLocale(),
            LocaleContract.getFarsiLocale(),R.string.language_fa,"fa_IR","fa_IR","fa","fa"
    );

    /**
     * 语言列表展示用名称资源 ID
     */
    @StringRes
    private final int displayNameRes;

    /**
     * 用于匹配当前应用语言的 Locale
     */
    private final Locale matchLocale;
    /**
     * Locale shown in the picker; it differs from matchLocale only for TRADITIONAL_CHINESE, which
     * shows the Taiwan locale.
     */
    private final Locale pickerLocale;

    /** 后端语言码，如 "zh_CN" */
    private final String serverCode;

    /** 推送使用的语言码，如 "en_US" */
    private final String pushAlias;

    /** H5 页面使用的语言码，如 "en" */
    private final String h5Code;
    /**
     * Language code per language, e.g. "zh-hans" and "zh-hant" for the two Chinese variants;
     * tcLang(Context) returns it, or null.
     */
    private final String tcLang;

    AppLanguage(Locale matchLocale, Locale pickerLocale,@StringRes int displayNameRes,String serverCode,String pushAlias,String h5Code,String tcLang ) {
        this.matchLocale = matchLocale;
        this.pickerLocale = pickerLocale;
        this.displayNameRes = displayNameRes;
        this.serverCode = serverCode;
        this.pushAlias = pushAlias;
        this.h5Code = h5Code;
        this.tcLang = tcLang;

    }

    /**
     * 获取支持的全部语言
     */
    public static AppLanguage[] getAll() {
        // A new array on every call, in the same order as the declaration, so callers may change
        // it without affecting the enum.
        return new AppLanguage[] {
                SIMPLIFIED_CHINESE,
                TRADITIONAL_CHINESE,
                ENGLISH,
                KOREAN,
                THAI,
                VIETNAMESE,
                ARABIC,
                FARSI,
        };
    }

    /**
     * 获取当前语言,如果找不到则返回空
     */
    @Nullable
    public static AppLanguage current(Context context) {
        // Picks the first constant, in declaration order, for which MultiLanguages.equalsCountry
        // accepts the app locale and matchLocale; null when none does.
        Locale locale = MultiLanguages.getAppLanguage(context);
        for (AppLanguage language : values()) {
            if (MultiLanguages.equalsCountry(locale, language.matchLocale)) {
                return language;
            }
        }
        return null;
    }

    public static String h5Code(Context context) {
        AppLanguage appLanguage = AppLanguage.current(context);
        // Every constant has an h5Code, so "en" is used only when no constant matches the current
        // language.
        return appLanguage != null && appLanguage.h5Code != null ? appLanguage.h5Code : "en";
    }

    public static String pushAlias(Context context) {
        AppLanguage appLanguage = AppLanguage.current(context);
        // "en_US" is used only when no constant matches.
        return appLanguage != null && appLanguage.pushAlias != null ? appLanguage.pushAlias : "en_US";
    }

    public static String serverCode(Context context) {
        AppLanguage appLanguage = AppLanguage.current(context);
        // "en_US" is used when no constant matches; AiCustomerServiceBridge turns the result into
        // a tag such as "en-US".
        return appLanguage != null ? appLanguage.serverCode : "en_US";
    }

    public static @Nullable String tcLang(Context context) {
        AppLanguage appLanguage = AppLanguage.current(context);
        // Unlike the other helpers there is no default here, so callers must handle null.
        return appLanguage != null ? appLanguage.tcLang : null;
    }

    public @StringRes int getDisplayNameRes() {
        return displayNameRes;
    }

    public Locale getPickerLocale() {
        return pickerLocale;
    }

    /** 后端语言码，如 "zh_CN" */
    public String getServerCode() { return serverCode; }
}
