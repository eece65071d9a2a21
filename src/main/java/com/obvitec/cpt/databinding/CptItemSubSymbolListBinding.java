/*
 * Binds one row of the cpt_item_sub_symbol_list layout: a ConstraintLayout root with a selected
 * icon, a divider and two symbol name TextViews. inflate builds the row and passes it to bind, and
 * bind also accepts an existing view. bind looks up the four children by the ids ivSelected, line,
 * tvSymbleName and tvSymbleName2, throws on the first one that is absent, and only then builds the
 * holder.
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

import com.obvitec.cpt.R;

/**
 * All references are final and set once. A new holder is needed for each view tree.
 */
public final class CptItemSubSymbolListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView symbolNameText;

    @NonNull
    public final TextView secondarySymbolNameText;

    @NonNull
    public static CptItemSubSymbolListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached. The caller is responsible for adding the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemSubSymbolListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater produce suitable layout params without attaching. addView
        // below attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_sub_symbol_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemSubSymbolListBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ImageView selectedIcon,
                                       @NonNull View dividerView,
                                       @NonNull TextView symbolNameText,
                                       @NonNull TextView secondarySymbolNameText) {
        this.rootLayout = rootLayout;
        this.selectedIcon = selectedIcon;
        this.dividerView = dividerView;
        this.symbolNameText = symbolNameText;
        this.secondarySymbolNameText = secondarySymbolNameText;
    }

    @NonNull
    public static CptItemSubSymbolListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ivSelected;
        ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
        if (selectedIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The divider is typed as a plain View, so the line id may refer to any view class in the
        // layout.
        id = R.id.line;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // Here id becomes tvSymbleName. On failure, the message names that id, in the form
        // package:id/tvSymbleName, not any earlier id.
        id = R.id.tvSymbleName;
        TextView symbolNameText = ViewBindings.findChildViewById(rootView, id);
        if (symbolNameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvSymbleName2;
        TextView secondarySymbolNameText = ViewBindings.findChildViewById(rootView, id);
        if (secondarySymbolNameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast to ConstraintLayout after all four lookups. A different root type
        // raises ClassCastException instead of a missing-view error.
        return new CptItemSubSymbolListBinding((ConstraintLayout) rootView, selectedIcon, dividerView,
                symbolNameText, secondarySymbolNameText);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning rootLayout, the same object that getRootLayout
        // returns.
        return rootLayout;
    }
}
