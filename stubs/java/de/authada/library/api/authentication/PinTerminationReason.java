package de.authada.library.api.authentication;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): why an authentication ended. */
public enum PinTerminationReason {
    EID_AUTHENTICATE_ERROR,
    EID_SESSION_EXPIRED,
    GENERAL_HTTP_ERROR,
    CERTIFICATE_PINNING_FAILED,
    DOCUMENT_NOT_ALLOWED,
    EXTENDED_LENGTH_UNSUPPORTED,
    CARD_DEACTIVATED,
    CARD_LOST,
    CARD_BLOCKED,
    EID_INVALID
}
