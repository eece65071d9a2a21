/*
 * Gives typed access to the sector-rank bottom sheet's views: two text views, two lists and two
 * included header layouts, each header wrapped in its own binding object. Both inflate methods
 * feed the inflated root into bind. bind looks up the six children in a fixed order and builds the
 * object only when all are present. The first absent child becomes a NullPointerException naming
 * its resource id.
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

public final class CptBottomsheetMarketSectorRankBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView marketSectorRankCount;

    /**
     * Holds a nested binding rather than a view; the header's own child views are reached through
     * this object, and its root through its getRoot.
     */
    @NonNull
    public final CptLayoutMarketSectorAmplitudeHeaderBinding marketSectorRankHeaderAmplitude;

    /**
     * Uses the quotes header binding class, not the amplitude one, so this header and the one
     * above can hold different child views.
     */
    @NonNull
    public final CptLayoutMarketQuotesHeaderBinding marketSectorRankHeaderChange;

    @NonNull
    public final RecyclerView marketSectorRankRecycler;

    @NonNull
    public final RecyclerView marketSectorRankTabs;

    @NonNull
    public final TextView marketSectorRankTitle;

    public CptBottomsheetMarketSectorRankBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView marketSectorRankCount,
            @NonNull CptLayoutMarketSectorAmplitudeHeaderBinding marketSectorRankHeaderAmplitude,
            @NonNull CptLayoutMarketQuotesHeaderBinding marketSectorRankHeaderChange,
            @NonNull RecyclerView marketSectorRankRecycler,
            @NonNull RecyclerView marketSectorRankTabs, @NonNull TextView marketSectorRankTitle) {
        this.rootView = rootView;
        this.marketSectorRankCount = marketSectorRankCount;
        this.marketSectorRankHeaderAmplitude = marketSectorRankHeaderAmplitude;
        this.marketSectorRankHeaderChange = marketSectorRankHeaderChange;
        this.marketSectorRankRecycler = marketSectorRankRecycler;
        this.marketSectorRankTabs = marketSectorRankTabs;
        this.marketSectorRankTitle = marketSectorRankTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptBottomsheetMarketSectorRankBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptBottomsheetMarketSectorRankBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, not parent, which
        // bind needs. Attaching is done by hand afterwards, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cpt_bottomsheet_market_sector_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptBottomsheetMarketSectorRankBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.market_sector_rank_count;
            TextView marketSectorRankCount = ViewBindings.findChildViewById(rootView, id);
            if (marketSectorRankCount == null) {
                break missingId;
            }

            id = R.id.market_sector_rank_header_amplitude;
            // The header is looked up as a plain View because it stands for an included layout. It
            // is handed to the header binding's own bind only after the null check, so that bind
            // never receives null.
            View marketSectorRankHeaderAmplitude = ViewBindings.findChildViewById(rootView, id);
            if (marketSectorRankHeaderAmplitude == null) {
                break missingId;
            }
            CptLayoutMarketSectorAmplitudeHeaderBinding binding_marketSectorRankHeaderAmplitude = CptLayoutMarketSectorAmplitudeHeaderBinding.bind(marketSectorRankHeaderAmplitude);

            id = R.id.market_sector_rank_header_change;
            View marketSectorRankHeaderChange = ViewBindings.findChildViewById(rootView, id);
            if (marketSectorRankHeaderChange == null) {
                break missingId;
            }
            // The change header follows the same two steps: find the included root under its id,
            // then wrap it with the quotes header binding.
            CptLayoutMarketQuotesHeaderBinding binding_marketSectorRankHeaderChange = CptLayoutMarketQuotesHeaderBinding.bind(marketSectorRankHeaderChange);

            id = R.id.market_sector_rank_recycler;
            RecyclerView marketSectorRankRecycler = ViewBindings.findChildViewById(rootView, id);
            if (marketSectorRankRecycler == null) {
                break missingId;
            }

            id = R.id.market_sector_rank_tabs;
            // The tabs and the ranked list are both RecyclerViews, so each is found by its own id;
            // the declared type alone cannot tell them apart.
            RecyclerView marketSectorRankTabs = ViewBindings.findChildViewById(rootView, id);
            if (marketSectorRankTabs == null) {
                break missingId;
            }

            id = R.id.market_sector_rank_title;
            TextView marketSectorRankTitle = ViewBindings.findChildViewById(rootView, id);
            if (marketSectorRankTitle == null) {
                break missingId;
            }

            // The nested binding objects are passed in place of the raw header views. The cast
            // requires the layout's top element to be a ShapeLinearLayout, or a ClassCastException
            // is thrown here.
            return new CptBottomsheetMarketSectorRankBinding((ShapeLinearLayout) rootView,
                    marketSectorRankCount, binding_marketSectorRankHeaderAmplitude,
                    binding_marketSectorRankHeaderChange, marketSectorRankRecycler,
                    marketSectorRankTabs, marketSectorRankTitle);
        }
        // Suppose count, both headers and the recycler are found but the tabs are absent. id then
        // still holds R.id.market_sector_rank_tabs, the message names that entry, and the title
        // lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
