/*
 * Binds the currency list item, a ShapeLinearLayout root holding a divider, a currency label, a
 * currency icon and a mark icon. inflate inflates the layout and passes the root to bind, which
 * resolves the four children one after another and throws on the first id it cannot find. The
 * binding keeps references only and exposes the root through getRootLayout and getRoot.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemCurrencyListBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeImageView currencyIcon;

    @NonNull
    public final ShapeTextView currencyView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView markIcon;

    @NonNull
    public static CptItemCurrencyListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemCurrencyListBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is given only for layout params; the view is added below when attachToParent
        // is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.cpt_item_currency_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Constructor arguments follow bind's lookup order (divider, label, currency icon, mark), not
     * the field declaration order.
     */
    public CptItemCurrencyListBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull View dividerLine,
            @NonNull ShapeTextView currencyView,
            @NonNull ShapeImageView currencyIcon,
            @NonNull ImageView markIcon) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.currencyView = currencyView;
        this.currencyIcon = currencyIcon;
        this.markIcon = markIcon;
    }

    @NonNull
    public static CptItemCurrencyListBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception text carries the resource name of
        // whichever child was not found, for instance item_mark when only the mark icon is absent.
        int id = R.id.divider_line;
        View view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.item_currency;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(view, id);
            if (shapeTextView != null) {
                id = R.id.item_currency_icon;
                ShapeImageView shapeImageView = ViewBindings.findChildViewById(view, id);
                if (shapeImageView != null) {
                    id = R.id.item_mark;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        // Casting fails with ClassCastException unless the root is a
                        // ShapeLinearLayout.
                        return new CptItemCurrencyListBinding((ShapeLinearLayout) view, view2, shapeTextView, shapeImageView, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
