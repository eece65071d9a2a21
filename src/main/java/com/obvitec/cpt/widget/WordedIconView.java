package com.obvitec.cpt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.obvitec.cpt.R;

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

    /**
     * For rows built in code: a horizontal row holding the icon and, right after it, its word,
     * small single-line text as tall as the icon that never shrinks, so a weighted neighbour gives
     * up the room.
     */
    public static LinearLayout withWord(WordedIconView icon, ViewGroup.LayoutParams iconParams, int word) {
        Context context = icon.getContext();
        LinearLayout pair = new LinearLayout(context);
        pair.setGravity(Gravity.CENTER_VERTICAL);
        pair.addView(icon, iconParams);

        TextView wordView = new TextView(context);
        wordView.setText(word);
        wordView.setSingleLine();
        wordView.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
        wordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        wordView.setGravity(Gravity.CENTER_VERTICAL);
        wordView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp_4), 0);
        pair.addView(wordView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconParams.height));
        return pair;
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
