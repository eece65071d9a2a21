/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups and the only
 * failure cases are a null or wrongly typed root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptFragmentPriceAlertAllListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recycler;

    public CptFragmentPriceAlertAllListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    public static CptFragmentPriceAlertAllListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentPriceAlertAllListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_fragment_price_alert_all_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptFragmentPriceAlertAllListBinding bind(@NonNull View rootView) {
        // Explicit check despite the annotation, so a null root fails with a message naming
        // rootView instead of failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and the list are the same object; recycler and rootView end up as two fields
        // holding one reference.
        RecyclerView recycler = (RecyclerView) rootView;

        return new CptFragmentPriceAlertAllListBinding((RecyclerView) rootView, recycler
        );
    }

    @NonNull
    public RecyclerView getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
