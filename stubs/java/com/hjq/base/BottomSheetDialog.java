/** Stand-in for com.hjq.base (not served by any registry here): a dialog that slides up from the bottom. */
package com.hjq.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Puts the content in a bottom sheet over the whole window: dragging it down or tapping outside
 * dismisses the dialog.
 */
public class BottomSheetDialog extends BaseDialog {

    private final CoordinatorLayout mCoordinator;
    private final FrameLayout mSheet;
    private final BottomSheetBehavior<FrameLayout> mBehavior = new BottomSheetBehavior<>();

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        mCoordinator = new CoordinatorLayout(context);
        mSheet = new FrameLayout(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // At the top: the behaviour moves the sheet down from there to its state's offset.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.setBehavior(mBehavior);
        mCoordinator.addView(mSheet, params);
        mCoordinator.setOnClickListener(v -> cancel());
        mSheet.setOnClickListener(v -> { });
        mBehavior.setHideable(true);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return mBehavior;
    }

    @Override
    public void setContentView(@NonNull View view) {
        mSheet.removeAllViews();
        mSheet.addView(view);
        super.setContentView(mCoordinator);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
