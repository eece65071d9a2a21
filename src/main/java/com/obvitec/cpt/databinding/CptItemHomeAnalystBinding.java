/*
 * Holds typed references to the eleven child views of the cpt_item_home_analyst layout, whose root
 * is a ConstraintLayout. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each child by ID in a fixed order and throws a NullPointerException naming the first
 * absent one. Only after every lookup succeeds does it cast the root and build the binding. One
 * child is typed as a plain View, so no widget-specific methods are available on it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemHomeAnalystBinding implements ViewBinding {
    /**
     * Root of the inflated layout, also returned by getRoot and getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView decisionImage;

    @NonNull
    public final ImageView headImage;

    /**
     * Typed as plain View, so it accepts any widget class the layout uses for that ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ShapeLinearLayout upDownLayout;

    @NonNull
    public final ShapeTextView contentText;

    @NonNull
    public final TextView decisionText;

    @NonNull
    public final TextView symbolText;

    /**
     * Second symbol text; it is bound from the tvSymbol2 ID and is distinct from symbolText.
     */
    @NonNull
    public final TextView symbolText2;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the given references without any check that they belong to one view tree.
     */
    public CptItemHomeAnalystBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView decisionImage,
            @NonNull ImageView headImage,
            @NonNull View divider,
            @NonNull ShapeLinearLayout upDownLayout,
            @NonNull ShapeTextView contentText,
            @NonNull TextView decisionText,
            @NonNull TextView symbolText,
            @NonNull TextView symbolText2,
            @NonNull TextView timeText,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.decisionImage = decisionImage;
        this.headImage = headImage;
        this.divider = divider;
        this.upDownLayout = upDownLayout;
        this.contentText = contentText;
        this.decisionText = decisionText;
        this.symbolText = symbolText;
        this.symbolText2 = symbolText2;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Exposes the root as ConstraintLayout so callers can work with its concrete type.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without parent layout params.
     */
    @NonNull
    public static CptItemHomeAnalystBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemHomeAnalystBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only for layout params; attachment happens via addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_home_analyst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child ID throws with the root possibly already
        // attached.
        return bind(root);
    }

    @NonNull
    public static CptItemHomeAnalystBinding bind(@NonNull View rootView) {
        // Lookups run top to bottom, stopping at the first null. If ivHead and tvTime were both
        // missing, only ivHead would be named. The IDs stand as the layout declares them.
        int id = R.id.ivBg;
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivDecition;
        ImageView decisionImage = ViewBindings.findChildViewById(rootView, id);
        if (decisionImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivHead;
        ImageView headImage = ViewBindings.findChildViewById(rootView, id);
        if (headImage == null) {
            throw missingId(rootView, id);
        }

        // The line ID maps to the divider field; the lookup only requires the view to exist.
        id = R.id.line;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        id = R.id.llUpDown;
        ShapeLinearLayout upDownLayout = ViewBindings.findChildViewById(rootView, id);
        if (upDownLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvContent;
        ShapeTextView contentText = ViewBindings.findChildViewById(rootView, id);
        if (contentText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvDecition;
        TextView decisionText = ViewBindings.findChildViewById(rootView, id);
        if (decisionText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvSymbol;
        TextView symbolText = ViewBindings.findChildViewById(rootView, id);
        if (symbolText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvSymbol2;
        TextView symbolText2 = ViewBindings.findChildViewById(rootView, id);
        if (symbolText2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvTime;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // The root cast comes after all lookups, so a root of the wrong type throws
        // ClassCastException only when every child ID resolved.
        return new CptItemHomeAnalystBinding(
                (ConstraintLayout) rootView,
                backgroundImage,
                decisionImage,
                headImage,
                divider,
                upDownLayout,
                contentText,
                decisionText,
                symbolText,
                symbolText2,
                timeText,
                titleText
        );
    }

    /**
     * Returned rather than thrown so each call site can write throw; getResourceName gives the
     * full resource name for the message.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + missingId);
    }
}
