/** Stand-in for the IVS player (com.amazonaws.ivs.player, not served here): a playback error. */
package com.amazonaws.ivs.player;

/**
 * A playback error with a code: the HTTP status, or -1 when there was none.
 */
public final class PlayerException extends Exception {
    private final int code;

    public PlayerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
