/*
 * Binds the views of a bottom sheet layout that holds a list and a title to typed final fields, so
 * callers need no repeated lookups. Both inflate methods end in bind, and bind can also be called
 * on a root that is already inflated. bind resolves each required child and only then calls the
 * constructor. A missing child ends in a NullPointerException that names its resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptBottomsheetMarketHeatmapOptionsBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView marketHeatmapOptionRecycler;

    @NonNull
    public final TextView marketHeatmapOptionTitle;

    public CptBottomsheetMarketHeatmapOptionsBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull RecyclerView marketHeatmapOptionRecycler,
            @NonNull TextView marketHeatmapOptionTitle) {
        this.rootView = rootView;
        this.marketHeatmapOptionRecycler = marketHeatmapOptionRecycler;
        this.marketHeatmapOptionTitle = marketHeatmapOptionTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptBottomsheetMarketHeatmapOptionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptBottomsheetMarketHeatmapOptionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent,
        // which is what bind needs. parent still supplies the layout params, and attaching is done
        // by hand just below. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.cpt_bottomsheet_market_heatmap_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptBottomsheetMarketHeatmapOptionsBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.market_heatmap_option_recycler;
            // findChildViewById is generic, so its result is cast to the declared RecyclerView
            // type. A view with this id of another class throws ClassCastException rather than
            // taking the null break.
            RecyclerView marketHeatmapOptionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (marketHeatmapOptionRecycler == null) {
                break missingId;
            }

            id = R.id.market_heatmap_option_title;
            TextView marketHeatmapOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (marketHeatmapOptionTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ShapeLinearLayout; any other root
            // type throws ClassCastException here, after every child was found.
            return new CptBottomsheetMarketHeatmapOptionsBinding((ShapeLinearLayout) rootView,
                    marketHeatmapOptionRecycler, marketHeatmapOptionTitle);
        }
        // id still holds the last id tried. If the recycler is found and only the title is
        // missing, the message ends in the package:id/market_heatmap_option_title form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
