package de.authada.library.api.unblock;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): why unblocking ended. */
public enum UnblockerTerminationReason {
    CARD_DEACTIVATED,
    EXTENDED_LENGTH_UNSUPPORTED,
    GENERAL_ERROR,
    NFC_NOT_ACTIVE
}
