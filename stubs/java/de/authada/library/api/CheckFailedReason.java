package de.authada.library.api;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): why the card check failed. */
public enum CheckFailedReason {
    ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED,
    NO_EID_CARD
}
