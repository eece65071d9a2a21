/*
 * Binds one smart recommendation card from the cpt_item_smart_recommend layout. The card's root is
 * a ShapeRelativeLayout holding three AppCompatTextViews. inflate creates the view and passes it
 * to bind, and bind also accepts a view built elsewhere. bind resolves the name, price and subname
 * views in that order and refuses to build a holder if any of them is absent, so every field is
 * non-null once construction succeeds.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

/**
 * Binding class for cpt_item_smart_recommend.xml.
 * Each smart recommendation item contains:
 * - Item name
 * - Subtitle
 * - Price
 */
public final class CptItemSmartRecommendBinding implements ViewBinding {
    @NonNull
    public final ShapeRelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView itemName;

    @NonNull
    public final AppCompatTextView itemPrice;

    @NonNull
    public final AppCompatTextView itemSubname;

    @NonNull
    public static CptItemSmartRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached card. The root's layout attributes are not applied against any
        // container at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemSmartRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params. Attachment happens through addView when
        // requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.cpt_item_smart_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemSmartRecommendBinding(@NonNull ShapeRelativeLayout rootLayout,
                                        @NonNull AppCompatTextView itemName,
                                        @NonNull AppCompatTextView itemPrice,
                                        @NonNull AppCompatTextView itemSubname) {
        this.rootLayout = rootLayout;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemSubname = itemSubname;
    }

    @NonNull
    public static CptItemSmartRecommendBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is reset before every lookup so that a failure reports the view that was
        // being searched for.
        id = R.id.recommend_item_name;
        AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            // The message is built from the resource name of the current id, e.g.
            // package:id/recommend_item_name. Price and subname are not checked after a failure
            // here.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.recommend_item_price;
        AppCompatTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
        if (itemPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.recommend_item_subname;
        AppCompatTextView itemSubname = ViewBindings.findChildViewById(rootView, id);
        if (itemSubname == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root must be a ShapeRelativeLayout. The cast happens after the three lookups, so a
        // wrong root type surfaces as ClassCastException only when every child is present.
        return new CptItemSmartRecommendBinding((ShapeRelativeLayout) rootView, itemName, itemPrice, itemSubname);
    }

    @NonNull
    public ShapeRelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same instance as getRootLayout, widened to View for ViewBinding.
        return rootLayout;
    }
}
