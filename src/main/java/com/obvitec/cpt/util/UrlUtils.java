/*
 * Turns a URL's query string into a map of decoded keys and values. One method takes an Android
 * Uri; the other takes a raw URL string and parses it with java.net.URI. Pairs are split on "&"
 * and each part is URL-decoded as UTF-8; a repeated key keeps its last value.
 */
package com.obvitec.cpt.util;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    /**
     * 从 Uri 中提取查询参数并放入 Map 中。
     *
     * @param uri 要解析的 Uri。
     * @return 包含查询参数的 Map。
     */
    public static Map<String, String> getQueryParams(Uri uri) {
        Map<String, String> queryParams = new HashMap<>();
        try {
            String query = uri.getEncodedQuery();
            if (query != null) {
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    // A pair without "=" maps its key to an empty value, as in parseQueryParams.
                    String[] keyValue = pair.split("=", 2);
                    queryParams.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                                    keyValue.length == 2 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryParams;
    }



    public final Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        try {
            URI uri = new URI(url);
            String query = uri.getRawQuery(); // "key=value&key2=value2"
            if (query != null && !query.isEmpty()) {
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    String[] keyValue = pair.split("=", 2); // limit=2 防止value里有 =
                    String key = URLDecoder.decode(keyValue[0], "UTF-8");
                    // A key with no "=" maps to an empty value, so "a&b=1" gives a="" and b="1".
                    String value = keyValue.length == 2 ? URLDecoder.decode(keyValue[1], "UTF-8") : "";
                    params.put(key, value);
                }
            }
            return params;
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            return new HashMap<>();
        }
    }
}
