/** Stand-in for com.hjq.http (not served by any registry here): body forms. */
package com.hjq.http.model;

/**
 * JSON object or url-encoded form; file fields always make a multipart body.
 */
public enum BodyType {
    JSON,
    FORM
}
