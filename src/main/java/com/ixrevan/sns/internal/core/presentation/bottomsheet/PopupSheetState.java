/*
 * Sheet state naming the Popup a bottom sheet shows; BottomSheetFragment uses it to pick the
 * popup-shown and popup-closed analytics events.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import com.ixrevan.sns.internal.core.analytics.Popup;

public final class PopupSheetState implements SheetState {
    public final Popup popup;

    public PopupSheetState(Popup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopupSheetState)) {
            return false;
        }
        PopupSheetState other = (PopupSheetState) o;
        // Identity comparison: two states are equal only when they hold the same Popup instance.
        return popup == other.popup;
    }

    @Override
    public final int hashCode() {
        return popup.hashCode();
    }

    @Override
    public final String toString() {
        return "Popup(popup=" + popup + ")";
    }
}
