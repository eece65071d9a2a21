/*
 * Singleton event without fields: equality is decided by type alone and hashCode is a constant, so
 * all instances compare equal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import com.ixrevan.sns.core.presentation.base.BaseEvent;

public final class NFCDisabledEvent implements BaseEvent {
    public static final NFCDisabledEvent INSTANCE = new NFCDisabledEvent();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof NFCDisabledEvent) ? false : true;
    }

    public int hashCode() {
        return 1365662175;
    }

    public String toString() {
        return "NFCDisabledEvent";
    }
}
