/*
 * Binds the signal account item, a LinearLayout root that wraps an account card with title,
 * balance and tag views. inflate inflates the layout and passes the root to bind, which finds the
 * card and the three text views by id and throws if any of them is absent. getRootLayout and
 * getRoot both return the same root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemCreateSignalAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout accountCard;

    @NonNull
    public final TextView accountTitleView;

    @NonNull
    public final TextView balanceView;

    @NonNull
    public final ShapeTextView tagView;

    @NonNull
    public static CptItemCreateSignalAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemCreateSignalAccountBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is added to it below when
        // attachToParent is true, which requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.cpt_item_create_signal_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments arrive as card, balance, tag, title, which differs from the field declaration
     * order. bind passes them in exactly this order, so any new call must follow it as well.
     */
    public CptItemCreateSignalAccountBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeLinearLayout accountCard,
            @NonNull TextView balanceView,
            @NonNull ShapeTextView tagView,
            @NonNull TextView accountTitleView) {
        this.rootView = rootView;
        this.accountCard = accountCard;
        this.accountTitleView = accountTitleView;
        this.balanceView = balanceView;
        this.tagView = tagView;
    }

    @NonNull
    public static CptItemCreateSignalAccountBinding bind(@NonNull View view) {
        // Each nested check advances id before it searches, so on failure the message names the
        // view that was not found. The title is checked last, so it is reported only when the
        // other three views exist.
        int id = R.id.card_account;
        ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(view, id);
        if (shapeLinearLayout != null) {
            id = R.id.tv_account_balance;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_account_tag;
                ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, id);
                if (shapeTextView != null) {
                    id = R.id.tv_account_title;
                    TextView textView2 = ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The cast requires the inflated root to be a LinearLayout.
                        return new CptItemCreateSignalAccountBinding((LinearLayout) view, shapeLinearLayout, textView, shapeTextView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
