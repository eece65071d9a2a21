package de.authada.library.api.unblock;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): why the card check failed while unblocking. */
public enum UnblockerCheckFailedReason {
    NO_EID_CARD,
    CARD_NOT_SUPPORTED
}
