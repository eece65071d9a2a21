package com.obvitec.cpt.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Braze {@code brazeActions://v1/<base64url(utf-16le json)>} 动作包处理 —— 仅识别
 * {@code requestPushPermission}（含 {@code container} 中嵌套的），识别后直接打开系统通知设置页。
 */
final class BrazePushPermission {

    /**
     * Compared case-sensitively, unlike the scheme check in AppDeepLink.
     */
    public static final String ACTIONS_SCHEME = "brazeActions";
    public static final String VERSION = "v1";
    public static final String TYPE_REQUEST_PUSH_PERMISSION = "requestPushPermission";
    public static final String TYPE_CONTAINER = "container";

    private BrazePushPermission() {
    }

    /**
     * 链接是否为推送权限动作包：{@code requestPushPermission} 本身，
     * 或 {@code container} 的 steps 中递归含有。
     */
    public static boolean isPushPermissionLink(String url) {
        final JSONObject action = parseActionJson(url);
        return action != null && requiresPushPermission(action);
    }

    public static boolean requiresPushPermission(JSONObject action) {
        // optString yields "" when type is missing, which matches neither known type and returns
        // false.
        final String type = action.optString("type");
        if (TYPE_REQUEST_PUSH_PERMISSION.equals(type)) {
            return true;
        }
        if (!TYPE_CONTAINER.equals(type)) {
            return false;
        }
        // Each step that is a JSON object is checked recursively, so a container nested in a
        // container is also found; non-object entries are skipped.
        final JSONArray steps = action.optJSONArray("steps");
        if (steps == null) {
            return false;
        }
        for (int i = 0; i < steps.length(); i++) {
            final JSONObject step = steps.optJSONObject(i);
            if (step != null && requiresPushPermission(step)) {
                return true;
            }
        }
        return false;
    }

    /** 应用通知设置页 intent（只构造，不启动） */
    public static Intent buildNotificationSettingsIntent(Context context) {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 打开系统通知设置页 —— 打开失败兜底应用详情页，context 为 null 直接忽略。
     */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            context.startActivity(buildNotificationSettingsIntent(context));
        } catch (Exception e) {
            // If the notification settings page cannot be started, the app details page for this
            // package is tried; a second failure is swallowed.
            try {
                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception ignored) {
                // 无法打开系统设置页
            }
        }
    }

    /**
     * 解出 action json；非 brazeActions 包、版本不符、数据损坏均返回 null，
     * 由调用方落到其它处理器。
     */
    public static JSONObject parseActionJson(String url) {
        if (url == null) {
            return null;
        }
        final int schemeEnd = url.indexOf("://");
        if (schemeEnd <= 0 || !ACTIONS_SCHEME.equals(url.substring(0, schemeEnd))) {
            return null;
        }
        final String rest = url.substring(schemeEnd + 3);
        final int versionEnd = rest.indexOf('/');
        if (versionEnd <= 0 || !VERSION.equals(rest.substring(0, versionEnd))) {
            return null;
        }
        String data = rest.substring(versionEnd + 1);
        final int query = data.indexOf('?');
        if (query >= 0) {
            data = data.substring(0, query);
        }
        // 只取最后一段路径作为数据
        final int slash = data.lastIndexOf('/');
        if (slash >= 0) {
            data = data.substring(slash + 1);
        }
        if (data.isEmpty()) {
            return null;
        }
        try {
            // Percent escapes are undone first, so an encoded '=' such as %3D becomes padding
            // again before base64 decoding.
            final String percentDecoded = decodePercentEncoding(data);
            // getUrlDecoder expects '-' and '_' in place of '+' and '/'; padBase64 restores the
            // trailing '='.
            final byte[] bytes = Base64.getUrlDecoder().decode(padBase64(percentDecoded));
            // A zero or odd byte count cannot form whole UTF-16 code units, so it is rejected.
            if (bytes.length == 0 || bytes.length % 2 != 0) {
                return null;
            }
            final StringBuilder json = new StringBuilder(bytes.length / 2);
            for (int i = 0; i < bytes.length; i += 2) {
                // Each byte pair is little-endian: bytes 0x7B, 0x00 give char 0x007B.
                json.append((char) ((bytes[i] & 0xFF) | ((bytes[i + 1] & 0xFF) << 8)));
            }
            return new JSONObject(json.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /** 补齐 base64 末尾省略的 '=' */
    public static String padBase64(String data) {
        // Length mod 4 decides padding: 6 chars (rem 2) get "==", 7 (rem 3) get "="; rem 0 and rem
        // 1 return unchanged, and rem 1 then fails to decode.
        switch (data.length() % 4) {
            case 2:
                return data + "==";
            case 3:
                return data + "=";
            default:
                return data;
        }
    }

    /** 逐字符解码 %xx，每个 %xx 还原为一个 char */
    public static String decodePercentEncoding(String data) {
        final StringBuilder out = new StringBuilder(data.length());
        for (int i = 0; i < data.length(); i++) {
            final char c = data.charAt(i);
            // The bound i + 2 < length ensures both hex characters exist; otherwise '%' is copied
            // as is.
            if (c == '%' && i + 2 < data.length()) {
                final int value = hexPair(data.charAt(i + 1), data.charAt(i + 2));
                // A non-hex pair such as "%zz" leaves '%' in place and the loop continues with the
                // next character.
                if (value >= 0) {
                    // The byte value becomes one char from 0 to 255; multi-byte UTF-8 sequences
                    // are not combined.
                    out.append((char) value);
                    i += 2;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    public static int hexPair(char hi, char lo) {
        final int h = hexDigitValue(hi);
        final int l = hexDigitValue(lo);
        // Example: '3' and 'D' give (3 << 4) | 13 = 61; a non-hex character on either side gives
        // -1.
        return h >= 0 && l >= 0 ? (h << 4) | l : -1;
    }

    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
