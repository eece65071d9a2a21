/*
 * Binds the home_navigation_item layout, a LinearLayout row holding an icon and a shaped title
 * text. The inflate overloads inflate the layout and pass its root to bind. bind resolves both
 * children by id and fails on the first one it cannot find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class HomeNavigationItemBinding implements ViewBinding {

    @NonNull
    public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated without LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the row root; when
        // attachToParent is true it is added manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNavigationItemBinding bind(@NonNull View rootView) {
        // The icon is looked up before the title. If both are missing, the icon's id is the one
        // reported.
        int id = R.id.iv_home_navigation_icon;
        AppCompatImageView ivHomeNavigationIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivHomeNavigationIcon != null) {
            id = R.id.tv_home_navigation_title;
            ShapeTextView tvHomeNavigationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNavigationTitle != null) {
                // bind accepts only a LinearLayout root; otherwise the cast throws.
                return new HomeNavigationItemBinding((LinearLayout) rootView, ivHomeNavigationIcon,
                        tvHomeNavigationTitle);
            }
        }
        // id holds whichever lookup last returned null, so the message names that missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivHomeNavigationIcon;

    @NonNull
    public final ShapeTextView tvHomeNavigationTitle;

    public HomeNavigationItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatImageView ivHomeNavigationIcon,
                                     @NonNull ShapeTextView tvHomeNavigationTitle) {
        this.rootView = rootView;
        this.ivHomeNavigationIcon = ivHomeNavigationIcon;
        this.tvHomeNavigationTitle = tvHomeNavigationTitle;
    }

    /**
     * Typed accessor for the same root returned by getRoot.
     */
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
