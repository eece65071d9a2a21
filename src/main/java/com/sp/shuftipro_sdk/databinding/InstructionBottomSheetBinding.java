/*
 * Declares what the bottom sheet's binding holds: the close icon, the embedded instruction content
 * binding, and the variables a screen sets before the sheet is shown. Those variables are six
 * flags, the view model and the colors. Getters read the stored fields.
 * InstructionBottomSheetBindingImpl implements the abstract setters: each one stores its value and
 * schedules a rebind that passes the flags down to the content as group visibility. inflate and
 * bind create instances through the library's default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for R.layout.instruction_bottom_sheet: the close button and the instruction content,
 * whose groups follow the six flags (1 address, 2 document types, 3 guidelines, 4 consent,
 * 5 document, 6 face).
 */
public abstract class InstructionBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCross;
    /**
     * Nullable because the included layout may not be present. The subclass checks for null before
     * each use.
     */
    @Nullable
    public final InstructionContentLayoutBinding content;

    /**
     * Nullable Boolean. The subclass unboxes null to false, so a flag that was never set hides its
     * group.
     */
    public Boolean mFlag1;
    public Boolean mFlag2;
    public Boolean mFlag3;
    public Boolean mFlag4;
    public Boolean mFlag5;
    public Boolean mFlag6;
    /**
     * Forwarded as is to the content binding on every rebind.
     */
    public MainViewModel mViewModel;
    public AppColors mColors;

    public InstructionBottomSheetBinding(Object _bindingComponent, View _root, ImageView ivCross,
            InstructionContentLayoutBinding content) {
        // 0 local observable fields: no variable here is watched for changes, so updates arrive
        // only through the setters.
        super(_bindingComponent, _root, 0);
        this.ivCross = ivCross;
        this.content = content;
    }

    public Boolean getFlag1() {
        return mFlag1;
    }

    public Boolean getFlag2() {
        return mFlag2;
    }

    public Boolean getFlag3() {
        return mFlag3;
    }

    public Boolean getFlag4() {
        return mFlag4;
    }

    public Boolean getFlag5() {
        return mFlag5;
    }

    public Boolean getFlag6() {
        return mFlag6;
    }

    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public AppColors getColors() {
        return mColors;
    }

    public abstract void setFlag1(@Nullable Boolean flag1);

    public abstract void setFlag2(@Nullable Boolean flag2);

    public abstract void setFlag3(@Nullable Boolean flag3);

    public abstract void setFlag4(@Nullable Boolean flag4);

    public abstract void setFlag5(@Nullable Boolean flag5);

    public abstract void setFlag6(@Nullable Boolean flag6);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setColors(@Nullable AppColors colors);

    @NonNull
    public static InstructionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return (InstructionBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instruction_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InstructionBottomSheetBinding bind(@NonNull View view) {
        // Expects a view inflated from instruction_bottom_sheet. The layout id lets the library
        // choose the binding class.
        return (InstructionBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.instruction_bottom_sheet);
    }
}
