/** Stand-in for com.hjq.http (not served by any registry here): request methods. */
package com.hjq.http.model;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE;

    /** GET and DELETE carry their parameters in the query. */
    public boolean hasBody() {
        return this == POST || this == PUT;
    }
}
