package de.authada.library.api.pinChanger;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): why a PIN change ended. */
public enum TerminationReason {
    CARD_BLOCKED,
    CARD_DEACTIVATED,
    NFC_NOT_ACTIVE,
    EXTENDED_LENGTH_UNSUPPORTED
}
