/** Stand-in for com.hjq.http (not served by any registry here): the request description. */
package com.hjq.http.config;

/**
 * One request: its address below the server's path. Its non-ignored fields are the parameters.
 */
public interface IRequestApi {

    /** Address of the request, joined to the server's host and path. */
    String getApi();
}
