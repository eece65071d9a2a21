package com.obvitec.cpt.deeplink;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.obvitec.cpt.util.JumpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import org.json.JSONObject;

/**
 * APP 统一跳转 deep link —— {@code cptmarkets://app/path?query}
 * <p>
 * 所有跳转路径在 {@link #parse(String)} 集中映射，query 参数透传到目标页。
 * <p>
 * 接入点：
 * <ul>
 *   <li>{@link AppDeepLinkHandler}：Braze deep link 动作</li>
 * </ul>
 * 跳转最终交给 {@link JumpUtil#jumpTo}。
 */
public final class AppDeepLink {

    public static final String TAG = "AppDeepLink";

    public static final String SCHEME = "cptmarkets";
    /**
     * Compared without regard to case against everything between "://" and the first '/', so a
     * port or user part in the authority makes the link fail to match.
     */
    public static final String HOST = "app";

    public static final String EVENT_NAME = "app_deep_link";

    private AppDeepLink() {
    }

    /** 单条 deep link 的解析结果：目标码 + 透传 query */
    public static final class Target {

        /** 交给 {@link JumpUtil#jumpTo} 的目标码 */
        public final String destination;

        /** 透传到目标页的 query 参数 */
        public final JSONObject params;

        /**
         * Substitutes an empty object for a null params, so the params field is never null.
         */
        public Target(String destination, JSONObject params) {
            this.destination = destination;
            this.params = params == null ? new JSONObject() : params;
        }
    }

    public static boolean isAppLink(Uri uri) {
        // True whenever parse accepts the scheme and host, including unknown paths that resolve to
        // home.
        return uri != null && parse(uri.toString()) != null;
    }

    /**
     * 解析并触发跳转。解析成功返回 true。
     */
    public static boolean open(Context context, Uri uri) {
        // Returns false without navigating on null input, so AppDeepLinkHandler passes the link on
        // to its other handlers.
        if (context == null || uri == null) {
            return false;
        }
        final Target target = parse(uri.toString());
        if (target == null) {
            return false;
        }
        Log.i(TAG, "open " + uri + " -> " + target.destination);
        // Navigation only follows a successful parse; returning true tells the caller the link was
        // consumed.
        JumpUtil.jumpTo(context, target.destination, target.params);
        return true;
    }

    /**
     * 解析 {@code cptmarkets://app/<path>?query} 为目标码 + query。
     *
     * @return scheme 不符、非 app host 或 url 非法 返回 null；未知 path 返回 home，query 仍透传
     */
    public static Target parse(String rawUrl) {
        if (rawUrl == null) {
            return null;
        }
        // Surrounding whitespace is dropped before any index search, so a padded URL still parses.
        final String url = rawUrl.trim();
        final int schemeEnd = url.indexOf("://");
        // A missing "://" (-1) and an empty scheme (0) both reject the URL.
        if (schemeEnd <= 0) {
            return null;
        }
        final String scheme = url.substring(0, schemeEnd);
        if (!SCHEME.equalsIgnoreCase(scheme)) {
            return null;
        }

        // 拆 authority-path 与 query
        String main = url.substring(schemeEnd + 3);
        String query = "";
        // The query is cut at the first '?', so any later '?' stays part of the query string.
        final int q = main.indexOf('?');
        if (q >= 0) {
            query = main.substring(q + 1);
            main = main.substring(0, q);
        }
        // 去掉可能的 fragment
        final int h = main.indexOf('#');
        if (h >= 0) {
            main = main.substring(0, h);
        }

        // host 与 path
        String host = main;
        String path = "";
        final int slash = host.indexOf('/');
        // Example: main "app/History/" splits into host "app" and path "/History/"; with no '/'
        // the path stays empty and resolves to home.
        if (slash >= 0) {
            path = host.substring(slash);
            host = host.substring(0, slash);
        }
        if (!HOST.equalsIgnoreCase(host)) {
            return null;
        }

        // normalizePath turns "/History/" into "history"; query keys and values keep their case.
        path = normalizePath(path);

        return resolveTarget(path, parseQuery(query));
    }

