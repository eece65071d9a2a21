/** Stand-in for com.hjq.http (not served by any registry here): where requests are sent. */
package com.hjq.http.config;

/**
 * Host and path that each Api address is joined to, with the body form and cache mode.
 */
public interface IRequestServer extends IRequestType, IRequestCache {

    String getHost();

    /** Path between host and Api address; empty by default. */
    default String getPath() {
        return "";
    }
}
