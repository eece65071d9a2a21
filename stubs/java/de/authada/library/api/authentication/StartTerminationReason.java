package de.authada.library.api.authentication;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): why starting a session failed. */
public enum StartTerminationReason {
    EID_AUTHENTICATE_ERROR,
    GENERAL_HTTP_ERROR,
    INVALID_PROCESS_REQUIREMENTS,
    CERTIFICATE_PINNING_FAILED,
    NEW_MOBILE_TOKEN_NEEDED,
    INVALID_MOBILE_TOKEN,
    NFC_NOT_ACTIVE,
    INCOMPATIBLE_CLIENT_VERSION
}
