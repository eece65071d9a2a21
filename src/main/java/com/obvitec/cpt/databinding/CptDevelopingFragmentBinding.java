/*
 * Holds the root of the developing-fragment layout, a LinearLayout with no looked-up children,
 * behind the ViewBinding interface. Both inflate overloads build the view tree and pass it to
 * bind, which null-checks and casts the root.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

/**
 * View binding for the corresponding layout file.
 */
public final class CptDevelopingFragmentBinding implements ViewBinding {

    @NonNull
    public static CptDevelopingFragmentBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptDevelopingFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout parameters, and attaching is left to
        // the flag below. A true flag with a null parent therefore throws NullPointerException at
        // addView.
        View root = layoutInflater.inflate(R.layout.cpt_developing_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final LinearLayout rootView;

    public CptDevelopingFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }


    @NonNull
    public static CptDevelopingFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new CptDevelopingFragmentBinding((LinearLayout) rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
