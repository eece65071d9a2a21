package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon whose word is the view right after it in its row: the word shows and hides with the
 * icon, and a tap on the word is a tap on the icon where the icon takes taps (else the row around
 * them takes it), and not while the icon is disabled or not clickable.
 */
public class WordedIconView extends AppCompatImageView {

    public WordedIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        View word = word();
        if (word != null) {
            word.setVisibility(visibility);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View word = word();
        if (word != null) {
            word.setVisibility(getVisibility());
            if (isClickable()) {
                passTaps(word);
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        View word = word();
        if (word != null && listener != null) {
            passTaps(word);
        }
    }

    private void passTaps(View word) {
        word.setOnClickListener(v -> {
            if (isEnabled() && isClickable()) {
                performClick();
            }
        });
    }

    private View word() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup row = (ViewGroup) getParent();
        return row.getChildAt(row.indexOfChild(this) + 1);
    }
}
