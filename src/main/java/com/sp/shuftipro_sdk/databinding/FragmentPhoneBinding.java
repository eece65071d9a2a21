/*
 * Declares the views and variables of the phone and email entry layout, plus the factory methods
 * that inflate or bind it; the concrete subclass supplies the setters and the binding logic. The
 * constructor only stores view references handed in by the subclass, which casts them from its
 * mapped array. A second set of accessors gives the screen's own names to the same views. Its
 * is-prefixed setters route to the abstract setters, so a value set through either path marks the
 * binding dirty in the same way. Every inflate and bind overload resolves to fragment_phone and
 * uses the default DataBindingComponent unless one is passed.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentPhoneBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ConstraintLayout phoneContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final LinearLayout resendContainer;

    @NonNull
    public final LinearLayout primaryActionContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout emailContainer;

    @NonNull
    public final Button resendButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView hintSubText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView secondaryText;
    /**
     * These fields hold the last value given to the matching setter and are read once per binding
     * pass, where a null Boolean counts as false. Writing them directly sets no dirty bit and
     * requests no rebind, so the subclass will not pick up the change; use the setters instead.
     */
    public Boolean mIsSecondaryVisible;
    public MainViewModel mViewModel;
    public Boolean mIsProgressVisible;
    public Boolean mIsEmailMode;
    public Boolean mIsPhoneMode;
    public AppColors mColors;
    public FragmentPhoneBinding(Object _bindingComponent, View _root
        , Button primaryButton, Button secondaryButton, ConstraintLayout phoneContainer
        , LinearLayout contentLayout, TextView subtitleText, EditText phoneInput, EditText emailInput
        , TextView countryLabel, FlexboxLayout flexLayout, ImageView logo, ImageView icon1
        , ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5
        , LinearLayout optionContainer, LinearLayout resendContainer, LinearLayout primaryActionContainer
        , ConstraintLayout rootLayout, ConstraintLayout emailContainer, Button resendButton
        , ProgressBar progressBar, TextView titleText, TextView headingText, TextView hintText
        , TextView hintSubText, TextView footerText, TextView helperText, TextView actionText
        , TextView secondaryText) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
        // onFieldChange returning false in the subclass.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.phoneContainer = phoneContainer;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.countryLabel = countryLabel;
        this.flexLayout = flexLayout;
        this.logo = logo;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.optionContainer = optionContainer;
        this.resendContainer = resendContainer;
        this.primaryActionContainer = primaryActionContainer;
        this.rootLayout = rootLayout;
        this.emailContainer = emailContainer;
        this.resendButton = resendButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.headingText = headingText;
        this.hintText = hintText;
        this.hintSubText = hintSubText;
        this.footerText = footerText;
        this.helperText = helperText;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
    }

    /**
     * The subclass implements each setter: it stores the value, ORs its own dirty bit under the
     * lock and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setProgressVisible(@Nullable Boolean progressVisible);

    public abstract void setSecondaryVisible(@Nullable Boolean secondaryVisible);

    public abstract void setEmailMode(@Nullable Boolean emailMode);

    public abstract void setPhoneMode(@Nullable Boolean phoneMode);

    public abstract void setColors(@Nullable AppColors colors);

    // Names the phone screen uses for these views and variables.
    public EditText getEtPhoneNumber() { return phoneInput; }
    public EditText getEtEmail() { return emailInput; }
    public TextView getCountryCodeText() { return countryLabel; }
    /**
     * contentLayout, countryLabel and flexLayout have ids but no bound expression, so the binding
     * pass never recolors or hides them.
     */
    public LinearLayout getCodeSelection() { return contentLayout; }
    public Button getTvResend() { return resendButton; }
    public Button getProcessedBtn() { return primaryButton; }
    public Button getBtnRetake() { return secondaryButton; }
    public LinearLayout getLlVerify() { return primaryActionContainer; }
    public TextView getTvOtpMessage() { return subtitleText; }
    public TextView getTvTimer() { return footerText; }
    /**
     * secondaryText is shown or hidden by mIsSecondaryVisible, which getIsErrorVisible and
     * setIsErrorVisible reach under another name.
     */
    public TextView getTvError() { return secondaryText; }

    public MainViewModel getViewModel() { return mViewModel; }
    public AppColors getColors() { return mColors; }
    public Boolean getIsEmailMode() { return mIsEmailMode; }
    /**
     * Delegates, so the dirty bit and rebind request happen in the subclass; assigning
     * mIsEmailMode directly would skip both.
     */
    public void setIsEmailMode(Boolean emailMode) { setEmailMode(emailMode); }
    public Boolean getIsErrorVisible() { return mIsSecondaryVisible; }
    public void setIsErrorVisible(Boolean visible) { setSecondaryVisible(visible); }
    /** The contact form (emailContainer) shows while this is true, the code form otherwise. */
    public Boolean getIsInputFormVisible() { return mIsPhoneMode; }
    /**
     * Delegates to setPhoneMode, so the change is applied at the next binding pass; a null value
     * counts as false there.
     */
    public void setIsInputFormVisible(Boolean visible) { setPhoneMode(visible); }
    /** True once every code box holds a digit. */
    public Boolean mIsOtpComplete;
    /**
     * Unlike the other accessor pairs, this one only stores the value: no view is bound to it and
     * no rebind is requested.
     */
    public Boolean getIsOtpComplete() { return mIsOtpComplete; }
    public void setIsOtpComplete(Boolean complete) { mIsOtpComplete = complete; }
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The remaining overloads all end in
        // inflateInternal with fragment_phone.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root is not attached to any
        // view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone, root, attachToRoot, bindingComponent);
    }
    public static FragmentPhoneBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast in the next overload assumes the view
        // came from fragment_phone.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPhoneBinding)bind(bindingComponent, view, R.layout.fragment_phone);
    }
}
