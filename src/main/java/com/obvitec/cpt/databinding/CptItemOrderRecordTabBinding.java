/*
 * Gives typed references to the cpt_item_order_record_tab layout: a LinearLayout root, a title
 * TextView and an indicator typed as a plain View. inflate creates the tree and passes its root to
 * bind. bind finds both children and stores them through the constructor, or it throws an
 * exception naming the first one it cannot find.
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

import com.obvitec.cpt.R;

public final class CptItemOrderRecordTabBinding implements ViewBinding {

    /**
     * Typed as a plain LinearLayout, unlike the Shape roots of the other item bindings; bind casts
     * to this class.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvOrderRecordTabTitle;

    /**
     * Declared only as View, so the lookup accepts any view class under this ID; it fails only
     * when no view with the ID exists.
     */
    @NonNull
    public final View vOrderRecordTabIndicator;

    public CptItemOrderRecordTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvOrderRecordTabTitle, @NonNull View vOrderRecordTabIndicator) {
        this.rootView = rootView;
        this.tvOrderRecordTabTitle = tvOrderRecordTabTitle;
        this.vOrderRecordTabIndicator = vOrderRecordTabIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemOrderRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemOrderRecordTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root for bind; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_order_record_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemOrderRecordTabBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups set id before searching, so a break leaves the failing ID behind for the
        // message below.
        missingId: {
            id = R.id.tv_order_record_tab_title;
            TextView tvOrderRecordTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRecordTabTitle == null) {
                break missingId;
            }

            id = R.id.v_order_record_tab_indicator;
            View vOrderRecordTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vOrderRecordTabIndicator == null) {
                break missingId;
            }

            // Both children were found; a rootView that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new CptItemOrderRecordTabBinding((LinearLayout) rootView, tvOrderRecordTabTitle,
                    vOrderRecordTabIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
