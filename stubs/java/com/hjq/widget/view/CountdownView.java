/** Stand-in for com.hjq.widget (not served by any registry here): a resend-code countdown. */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Counts down from 60 seconds once a second, showing the seconds left and staying disabled
 * meanwhile, then shows its original text again.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    /** Text to restore; null while not counting. */
    private CharSequence mOriginalText;
    private int mSecondsLeft;
    private OnCountdownListener mListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownListener(OnCountdownListener listener) {
        mListener = listener;
    }

    public void start() {
        removeCallbacks(this);
        if (mOriginalText == null) {
            mOriginalText = getText();
        }
        mSecondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        if (mListener != null) {
            mListener.onCountdownStart();
        }
        run();
    }

    /** Ends a running countdown early; does nothing otherwise. */
    public void stop() {
        removeCallbacks(this);
        if (mOriginalText == null) {
            return;
        }
        mSecondsLeft = 0;
        setText(mOriginalText);
        mOriginalText = null;
        setEnabled(true);
        if (mListener != null) {
            mListener.onCountdownStop();
        }
    }

    @Override
    public void run() {
        if (mSecondsLeft == 0) {
            stop();
            return;
        }
        setText(mSecondsLeft + " s");
        mSecondsLeft--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownListener {

        void onCountdownStart();

        void onCountdownStop();
    }
}
