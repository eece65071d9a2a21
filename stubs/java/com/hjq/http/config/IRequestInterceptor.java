/** Stand-in for com.hjq.http (not served by any registry here): the app's hook on outgoing requests. */
package com.hjq.http.config;

import java.util.Map;

/**
 * Sees every request's parameters and headers before the request is built, and may change them.
 */
public interface IRequestInterceptor {

    void interceptArguments(IRequestApi api, Map<String, Object> params, Map<String, String> headers);
}
