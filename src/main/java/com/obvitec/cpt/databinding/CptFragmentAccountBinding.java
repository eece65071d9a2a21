/*
 * Binds the account fragment layout to its root LinearLayout and one RecyclerView. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, then call bind. bind
 * throws, naming the id, if the list is not found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptFragmentAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView accountRecycler;

    @NonNull
    public static CptFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, which bind casts, is the returned view.
        View root = inflater.inflate(R.layout.cpt_fragment_account, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    public CptFragmentAccountBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView accountRecycler) {
        this.rootLayout = rootLayout;
        this.accountRecycler = accountRecycler;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, returned as View for the ViewBinding interface.
        return rootLayout;
    }

    @NonNull
    public static CptFragmentAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.account_recycler;
            // The only lookup; a null result breaks out, so id is always account_recycler in the
            // error message.
            RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
            if (accountRecycler == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new CptFragmentAccountBinding((LinearLayout) rootView, accountRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
