/*
 * Fills, when the class loads, an ordinal-indexed table that gives eight StartTerminationReason
 * constants the case numbers 1 to 8 for switch statements, so the case numbers stay fixed whatever
 * order the library declares them in.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import de.authada.library.api.authentication.StartTerminationReason;

/**
 * Ordinal lookup table for switches over {@link StartTerminationReason}.
 */
public abstract class StartTerminationReasonSwitchMap {
    public static final int[] $SwitchMap$de$authada$library$api$authentication$StartTerminationReason;

    static {
        // The length comes from values(), so any ordinal indexes safely and constants that are not
        // listed read 0, the default case.
        int[] reasonMap = new int[StartTerminationReason.values().length];
        // A constant missing from the loaded library raises NoSuchFieldError here; the error is
        // swallowed, so only that slot stays 0.
        try {
            reasonMap[StartTerminationReason.GENERAL_HTTP_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[StartTerminationReason.INVALID_MOBILE_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[StartTerminationReason.NEW_MOBILE_TOKEN_NEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[StartTerminationReason.CERTIFICATE_PINNING_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[StartTerminationReason.INVALID_PROCESS_REQUIREMENTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[StartTerminationReason.EID_AUTHENTICATE_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, NFC_NOT_ACTIVE reads back 7 from its ordinal slot.
            reasonMap[StartTerminationReason.NFC_NOT_ACTIVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[StartTerminationReason.INCOMPATIBLE_CLIENT_VERSION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$authada$library$api$authentication$StartTerminationReason = reasonMap;
    }
}
