/*
 * Builds a device description from the app version, Android release, maker, model and install
 * source, then appends the live network type. getCachedUserAgent builds the User-Agent part once
 * through buildUserAgent and keeps it in cachedDeviceInfo. getDeviceInfo adds the network type on
 * every call. Each helper falls back to fixed text, such as "unknown", when the platform value is
 * empty, and the User-Agent is filtered down to printable ASCII.
 */
package com.obvitec.cpt.util;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Device information used to build the User-Agent.
 * Uses Blankj Util library for the network type.
 */
public final class DeviceInfoUtil {

    /**
     * Holds only the User-Agent part, without the network type; nothing in this class resets it
     * once built.
     */
    public static volatile String cachedDeviceInfo;

    public static final String APP_NAME = "CPT";
    public static final String PLATFORM = "Android";

    /** Google Play 商店包名，用于判断安装渠道 */
    public static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";
    /** 安装渠道：Google Play */
    public static final String CHANNEL_GOOGLE_PLAY = "GooglePlay";
    /** 安装渠道：直装包 / 非商店 */
    public static final String CHANNEL_APK = "APK";

    private DeviceInfoUtil() {
    }

    /**
     * 构建 User-Agent，格式：
     * {App}/{ver} ({platform}; {os}; {manufacturer} {model}) Build/{build} Channel/{channel}
     */
    public static String buildUserAgent(Context context) {
        // Example result: "CPT/1.0.11 (Android; 14; samsung SM-S918B) Build/2076
        // Channel/GooglePlay".
        String appName = APP_NAME;
        String version = getAppVersionName();//App版本号
        int buildNumber = 2076;
        String platform = PLATFORM;
        String osVersion = getOsVersion();//安卓系统版本号
        String manufacturer = getDeviceManufacturer();
        String model = getDeviceModel();
        String channel = getInstallChannel(context);
        String ua = appName + "/" + version
                + " (" + platform + "; " + osVersion + "; " + manufacturer + " " + model + ")"
                + " Build/" + buildNumber + " Channel/" + channel;
        // Characters outside codes 32 to 126 are dropped, e.g. an accented letter in the model
        // name disappears.
        return filterPrintableAscii(ua);
    }

    /**
     * Returns the part of the fixed version string before the first "-", which is "1.0.11".
     */
    public static String getAppVersionName() {
        if (TextUtils.isEmpty("1.0.11-261127001"))
            return "unknown";
        String[] split = "1.0.11-261127001".split("-");
        return split[0];
    }

    /**
     * Falls back from MANUFACTURER to BRAND, then to "unknown".
     */
    public static String getDeviceManufacturer() {
        String s = android.os.Build.MANUFACTURER;
        if (TextUtils.isEmpty(s)) {
            s = android.os.Build.BRAND;
        }
        return TextUtils.isEmpty(s) ? "unknown" : s;
    }

    /**
     * 获取安装渠道：GooglePlay / APK
     * 通过安装来源包名判断：com.android.vending 为 Google Play，否则为 APK（直装/第三方）
     */
    public static String getInstallChannel(Context context) {
        // Without a context, or when the installer is anything other than the Play Store, the
        // channel is APK.
        if (context == null) {
            return CHANNEL_APK;
        }
        String installer = null;
        try {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            // Android 11 (API 30) and later use getInstallSourceInfo; older versions use the
            // deprecated getInstallerPackageName.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                InstallSourceInfo info = pm.getInstallSourceInfo(pkg);
                installer = info.getInstallingPackageName();
            } else {
                //noinspection deprecation
                installer = pm.getInstallerPackageName(pkg);
            }
        } catch (Throwable ignored) {
        }
        // A failed lookup leaves installer null, which also ends as APK.
        if (GOOGLE_PLAY_STORE_PACKAGE.equals(installer)) {
            return CHANNEL_GOOGLE_PLAY;
        }
        return CHANNEL_APK;
    }

    public static String getDeviceModel() {
        String s = android.os.Build.MODEL;
        return TextUtils.isEmpty(s) ? "unknown" : s;
    }

    /**
     * Maps Blankj's network type to a short label; a null type or any thrown error gives
     * "Unknown".
     */
    public static String getNetworkTypeName() {
        try {
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
            if (type == null) {
                return "Unknown";
            }
            switch (type) {
                case NETWORK_5G:
                    return "5G";
                case NETWORK_4G:
                    return "4G";
                case NETWORK_3G:
                    return "3G";
                case NETWORK_2G:
                    return "2G";
                case NETWORK_WIFI:
                    return "WiFi";
                case NETWORK_ETHERNET:
                    return "Ethernet";
                case NETWORK_NO:
                    return "None";
                case NETWORK_UNKNOWN:
                default:
                    return "Unknown";
            }
        } catch (Throwable ignored) {
            return "Unknown";
        }
    }

    /**
     * An empty release string falls back to the API level as text, e.g. "34".
     */
    public static String getOsVersion() {
        String s = android.os.Build.VERSION.RELEASE;
        return TextUtils.isEmpty(s) ? String.valueOf(Build.VERSION.SDK_INT) : s;
    }

    /**
     * 获取设备信息：User-Agent + 实时网络类型。
     * 示例：CPT/1.0 (Android; 14; samsung SM-S918B) Build/2076 Channel/GooglePlay Net/WiFi
     */
    public static String getDeviceInfo(Context context) {
        // The network type is read fresh on each call and appended, e.g. " Net/WiFi", while the
        // rest comes from the cache.
        return getCachedUserAgent(context) + " Net/" + getNetworkTypeName();
    }

    public static String getCachedUserAgent(Context context) {
        // Built once under the class lock, so the context passed on that first call decides the
        // install channel, and later contexts are ignored.
        if (cachedDeviceInfo == null) {
            synchronized (DeviceInfoUtil.class) {
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = buildUserAgent(context);
                }
            }
        }
        return cachedDeviceInfo;
    }

    /**
     * Keeps characters from space (32) through tilde (126), removing tabs, newlines and non-ASCII
     * characters; s must not be null.
     */
    public static String filterPrintableAscii(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= 32 && c <= 126) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
