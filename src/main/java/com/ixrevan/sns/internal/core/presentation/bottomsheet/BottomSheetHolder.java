/*
 * Wrapper that gives BottomSheetFragment access to its BaseBottomSheetFragment controller.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

public final class BottomSheetHolder {
    public final BaseBottomSheetFragment controller;

    public BottomSheetHolder(BaseBottomSheetFragment controller) {
        this.controller = controller;
    }
}
