package com.ixrevan.sns.core.data.model;

/**
 * Forces the SDK's screens into the day or the night theme, whatever the system setting is.
 */
public enum DayNightMode {
    DAY,
    NIGHT
}
