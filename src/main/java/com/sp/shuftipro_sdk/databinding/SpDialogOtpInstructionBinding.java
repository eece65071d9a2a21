/*
 * Exposes the title, message, close icon and OK button of the code-instruction dialog, plus the
 * colors variable, which the subclass stores and flags for rebinding. The inflate and bind methods
 * create the binding through the library's default component. The one-argument inflate builds a
 * view that has no parent.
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

/** Binding for R.layout.sp_dialog_otp_instruction: what to do with the code sent to the user. */
public abstract class SpDialogOtpInstructionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.ImageView ivCrossBtn;
    @NonNull
    public final android.widget.Button btnOk;
    /**
     * Read through getColors and written only by the subclass's setColors.
     */
    public com.sp.shuftipro_sdk.models.AppColors mColors;

    public SpDialogOtpInstructionBinding(Object _bindingComponent, View _root, android.widget.TextView titleText, android.widget.TextView messageText, android.widget.ImageView ivCrossBtn, android.widget.Button btnOk) {
        // 0 observable fields: the views change only when code calls the setters or works with the
        // views directly.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
        this.ivCrossBtn = ivCrossBtn;
        this.btnOk = btnOk;
    }

    public com.sp.shuftipro_sdk.models.AppColors getColors() {
        return mColors;
    }

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors);

    @NonNull
    public static SpDialogOtpInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // There is no cast, so the result is returned as this type; the layout id must belong to
        // this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sp_dialog_otp_instruction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpDialogOtpInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    public static SpDialogOtpInstructionBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from sp_dialog_otp_instruction.
        return ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sp_dialog_otp_instruction);
    }
}
