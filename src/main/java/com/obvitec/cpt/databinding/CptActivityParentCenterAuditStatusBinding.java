/*
 * Holds direct references to the views of the audit status layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind. Both paths end in bind, which resolves
 * every required view by id and only then calls the constructor. Each field is final and assigned
 * once, and getRoot exposes the top LinearLayout for use as content.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterAuditStatusBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the passed view to LinearLayout, so a root of any other
     * type fails with ClassCastException before this is set.
     */
    public final @androidx.annotation.NonNull android.widget.LinearLayout rootLayout;
    /**
     * The remaining fields carry no nullness annotation, but bind checks each one non-null before
     * construction; the public constructor performs no checks, so direct callers must supply
     * non-null views to keep that rule.
     */
    public final com.hjq.shape.view.ShapeButton primaryButton;
    public final com.hjq.shape.view.ShapeButton repostButton;
    public final FrameLayout iconContainer;
    public final TitleBar titleBar;
    public final TextView iconGlyphText;
    public final TextView messageText;
    public final TextView titleText;
    public final ImageView iconBackground;

    /**
     * Inflates with no parent and without attaching, so the layout params written on the XML root
     * are not resolved against any parent.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterAuditStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so root is used only to build layout params, then adds the view
     * itself when asked. Root must be non-null if attachToRoot is true, or root.addView throws
     * NullPointerException. Because attaching happens before bind, a missing view throws with the
     * view already added to root.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterAuditStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.cpt_activity_parent_center_audit_status, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public CptActivityParentCenterAuditStatusBinding(@androidx.annotation.NonNull LinearLayout rootLayout, com.hjq.shape.view.ShapeButton primaryButton, com.hjq.shape.view.ShapeButton repostButton, FrameLayout iconContainer, TitleBar titleBar, TextView iconGlyphText, TextView messageText, TextView titleText, ImageView iconBackground) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.repostButton = repostButton;
        this.iconContainer = iconContainer;
        this.titleBar = titleBar;
        this.iconGlyphText = iconGlyphText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.iconBackground = iconBackground;
    }

    @Override
    public @androidx.annotation.NonNull View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    public @androidx.annotation.NonNull android.widget.LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Looks up each required view beneath rootView in the alphabetical order of the id names. The
     * shared id variable holds the id last tried, so leaving the labeled block early lets the code
     * after it name exactly that view; if several are missing, only the first in that order is
     * reported.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterAuditStatusBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_parent_center_audit_primary;
            com.hjq.shape.view.ShapeButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.btn_parent_center_repost;
            com.hjq.shape.view.ShapeButton repostButton = ViewBindings.findChildViewById(rootView, id);
            if (repostButton == null) {
                break missingId;
            }

            id = R.id.fl_parent_center_audit_icon;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_parent_center_audit_icon_glyph;
            TextView iconGlyphText = ViewBindings.findChildViewById(rootView, id);
            if (iconGlyphText == null) {
                break missingId;
            }

            id = R.id.tv_parent_center_audit_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_parent_center_audit_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_parent_center_audit_icon_bg;
            ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
            if (iconBackground == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new CptActivityParentCenterAuditStatusBinding((LinearLayout) rootView, primaryButton, repostButton, iconContainer, titleBar, iconGlyphText, messageText, titleText, iconBackground);
        }
        // Example: if tv_parent_center_audit_message is absent, id still equals that id here,
        // getResourceName turns it into its full package:type/entry name, and the exception
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
