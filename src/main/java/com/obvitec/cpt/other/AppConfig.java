package com.obvitec.cpt.other;

import android.content.Context;
import android.text.TextUtils;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.util.AppLanguage;

/**
 * The app's server addresses, version and feature switches. Each address is a setting: the Java
 * system property named beside it when set (the host runner and tests set them), otherwise the
 * string of the same meaning in res/values/app_config.xml.
 */
public final class AppConfig {

    /** Version of this build; the version check and the request headers send it. */
    private static final int VERSION_CODE = 2076;
    private static final String VERSION_NAME = "1.0.11";
    /** Build stamp shown beside the version in the menu. */
    private static final String PACKAGE_TIME = "261127001";

    private AppConfig() {
    }

    /** Reads a setting: the system property, else the string resource. */
    private static String setting(String property, int resId) {
        String value = System.getProperty(property);
        if (TextUtils.isEmpty(value)) {
            value = AppApplication.getsInstance().getString(resId);
        }
        return value;
    }

    /** Drops a trailing slash, so callers can append "/fapi/...". */
    private static String trimSlash(String url) {
        return url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The API server, without a trailing slash; requests go under its fapi/ path. */
    public static String getHostUrl() {
        return trimSlash(setting("cpt.hostUrl", R.string.app_config_host_url));
    }

    /** The API server of tenant 1 (cpta); the main server unless set. */
    public static String getHostUrlCpta() {
        String url = System.getProperty("cpt.hostUrlCpta");
        return TextUtils.isEmpty(url) ? getHostUrl() : trimSlash(url);
    }

    /** The API server of tenant 2 (cpti); the main server unless set. */
    public static String getHostUrlCpti() {
        String url = System.getProperty("cpt.hostUrlCpti");
        return TextUtils.isEmpty(url) ? getHostUrl() : trimSlash(url);
    }

    /** The market websocket. */
    public static String getWsUrl() {
        return setting("cpt.wsUrl", R.string.app_config_ws_url);
    }

    /** Root of the account push websocket; the socket itself is this plus "/ws?key=...". */
    public static String getPushWsUrl() {
        return trimSlash(setting("cpt.pushWsUrl", R.string.app_config_push_ws_url));
    }

    /** The web pages' server; the path is appended as given. */
    public static String getH5Url(String path) {
        String base = trimSlash(setting("cpt.h5Url", R.string.app_config_h5_url));
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }

    /** The language segment of web page paths, such as "en". */
    public static String getH5LanguagePath(Context context) {
        return AppLanguage.h5Code(context);
    }

    /** The AI customer service page. */
    public static String getAiCustomerServiceUrl() {
        return setting("cpt.aiCustomerServiceUrl", R.string.app_config_ai_customer_service_url);
    }

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getPackageTime() {
        return PACKAGE_TIME;
    }

    /** Analytics reporting; off, as no analytics server is configured. */
    public static boolean isSensorsDataEnable() {
        return false;
    }

    /** Marks closed symbols in the quote lists. */
    public static boolean isIsListTradingStateEnable() {
        return true;
    }

    /** Offers close all positions and cancel all orders. */
    public static boolean isIsAllCloseAllCancelEnable() {
        return true;
    }

    /** Shows the user's own activities in the activity list. */
    public static boolean isIsMyActivitiesEnable() {
        return true;
    }

    /** Draws the bid and ask lines on the K-line chart. */
    public static boolean isKlineShowBidAskLine() {
        return true;
    }

    /** Shows trade information on the symbol details (in place of a trade time tab). */
    public static boolean isIsTradeInfoEnable() {
        return true;
    }

    public static boolean isIsTelegramLoginEnable() {
        return true;
    }

    /** Full screen charts through the TradingView web page instead of the native chart. */
    public static boolean isTadingViewEnable() {
        return false;
    }

    public static boolean isIsPushSettingEnable() {
        return true;
    }

    /** Offers the gift money popup after registration. */
    public static boolean isIsKycGiftMoneyEnable() {
        return false;
    }

    /** Shows the trading buttons under the K-line chart. */
    public static boolean isIsKlineTradeEnable() {
        return true;
    }

    /** Offers the Face ID guide after sign-in. */
    public static boolean isIsFaceidGuideEnable() {
        return true;
    }

    public static boolean isIsCreateAccountEnable() {
        return true;
    }
}
