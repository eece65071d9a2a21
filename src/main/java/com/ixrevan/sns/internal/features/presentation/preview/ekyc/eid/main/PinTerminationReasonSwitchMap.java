/*
 * Fills, once when the class loads, an ordinal-indexed table that gives ten PinTerminationReason
 * constants fixed case numbers from 1 to 10 for switch statements, so the numbering does not
 * depend on the order the library declares them in.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import de.authada.library.api.authentication.PinTerminationReason;

/**
 * Ordinal lookup table for switches over {@link PinTerminationReason}.
 */
public abstract class PinTerminationReasonSwitchMap {
    /**
     * Index it by reason.ordinal(); a value of 0 means the constant has no case here.
     */
    public static final int[] $SwitchMap$de$authada$library$api$authentication$PinTerminationReason;

    static {
        // Sizing the array from values() keeps every ordinal in range, and slots that are not
        // written stay 0.
        int[] reasonMap = new int[PinTerminationReason.values().length];
        // Each assignment has its own try, so a constant absent from the loaded library only skips
        // that slot instead of failing the class load.
        try {
            reasonMap[PinTerminationReason.CARD_BLOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.CARD_DEACTIVATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.CARD_LOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.GENERAL_HTTP_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.EID_SESSION_EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.EID_AUTHENTICATE_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.EID_INVALID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.CERTIFICATE_PINNING_FAILED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.DOCUMENT_NOT_ALLOWED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[PinTerminationReason.EXTENDED_LENGTH_UNSUPPORTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$authada$library$api$authentication$PinTerminationReason = reasonMap;
    }
}
