/*
 * Gives direct access to the views of the phone or email dialog and carries three variables: the
 * colors, the view model and the progress switch. The getters and the two concrete setters only
 * read and write fields. setColors is left to the subclass, and the other setters request no
 * rebind, so the views change only when the caller updates them. inflate and bind work through the
 * library's default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

/** Binding for R.layout.sp_dialog_phone_email_instruction: the phone or email entry and the code boxes. */
public abstract class SpDialogPhoneEmailInstructionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etPhoneNumber;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.TextView countryCodeText;
    @NonNull
    public final android.widget.LinearLayout flexLayout;
    @NonNull
    public final android.view.View codeSelection;
    @NonNull
    public final android.widget.TextView tvResend;
    @NonNull
    public final android.widget.Button processedBtn;
    @NonNull
    public final android.widget.Button btnRetake;
    @NonNull
    public final android.widget.LinearLayout llVerify;
    @NonNull
    public final android.widget.TextView tvOtpMessage;
    @NonNull
    public final android.widget.TextView tvTimer;
    @NonNull
    public final android.widget.TextView tvError;
    @NonNull
    public final android.widget.ImageView crossIcon;
    public com.sp.shuftipro_sdk.models.AppColors mColors;

    /**
     * Each argument is stored in its same-named final field. The subclass passes them in this
     * order, so any change here must be matched there.
     */
    public SpDialogPhoneEmailInstructionBinding(Object _bindingComponent, View _root, android.widget.EditText etPhoneNumber, android.widget.EditText etEmail, android.widget.TextView countryCodeText, android.widget.LinearLayout flexLayout, android.view.View codeSelection, android.widget.TextView tvResend, android.widget.Button processedBtn, android.widget.Button btnRetake, android.widget.LinearLayout llVerify, android.widget.TextView tvOtpMessage, android.widget.TextView tvTimer, android.widget.TextView tvError, android.widget.ImageView crossIcon) {
        // 0 observable fields: no change notifications reach this binding.
        super(_bindingComponent, _root, 0);
        this.etPhoneNumber = etPhoneNumber;
        this.etEmail = etEmail;
        this.countryCodeText = countryCodeText;
        this.flexLayout = flexLayout;
        this.codeSelection = codeSelection;
        this.tvResend = tvResend;
        this.processedBtn = processedBtn;
        this.btnRetake = btnRetake;
        this.llVerify = llVerify;
        this.tvOtpMessage = tvOtpMessage;
        this.tvTimer = tvTimer;
        this.tvError = tvError;
        this.crossIcon = crossIcon;
    }

    public com.sp.shuftipro_sdk.models.AppColors getColors() {
        return mColors;
    }

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors);

    /**
     * Stored without a rebind; readers get exactly what was last set, including null.
     */
    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;
    /** True for the email instructions, which show the code's progress line. */
    public Boolean mIsProgressVisible;

    public com.sp.shuftipro_sdk.viewModels.MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Unlike setColors, this setter is not abstract and schedules no rebind, so on its own it has
     * no effect on the views.
     */
    public void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel) {
        mViewModel = viewModel;
    }

    public Boolean getIsProgressVisible() {
        return mIsProgressVisible;
    }

    /**
     * null stays null, so a reader that unboxes the value must handle that case.
     */
    public void setIsProgressVisible(@Nullable Boolean visible) {
        mIsProgressVisible = visible;
    }

    @NonNull
    public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is returned as this type with no cast, so the layout id must belong to this
        // binding class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sp_dialog_phone_email_instruction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static SpDialogPhoneEmailInstructionBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from sp_dialog_phone_email_instruction.
        return ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sp_dialog_phone_email_instruction);
    }
}
