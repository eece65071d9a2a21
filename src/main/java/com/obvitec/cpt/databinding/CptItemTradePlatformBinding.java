/*
 * Holds typed references to the views of the trade platform item layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout's root and passes it to
 * bind. bind finds each required child by id and stops at the first one missing with a
 * NullPointerException naming it; otherwise it builds the instance through the constructor. The
 * root view is also exposed as the container field, so both fields point at one object.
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
import com.obvitec.cpt.widget.MeasureHeightRecyclerView;

/**
 * 交易平台item
 */
public final class CptItemTradePlatformBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final MeasureHeightRecyclerView descRecycler;

    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final ImageView platformIcon;

    @NonNull
    public final TextView platformName;

    @NonNull
    public static CptItemTradePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while attaching stays
        // under this method's control. Because addView is called on parent, parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_item_trade_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemTradePlatformBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            id = R.id.desc_recycler;
            MeasureHeightRecyclerView descRecycler = ViewBindings.findChildViewById(rootView, id);
            if (descRecycler == null) {
                break missingId;
            }

            // The root itself is cast here, so container is the same object as rootView. A root of
            // any other type fails with ClassCastException before the remaining lookups run.
            ShapeLinearLayout container = (ShapeLinearLayout) rootView;

            id = R.id.item_platform_icon;
            ImageView platformIcon = ViewBindings.findChildViewById(rootView, id);
            if (platformIcon == null) {
                break missingId;
            }

            id = R.id.item_platform_name;
            TextView platformName = ViewBindings.findChildViewById(rootView, id);
            if (platformName == null) {
                break missingId;
            }

            return new CptItemTradePlatformBinding((ShapeLinearLayout) rootView, descRecycler,
                    container, platformIcon, platformName);
        }
        // Reached only through a break, with id holding the lookup that failed. For example, a
        // layout lacking item_platform_name gets here after the first two lookups succeed, and the
        // message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public CptItemTradePlatformBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull MeasureHeightRecyclerView descRecycler, @NonNull ShapeLinearLayout container,
            @NonNull ImageView platformIcon, @NonNull TextView platformName) {
        this.rootView = rootView;
        this.descRecycler = descRecycler;
        this.container = container;
        this.platformIcon = platformIcon;
        this.platformName = platformName;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ShapeLinearLayout so callers need no cast.
        return rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
