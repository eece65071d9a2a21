/*
 * Declares the typed binding for a two-button dialog layout. It holds the title, message and both
 * buttons as final fields, plus one colours variable whose abstract setter the concrete subclass
 * turns into styling on the next pass. inflate and bind go through DataBindingUtil and cast the
 * result to this type.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

/** Binding for R.layout.dialogbox_sp_core: a title, a message and two buttons. */
public abstract class DialogboxSpCoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final Button btnPositive;
    @NonNull
    public final Button btnNegative;

    /**
     * Stays null until setAppColors runs, and the subclass styles nothing while it is null.
     */
    public AppColors mAppColors;

    public DialogboxSpCoreBinding(Object _bindingComponent, View _root, TextView tvTitle,
            TextView tvMessage, Button btnPositive, Button btnNegative) {
        // No observable fields are tracked, so only the colours setter or an invalidation triggers
        // a rebind.
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
    }

    /** Colours the texts and the two buttons on the next rebind. */
    public abstract void setAppColors(@Nullable AppColors appColors);

    @NonNull
    public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated dialog view is added to root at once.
        return (DialogboxSpCoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogbox_sp_core, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogboxSpCoreBinding bind(@NonNull View view) {
        return (DialogboxSpCoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialogbox_sp_core);
    }
}
