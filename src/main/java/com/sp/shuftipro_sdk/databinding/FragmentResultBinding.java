/*
 * Gives typed access to the views of the fragment_result layout and declares its three bindable
 * variables. It also supplies static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_result layout id. The concrete subclass those calls
 * return fills every final view field through the constructor. Callers then pass the result view
 * model, main view model and colors through the abstract setters, and the subclass turns each call
 * into a scheduled rebind.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;
import com.sp.shuftipro_sdk.viewModels.ResultViewModel;

/**
 * Holds no binding logic of its own. FragmentResultBindingImpl implements the three setters and
 * the view updates they trigger.
 */
public abstract class FragmentResultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutResult;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final ConstraintLayout layoutBody;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutBackground;

    @NonNull
    public final ConstraintLayout layoutFooter;

    /**
     * Holds the binding object of the included decline_reasons_layout, not a plain view, so the
     * views and variables inside the include are reached through it.
     */
    @NonNull
    public final DeclineReasonsLayoutBinding declineReasonsLayout;

    @NonNull
    public final ConstraintLayout layoutDetails;

    @NonNull
    public final TextView textLink;

    @NonNull
    public final TextView textSubtitle1;

    @NonNull
    public final TextView textSubtitle2;

    @NonNull
    public final TextView textTitle1;

    @NonNull
    public final TextView textTitle2;

    @NonNull
    public final TextView textBody;

    @NonNull
    public final TextView textNote;

    @NonNull
    public final TextView textStatus1;

    @NonNull
    public final TextView textStatus2;

    @NonNull
    public final ConstraintLayout layoutContainer;

    /**
     * Five WebViews are exposed. The implementation loads the failed icon into main, secondary and
     * tertiary, the pending icon into webViewPending and the success icon into webViewVerified.
     */
    @NonNull
    public final WebView webViewMain;

    @NonNull
    public final WebView webViewSecondary;

    @NonNull
    public final WebView webViewTertiary;

    @NonNull
    public final WebView webViewPending;

    @NonNull
    public final WebView webViewVerified;

    /**
     * Holds the last value given to setResultViewModel and is read once per binding pass. When it
     * is null, the icon LiveData registrations are dropped and null icons are bound.
     */
    public ResultViewModel mResultViewModel;

    /**
     * Holds the last value given to setMainViewModel. It supplies result text, custom text, the
     * status flag and pendingList to each binding pass.
     */
    public MainViewModel mMainViewModel;

    /**
     * Holds the last value given to setColors. When it is null, every color pushed to the views is
     * 0.
     */
    public AppColors mColors;

    public FragmentResultBinding(Object _bindingComponent, View _root
            , ConstraintLayout layoutResult, Button buttonPrimary, ConstraintLayout layoutBody
            , ConstraintLayout layoutHeader, ConstraintLayout layoutBackground
            , ConstraintLayout layoutFooter, DeclineReasonsLayoutBinding declineReasonsLayout
            , ConstraintLayout layoutDetails, TextView textLink, TextView textSubtitle1
            , TextView textSubtitle2, TextView textTitle1, TextView textTitle2, TextView textBody
            , TextView textNote, TextView textStatus1, TextView textStatus2
            , ConstraintLayout layoutContainer, WebView webViewMain, WebView webViewSecondary
            , WebView webViewTertiary, WebView webViewPending, WebView webViewVerified) {
        // The 7 is the number of observable local fields the base class tracks. It matches ids 0
        // to 6 handled by the implementation's onFieldChange.
        super(_bindingComponent, _root, 7);
        this.layoutResult = layoutResult;
        this.buttonPrimary = buttonPrimary;
        this.layoutBody = layoutBody;
        this.layoutHeader = layoutHeader;
        this.layoutBackground = layoutBackground;
        this.layoutFooter = layoutFooter;
        this.declineReasonsLayout = declineReasonsLayout;
        this.layoutDetails = layoutDetails;
        this.textLink = textLink;
        this.textSubtitle1 = textSubtitle1;
        this.textSubtitle2 = textSubtitle2;
        this.textTitle1 = textTitle1;
        this.textTitle2 = textTitle2;
        this.textBody = textBody;
        this.textNote = textNote;
        this.textStatus1 = textStatus1;
        this.textStatus2 = textStatus2;
        this.layoutContainer = layoutContainer;
        this.webViewMain = webViewMain;
        this.webViewSecondary = webViewSecondary;
        this.webViewTertiary = webViewTertiary;
        this.webViewPending = webViewPending;
        this.webViewVerified = webViewVerified;
    }

    /**
     * Each implementation stores the value, sets its dirty bit and requests a rebind. The views
     * therefore change on the next binding pass, not during the call.
     */
    public abstract void setResultViewModel(@Nullable ResultViewModel resultViewModel);
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
    public abstract void setColors(@Nullable AppColors colors);

    /**
     * Inflates with no parent, so the returned root is not attached to anything. Uses the default
     * binding component.
     */
    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the parent and attachToRoot through to inflation, with the same meaning they have for
     * LayoutInflater.
     */
    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null. The object returned for the fragment_result layout id is cast to
     * this type.
     */
    @NonNull
    @Deprecated
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentResultBinding) ViewDataBinding.inflateInternal(inflater, com.sp.shuftipro_sdk.R.layout.fragment_result, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentResultBinding) ViewDataBinding.inflateInternal(inflater, com.sp.shuftipro_sdk.R.layout.fragment_result, null, false, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from fragment_result, using the
     * default binding component.
     */
    public static FragmentResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentResultBinding) ViewDataBinding.bind(component, view, com.sp.shuftipro_sdk.R.layout.fragment_result);
    }
}
