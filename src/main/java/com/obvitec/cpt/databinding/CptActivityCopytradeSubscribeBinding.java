/*
 * Wraps the cpt_activity_copytrade_subscribe layout and gives typed, non-null references to its
 * root LinearLayout and eight child views. Callers either use an inflate overload, which inflates
 * the layout and passes the new root to bind, or call bind directly on a root they inflated
 * themselves. bind looks up each child by ID in a fixed order. It builds the binding only when all
 * of them are present; otherwise it throws, naming the first missing ID. The fields are final, so
 * the references stay fixed for the binding's lifetime.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.KycStepIndicatorView;

public final class CptActivityCopytradeSubscribeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up from R.id.iv_back, an ID the create-signal binding also uses for its back button.
     */
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView miniKpi;

    @NonNull
    public final TextView miniName;

    @NonNull
    public final TextView miniSub;

    @NonNull
    public final FrameLayout subscribeContainer;

    @NonNull
    public final ShapeLinearLayout miniSignalLayout;

    /**
     * Taken from R.id.step_indicator, so that view must be a KycStepIndicatorView or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final KycStepIndicatorView stepIndicator;

    @NonNull
    public final Toolbar titleToolbar;

    public CptActivityCopytradeSubscribeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout subscribeContainer,
            @NonNull AppCompatImageView backButton, @NonNull ShapeLinearLayout miniSignalLayout,
            @NonNull KycStepIndicatorView stepIndicator, @NonNull Toolbar titleToolbar,
            @NonNull TextView miniKpi, @NonNull TextView miniName, @NonNull TextView miniSub) {
        this.rootView = rootView;
        this.subscribeContainer = subscribeContainer;
        this.backButton = backButton;
        this.miniSignalLayout = miniSignalLayout;
        this.stepIndicator = stepIndicator;
        this.titleToolbar = titleToolbar;
        this.miniKpi = miniKpi;
        this.miniName = miniName;
        this.miniSub = miniSub;
    }

    /**
     * Returns the same object as getRoot but typed as LinearLayout, so callers need no cast.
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
    public static CptActivityCopytradeSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityCopytradeSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent is only used by LayoutInflater to build
        // matching layout params. Attaching is done by hand on the next line, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_activity_copytrade_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityCopytradeSubscribeBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. When a lookup returns null, the
        // nesting falls through and the message below names exactly that ID; for example, if
        // tv_mini_kpi is absent, id is R.id.tv_mini_kpi at the throw.
        int id = R.id.fl_subscribe_container;
        FrameLayout subscribeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,
                R.id.fl_subscribe_container);
        if (subscribeContainer != null) {
            id = R.id.iv_back;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.iv_back);
            if (backButton != null) {
                id = R.id.ll_signal_mini;
                ShapeLinearLayout miniSignalLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView,
                        R.id.ll_signal_mini);
                if (miniSignalLayout != null) {
                    id = R.id.step_indicator;
                    KycStepIndicatorView stepIndicator = (KycStepIndicatorView) ViewBindings.findChildViewById(
                            rootView, R.id.step_indicator);
                    if (stepIndicator != null) {
                        id = R.id.tb_title;
                        Toolbar titleToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.tb_title);
                        if (titleToolbar != null) {
                            id = R.id.tv_mini_kpi;
                            TextView miniKpi = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mini_kpi);
                            if (miniKpi != null) {
                                id = R.id.tv_mini_name;
                                TextView miniName = (TextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tv_mini_name);
                                if (miniName != null) {
                                    id = R.id.tv_mini_sub;
                                    TextView miniSub = (TextView) ViewBindings.findChildViewById(rootView,
                                            R.id.tv_mini_sub);
                                    if (miniSub != null) {
                                        // Casting rootView requires the layout's root to be a
                                        // LinearLayout; any other type throws ClassCastException
                                        // here.
                                        return new CptActivityCopytradeSubscribeBinding((LinearLayout) rootView,
                                                subscribeContainer, backButton, miniSignalLayout, stepIndicator,
                                                titleToolbar, miniKpi, miniName, miniSub);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
