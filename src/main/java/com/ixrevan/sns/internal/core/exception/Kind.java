package com.ixrevan.sns.internal.core.exception;

/**
 * How an exception reached the reporters: an uncaught crash, or an error the SDK caught itself.
 */
public enum Kind {
    CRASH,
    NON_FATAL
}
