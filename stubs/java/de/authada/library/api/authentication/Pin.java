package de.authada.library.api.authentication;

/** Stand-in for the AUTHADA eID library (de.authada.library, not served by any registry here): the PIN (and CAN, when the card asks for it) entered by the user. */
public final class Pin {

    public final String pin;
    public final String can;

    public Pin(String pin, String can) {
        this.pin = pin;
        this.can = can;
    }
}
