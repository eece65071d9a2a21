/*
 * Wraps the cpt_item_attachlist layout, a LinearLayout root holding three required children,
 * behind final fields so callers can fill the image and text without repeated view lookups.
 * inflate builds the view tree and hands it to bind, which resolves each child ID in turn. A
 * binding object exists only when every child was found, so its fields are never null.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemAttachlistBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout tempLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    public static CptItemAttachlistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout parameters and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemAttachlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_attachlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemAttachlistBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and only the first ID that fails is reported; if both
        // iv_image and tv_text are missing, for example, the message names iv_image.
        missingId: {
            LinearLayout tempLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id._ll_temp);
            if (tempLayout == null) {
                id = R.id._ll_temp;
                break missingId;
            }

            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
            if (image == null) {
                id = R.id.iv_image;
                break missingId;
            }

            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
            if (text == null) {
                id = R.id.tv_text;
                break missingId;
            }

            return new CptItemAttachlistBinding((LinearLayout) rootView, tempLayout, image, text);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemAttachlistBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout tempLayout, @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.tempLayout = tempLayout;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
