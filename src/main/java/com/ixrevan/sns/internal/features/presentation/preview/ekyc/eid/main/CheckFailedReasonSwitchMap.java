/*
 * Builds, once at class load, ordinal-keyed tables that map the eID library's CheckFailedReason
 * and SecretWrong constants to fixed case numbers 1, 2 and 3 for switch statements.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import de.authada.library.api.CheckFailedReason;
import de.authada.library.api.SecretWrong;

/**
 * Ordinal lookup tables for switches over the eID library's check and secret enums.
 */
public abstract class CheckFailedReasonSwitchMap {
    public static final int[] $SwitchMap$de$authada$library$api$CheckFailedReason;
    public static final int[] $SwitchMap$de$authada$library$api$SecretWrong;

    static {
        // Constants that are not listed keep 0, which a switch over this table sends to its
        // default branch.
        int[] reasonMap = new int[CheckFailedReason.values().length];
        // Each entry has its own try block, so a constant missing from the loaded library is
        // skipped and its slot stays 0.
        try {
            reasonMap[CheckFailedReason.ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasonMap[CheckFailedReason.NO_EID_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$authada$library$api$CheckFailedReason = reasonMap;
        int[] secretMap = new int[SecretWrong.values().length];
        try {
            secretMap[SecretWrong.PIN_WRONG_TWO_PIN_TRIES_LEFT_PIN_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secretMap[SecretWrong.PIN_WRONG_ONE_PIN_TRY_LEFT_CAN_PIN_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, CAN_WRONG_CAN_PIN_REQUIRED reads back 3 whatever its ordinal is.
            secretMap[SecretWrong.CAN_WRONG_CAN_PIN_REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$authada$library$api$SecretWrong = secretMap;
    }
}
