/*
 * Tracks one horizontal drag per gesture, measured from where the finger went down, and turns it
 * into callbacks. Once a slide completes, the view keeps that state and stops handling gestures
 * itself.
 */
package com.obvitec.cpt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A rail to slide across to confirm: reports the progress of a drag (0 to 1), completes when the
 * drag is released past nine tenths of the width, and otherwise resets.
 */
public final class SlideLockView extends FrameLayout {

    private static final float COMPLETE_PROGRESS = 0.9f;

    private Callback mCallback;
    private float mDownX;
    private boolean mCompleted;

    public SlideLockView(@NonNull Context context) {
        this(context, null);
    }

    public SlideLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would divide by zero below; after completion, touches get FrameLayout's
        // default handling.
        if (mCompleted || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // Distance from the down point as a fraction of the width, clamped to 0..1. With width 400
        // and down at 20, x at 360 gives 0.85, so release resets; x at 400 gives 0.95 and
        // completes.
        float progress = Math.max(0f, Math.min(1f, (event.getX() - mDownX) / getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Consuming the down event is what makes the move and up events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCallback != null) {
                    mCallback.onSlideProgress(progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel always resets, even past the threshold.
                if (progress >= COMPLETE_PROGRESS && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mCompleted = true;
                    if (mCallback != null) {
                        mCallback.onSlideComplete();
                    }
                } else if (mCallback != null) {
                    mCallback.onSlideReset();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Slide events. */
    public interface Callback {

        void onSlideComplete();

        void onSlideProgress(float progress);

        void onSlideReset();
    }
}