    /**
     * path → 目标码 映射。
     */
    public static Target resolveTarget(String path, JSONObject params) {
        if (path.isEmpty() || "home".equals(path)) {
            return new Target("home", params);
        }
        if ("markets".equals(path)) {
            return new Target("to_quote_market", params);
        }
        if ("trade".equals(path)) {
            return new Target("to_trade", params);
        }
        if ("profile".equals(path)) {
            return new Target("to_mine", params);
        }
        if ("deposit".equals(path)) {
            return new Target("tip_first_recharge", params);
        }
        if ("support".equals(path)) {
            return new Target("help_center", params);
        }
        if ("announcements".equals(path)) {
            return new Target("announcement", params);
        }
        if ("accounts/open".equals(path)) {
            return new Target("open_account", params);
        }
        if ("accounts/demo/create".equals(path)) {
            return new Target("demo_create", params);
        }
        if ("trade/demo".equals(path)) {
            return new Target("demo_trade", params);
        }
        if ("activities".equals(path)) {
            return new Target("activity_center", params);
        }
        if ("history".equals(path)) {
            // Example: ?type=Deposit gives historyTarget("Deposit") = deposit_result; a missing
            // type reads as "" and gives bill.
            return new Target(historyTarget(params.optString("type")), params);
        }
        if ("profile/security".equals(path)) {
            return new Target("security", params);
        }
        if ("markets/instrument".equals(path)) {
            return new Target("price_rise_1", params);
        }
        if ("assets/analysis".equals(path)) {
            return new Target("asset_analysis", params);
        }
        if ("search".equals(path)) {
            return new Target("symbol_search", params);
        }
        if ("kyc/resume".equals(path)) {
            return new Target("kyc_resume", params);
        }
        if ("withdrawal".equals(path)) {
            return new Target("withdraw", params);
        }
        if ("transfer".equals(path)) {
            return new Target("transfer", params);
        }
        if ("activities/detail".equals(path)) {
            // 无 path 参数时回落到活动中心
            if (params.optString("path").length() == 0) {
                return new Target("activity_center", params);
            }
            return new Target("activity_detail", params);
        }
        if ("announcements/detail".equals(path)) {
            // 无 path 参数时回落到公告列表
            if (params.optString("path").length() == 0) {
                return new Target("announcement", params);
            }
            return new Target("announcement_detail", params);
        }

        // Any other path still yields a Target, so parse never returns null once the scheme and
        // host match.
        Log.w(TAG, "unknown destination: " + path);
        return new Target("home", params);
    }

    /** history?type= → 对应结果页 */
    public static String historyTarget(String type) {
        // Matching ignores case; any other value, empty included, falls through to bill.
        if ("withdrawal".equalsIgnoreCase(type)) {
            return "withdraw_result";
        }
        if ("transfer".equalsIgnoreCase(type)) {
            return "transfer_in_result";
        }
        if ("deposit".equalsIgnoreCase(type)) {
            return "deposit_result";
        }
        return "bill";
    }

    public static String normalizePath(String path) {
        // Decoding comes first, so an encoded slash such as %2F at either end is also trimmed.
        String p = urlDecode(path);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        // Locale.US keeps lowercasing independent of the device locale, where some locales map 'I'
        // to a dotless i and would break the exact path matches.
        return p.toLowerCase(Locale.US);
    }

    /** query → JSON；value 均为 url 解码后的字符串，symbol_category 为纯数字时写入 int */
    public static JSONObject parseQuery(String query) {
        final JSONObject json = new JSONObject();
        if (query == null || query.length() == 0) {
            return json;
        }
        // Empty pieces from "&&" or a trailing '&' are skipped below; a repeated key ends with its
        // last value because put replaces the earlier one.
        final String[] pairs = query.split("&");
        for (String pair : pairs) {
            if (pair.length() == 0) {
                continue;
            }
            final String key;
            final String value;
            final int eq = pair.indexOf('=');
            // A key without '=' is kept with an empty value, e.g. "debug" becomes {debug: ""}.
            if (eq < 0) {
                key = urlDecode(pair);
                value = "";
            } else {
                key = urlDecode(pair.substring(0, eq));
                value = urlDecode(pair.substring(eq + 1));
            }
            // Pairs whose key decodes to empty, such as "=x", are dropped.
            if (key.length() == 0) {
                continue;
            }
            // A digit run beyond int range makes parseInt throw, and the catch drops that pair.
            try {
                // Only symbol_category is converted: "symbol_category=3" stores int 3, while "-3"
                // or "3a" stays a string because isDigits accepts only 0-9.
                if ("symbol_category".equals(key) && isDigits(value)) {
                    json.put(key, Integer.parseInt(value));
                } else {
                    json.put(key, value);
                }
            } catch (Exception ignored) {
                // 写入失败的参数直接忽略
            }
        }
        return json;
    }

    public static boolean isDigits(String s) {
        // Null or empty input gives false, so an empty value is never parsed as a number.
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /** 解码 %xx，兼容把 '+' 当空格写入的 url。解码异常时退化为原串 */
    public static String urlDecode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLDecoder also turns '+' into a space, e.g. "a+b%21" becomes "a b!".
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            // A malformed escape such as a trailing "%" throws IllegalArgumentException, and the
            // raw text is returned instead.
            return value;
        }
    }
}
