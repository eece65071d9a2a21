/*
 * Binds the cpt_activity_create_signal layout, giving a LinearLayout root plus a FrameLayout
 * container, a back image, a KycStepIndicatorView and a Toolbar. inflate creates the root and
 * hands it to bind. bind looks up the four children in turn and either returns the binding or
 * throws, naming the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.KycStepIndicatorView;

public final class CptActivityCreateSignalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout createContainer;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Bound from R.id.step_track, whereas the copytrade-subscribe binding reads its indicator from
     * R.id.step_indicator.
     */
    @NonNull
    public final KycStepIndicatorView stepTrack;

    @NonNull
    public final Toolbar titleToolbar;

    public CptActivityCreateSignalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout createContainer,
            @NonNull AppCompatImageView backButton, @NonNull KycStepIndicatorView stepTrack,
            @NonNull Toolbar titleToolbar) {
        this.rootView = rootView;
        this.createContainer = createContainer;
        this.backButton = backButton;
        this.stepTrack = stepTrack;
        this.titleToolbar = titleToolbar;
    }

    /**
     * Same instance as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityCreateSignalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityCreateSignalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params. When attachToParent is
        // true, the add below needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_activity_create_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityCreateSignalBinding bind(@NonNull View rootView) {
        // id tracks the current lookup; for example, if step_track is absent, fl_create_container
        // and iv_back are found first and the error names step_track.
        int id = R.id.fl_create_container;
        FrameLayout createContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,
                R.id.fl_create_container);
        if (createContainer != null) {
            id = R.id.iv_back;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.iv_back);
            if (backButton != null) {
                id = R.id.step_track;
                KycStepIndicatorView stepTrack = (KycStepIndicatorView) ViewBindings.findChildViewById(rootView,
                        R.id.step_track);
                if (stepTrack != null) {
                    id = R.id.tb_title;
                    Toolbar titleToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tb_title);
                    if (titleToolbar != null) {
                        // All four children were found; the root cast needs a LinearLayout.
                        return new CptActivityCreateSignalBinding((LinearLayout) rootView, createContainer,
                                backButton, stepTrack, titleToolbar);
                    }
                }
            }
        }
        // Reached only after a failed lookup, and later IDs are skipped.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
