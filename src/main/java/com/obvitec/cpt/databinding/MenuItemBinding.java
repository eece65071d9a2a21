/*
 * Binds one menu_item layout: a FrameLayout root holding an AppCompatTextView, menuText, and a
 * plain View, menuLine. inflate builds the layout and hands its root to bind. bind checks
 * tv_menu_text and then v_menu_line, and either returns a binding with both set or throws naming
 * the first id it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class MenuItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView menuText;

    /**
     * Typed as plain View, so any view class carrying v_menu_line satisfies bind without a cast
     * failure.
     */
    @NonNull
    public final View menuLine;

    public MenuItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView menuText, @NonNull View menuLine) {
        this.rootView = rootView;
        this.menuText = menuText;
        this.menuLine = menuLine;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed only for layout params; attachToParent true with a null parent
        // throws from addView.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that was not found.
        int id;
        missingId: {
            id = R.id.tv_menu_text;
            // A view with this id that is not an AppCompatTextView throws ClassCastException at
            // this assignment.
            AppCompatTextView menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }

            id = R.id.v_menu_line;
            View menuLine = ViewBindings.findChildViewById(rootView, id);
            if (menuLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new MenuItemBinding((FrameLayout) rootView, menuText, menuLine);
        }
        // When both ids are missing, only tv_menu_text is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
