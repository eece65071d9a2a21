/*
 * Binds the promotion-link list layout, a LinearLayout root with a horizontally scrolling filter
 * row, a list, an empty-state include and a fade view at the end of the filters, into typed
 * fields. inflate creates the view and passes it to bind, which resolves the children in a fixed
 * order. The empty-state view is wrapped in its own nested binding as soon as it is found. The
 * first lookup that fails stops binding with an exception naming that ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptFragmentPromotionLinkListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Scroll container that presumably wraps filtersLayout; both are looked up on their own by ID,
     * so each ID must exist.
     */
    @NonNull
    public final HorizontalScrollView filtersScroll;

    @NonNull
    public final LinearLayout filtersLayout;

    @NonNull
    public final RecyclerView linkList;

    /**
     * A nested binding wrapping the included empty-state layout; its children are reached through
     * it, not through this class.
     */
    @NonNull
    public final CptLayoutRecyclerEmptyBinding emptyView;

    @NonNull
    public final View filterFadeEnd;

    /**
     * Only assigns references; the check that each view exists is done in bind before this is
     * called.
     */
    public CptFragmentPromotionLinkListBinding(@NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView filtersScroll, @NonNull LinearLayout filtersLayout,
            @NonNull RecyclerView linkList, @NonNull CptLayoutRecyclerEmptyBinding emptyView,
            @NonNull View filterFadeEnd) {
        this.rootView = rootView;
        this.filtersScroll = filtersScroll;
        this.filtersLayout = filtersLayout;
        this.linkList = linkList;
        this.emptyView = emptyView;
        this.filterFadeEnd = filterFadeEnd;
    }

    @NonNull
    public static CptFragmentPromotionLinkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, giving an unattached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentPromotionLinkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params; attaching is a separate addView call,
        // so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_fragment_promotion_link_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptFragmentPromotionLinkListBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so it always names the lookup in progress, including the
        // one that fails.
        int id;
        // Each null lookup breaks out of this block to the throw; finding every view leads to the
        // return inside it.
        missingId: {
            id = R.id.hsv_promotion_link_filters;
            HorizontalScrollView filtersScroll = ViewBindings.findChildViewById(rootView, id);
            if (filtersScroll == null) {
                break missingId;
            }

            id = R.id.ll_promotion_link_filters;
            LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
            if (filtersLayout == null) {
                break missingId;
            }

            id = R.id.rv_promotion_link_list;
            RecyclerView linkList = ViewBindings.findChildViewById(rootView, id);
            if (linkList == null) {
                break missingId;
            }

            id = R.id.view_promotion_link_empty;
            View viewPromotionLinkEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewPromotionLinkEmpty == null) {
                break missingId;
            }
            // Wrapping happens before the fade view is looked up, so the nested binding is built
            // even when a later lookup then fails.
            CptLayoutRecyclerEmptyBinding emptyView = CptLayoutRecyclerEmptyBinding.bind(viewPromotionLinkEmpty);

            // Example: if the filters, list and empty view all resolve but this ID is absent, id
            // holds view_promotion_link_filter_fade_end and the message ends with a name like
            // package:id/view_promotion_link_filter_fade_end.
            id = R.id.view_promotion_link_filter_fade_end;
            View filterFadeEnd = ViewBindings.findChildViewById(rootView, id);
            if (filterFadeEnd == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type raises ClassCastException.
            return new CptFragmentPromotionLinkListBinding((LinearLayout) rootView, filtersScroll,
                    filtersLayout, linkList, emptyView, filterFadeEnd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
