package de.authada.library.api;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): which secret the card rejected. */
public enum SecretWrong {
    PIN_WRONG_TWO_PIN_TRIES_LEFT_PIN_REQUIRED,
    PIN_WRONG_ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED,
    CAN_WRONG_CAN_PIN_REQUIRED
}
