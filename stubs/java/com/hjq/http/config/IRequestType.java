/** Stand-in for com.hjq.http (not served by any registry here): how a request body is written. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/**
 * Chooses the body form of POST and PUT requests.
 */
public interface IRequestType {

    /** Body form; null means JSON. */
    default BodyType getType() {
        return BodyType.JSON;
    }
}
