/*
 * Binds the splash_activity layout to final fields: a FrameLayout root with a slanted text view, a
 * name text view and a Lottie animation view. Each inflate overload passes the new root to bind.
 * bind requires all three children in the order debug, name, animation, and otherwise throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.widget.view.SlantedTextView;
import com.obvitec.cpt.R;

public final class SplashActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SlantedTextView debugView;

    @NonNull
    public final AppCompatTextView nameView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Fields are set once here and never reassigned, so the binding always refers to the views it
     * was built with.
     */
    public SplashActivityBinding(@NonNull FrameLayout rootView,
            @NonNull SlantedTextView debugView, @NonNull AppCompatTextView nameView,
            @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.debugView = debugView;
        this.nameView = nameView;
        this.lottieView = lottieView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the FrameLayout root itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.splash_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the debug view is absent, the remaining two lookups are skipped, so the error
            // names only this id even when others are missing too.
            id = R.id.iv_splash_debug;
            SlantedTextView debugView = ViewBindings.findChildViewById(rootView, id);
            if (debugView == null) {
                break missingId;
            }

            id = R.id.iv_splash_name;
            AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.lav_splash_lottie;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new SplashActivityBinding((FrameLayout) rootView, debugView, nameView, lottieView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
