/*
 * Gives typed references to the root and three children of the cpt_item_notice layout: an icon
 * ImageView and two TextViews. inflate creates the tree and passes its root to bind. bind looks up
 * the children and stores them through the constructor. If any child is absent, it throws an
 * exception that names that ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * The fields are final and the class is final, so a binding always refers to the same four views.
 */
public final class CptItemNoticeBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView itemNoticeIcon;

    @NonNull
    public final TextView itemNoticePubtime;

    @NonNull
    public final TextView itemNoticeTitle;

    public CptItemNoticeBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView itemNoticeIcon, @NonNull TextView itemNoticePubtime,
            @NonNull TextView itemNoticeTitle) {
        this.rootView = rootView;
        this.itemNoticeIcon = itemNoticeIcon;
        this.itemNoticePubtime = itemNoticePubtime;
        this.itemNoticeTitle = itemNoticeTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout's root rather than the parent;
        // when attaching is requested, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.cpt_item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go icon, pubtime, title and stop at the first null, leaving that view's ID in id
        // for the error message.
        missingId: {
            id = R.id.item_notice_icon;
            ImageView itemNoticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemNoticeIcon == null) {
                break missingId;
            }

            id = R.id.item_notice_pubtime;
            TextView itemNoticePubtime = ViewBindings.findChildViewById(rootView, id);
            if (itemNoticePubtime == null) {
                break missingId;
            }

            id = R.id.item_notice_title;
            TextView itemNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemNoticeTitle == null) {
                break missingId;
            }

            // Reached only when all three children were found; the cast requires the root element
            // to be a ShapeLinearLayout.
            return new CptItemNoticeBinding((ShapeLinearLayout) rootView, itemNoticeIcon,
                    itemNoticePubtime, itemNoticeTitle);
        }
        // The numeric ID is turned into its resource name so that the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
