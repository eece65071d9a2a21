/*
 * Material bottom-sheet dialog fragment that hands content, styling and analytics to the
 * BaseBottomSheetFragment in its holder. The show listener set in onCreateDialog configures the
 * behavior and the sheet view, then reports the sheet opening; onDismiss reports the matching
 * closing event. Screen states go through trackScreenEvent, and popup states through
 * trackPopupShown or trackPopupClosed.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Popup;

import kotlin.NoWhenBranchMatchedException;

public final class BottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Must be assigned before the dialog is shown; when it is null, onCreateView returns no view
     * and the show and dismiss hooks do nothing.
     */
    public BottomSheetHolder holder;

    public static final void onShowDialog(BottomSheetFragment fragment, DialogInterface di) {
        BottomSheetHolder holder = fragment.holder;
        if (holder != null) {
            BottomSheetDialog dialog = (BottomSheetDialog) di;
            BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
            // Keeps the sheet's shaped corners when it expands to full height, then lets the
            // controller adjust the behavior further.
            behavior.setShouldRemoveExpandedCorners(false);
            holder.controller.onBehaviorConfigured(behavior);
            BaseBottomSheetFragment.reduceDim(dialog);
            // This is the Material sheet container; styling is skipped if the dialog has no such
            // view.
            FrameLayout layout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            if (layout != null) {
                holder.controller.applySheetStyle(layout);
            }
            BaseBottomSheetFragment controller = holder.controller;
            SheetState state = controller.getState();
            // Screen states pass state.screen first and the host screen second; onDismiss passes
            // them in the opposite order, so the opening and closing events mirror each other.
            if (state instanceof ScreenSheetState) {
                AnalyticsDelegate.trackScreenEvent(controller.fragment.getAnalyticsDelegate(), ((ScreenSheetState) state).screen,
                        controller.fragment.getAnalyticsDelegate().screen, null);
                return;
            }
            // Any state that is neither ScreenSheetState nor PopupSheetState throws
            // NoWhenBranchMatchedException.
            if (!(state instanceof PopupSheetState)) {
                throw new NoWhenBranchMatchedException();
            }
            AnalyticsDelegate analyticsDelegate = controller.fragment.getAnalyticsDelegate();
            Popup popup = ((PopupSheetState) state).popup;
            AnalyticsDelegate.trackPopupShown(analyticsDelegate.analytics, analyticsDelegate.screen, analyticsDelegate.extras,
                    popup);
            return;
        }
    }

    @Override
    public final void onCancel(DialogInterface di) {
        super.onCancel(di);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The listener runs each time the dialog is shown, once the sheet view exists, so the
        // behavior and style are applied there rather than at creation.
        dialog.setOnShowListener(shown -> onShowDialog(this, shown));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        BottomSheetHolder holder = this.holder;
        if (holder != null) {
            return holder.controller.onCreateContent(inflater, group);
        }
        return null;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // Mirrors onShowDialog: the state type picks the event, and the popup path calls
        // trackPopupClosed with the delegate's analytics, screen and extras.
        super.onDismiss(di);
        BottomSheetHolder holder = this.holder;
        if (holder != null) {
            BaseBottomSheetFragment controller = holder.controller;
            SheetState state = controller.getState();
            if (state instanceof ScreenSheetState) {
                AnalyticsDelegate.trackScreenEvent(controller.fragment.getAnalyticsDelegate(),
                        controller.fragment.getAnalyticsDelegate().screen, ((ScreenSheetState) state).screen, null);
                return;
            }
            if (!(state instanceof PopupSheetState)) {
                throw new NoWhenBranchMatchedException();
            }
            AnalyticsDelegate analyticsDelegate = controller.fragment.getAnalyticsDelegate();
            Popup popup = ((PopupSheetState) state).popup;
            AnalyticsDelegate.trackPopupClosed(analyticsDelegate.analytics, analyticsDelegate.screen, analyticsDelegate.extras,
                    popup);
            return;
        }
    }
}
