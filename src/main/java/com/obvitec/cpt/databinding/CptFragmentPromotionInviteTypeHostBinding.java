/*
 * Binds the invite-type host layout, a LinearLayout root with two tab labels and a pager, into
 * typed fields. inflate produces the view and hands it to bind, which checks the composite tab,
 * then the single tab, then the pager. It returns an instance only if all three are present. If
 * one is missing, the exception names the first one that is missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvitec.cpt.R;

public final class CptFragmentPromotionInviteTypeHostBinding implements ViewBinding {
    /**
     * Top-level linear container; both root accessors return it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView compositeTab;

    @NonNull
    public final TextView singleTab;

    @NonNull
    public final ViewPager2 modePager;

    public CptFragmentPromotionInviteTypeHostBinding(@NonNull LinearLayout rootView,
            @NonNull TextView compositeTab, @NonNull TextView singleTab,
            @NonNull ViewPager2 modePager) {
        this.rootView = rootView;
        this.compositeTab = compositeTab;
        this.singleTab = singleTab;
        this.modePager = modePager;
    }

    @NonNull
    public static CptFragmentPromotionInviteTypeHostBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates the view with no parent, so no container layout params are applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentPromotionInviteTypeHostBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView after inflation; a true attachToParent therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.cpt_fragment_promotion_invite_type_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptFragmentPromotionInviteTypeHostBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup leaves this block early, so only a complete pass returns
        // from inside it.
        missingId: {
            id = R.id.tv_promotion_link_tab_composite;
            TextView compositeTab = ViewBindings.findChildViewById(rootView, id);
            if (compositeTab == null) {
                break missingId;
            }

            id = R.id.tv_promotion_link_tab_single;
            TextView singleTab = ViewBindings.findChildViewById(rootView, id);
            if (singleTab == null) {
                break missingId;
            }

            id = R.id.vp_promotion_link_mode;
            // Example: if both tab labels resolve but vp_promotion_link_mode does not, id still
            // holds this pager ID when the break reaches the throw.
            ViewPager2 modePager = ViewBindings.findChildViewById(rootView, id);
            if (modePager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type raises
            // ClassCastException.
            return new CptFragmentPromotionInviteTypeHostBinding((LinearLayout) rootView,
                    compositeTab, singleTab, modePager);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry
        // for the exception text.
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
