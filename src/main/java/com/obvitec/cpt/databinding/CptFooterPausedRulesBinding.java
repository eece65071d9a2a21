/*
 * Binds the paused-rules footer layout to its root ShapeLinearLayout and its single text view. The
 * inflate overloads inflate the layout unattached, optionally add it to a parent, then call bind.
 * bind throws with the resource name if the text view is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptFooterPausedRulesBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootLayout;
    @NonNull
    public final TextView pausedRulesText;

    @NonNull
    public static CptFooterPausedRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFooterPausedRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attachment so that the returned view is the layout root that
        // bind casts.
        View root = inflater.inflate(R.layout.cpt_footer_paused_rules, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    public CptFooterPausedRulesBinding(@NonNull ShapeLinearLayout rootLayout, @NonNull TextView pausedRulesText) {
        this.rootLayout = rootLayout;
        this.pausedRulesText = pausedRulesText;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CptFooterPausedRulesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_paused_rules;
            // The only required child; when it is null, the break skips construction and leads to
            // the exception.
            TextView pausedRulesText = ViewBindings.findChildViewById(rootView, id);
            if (pausedRulesText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ShapeLinearLayout.
            return new CptFooterPausedRulesBinding((ShapeLinearLayout) rootView, pausedRulesText);
        }
        // With a single lookup, id here is always tv_paused_rules.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
