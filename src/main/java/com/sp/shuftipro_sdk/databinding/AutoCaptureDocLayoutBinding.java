/*
 * Declares the generated binding base for the auto-capture document overlay. It has final fields
 * for the views found by id, four stored variables with getters, and static factories that inflate
 * the layout or bind an existing view. The setters are abstract and implemented in
 * AutoCaptureDocLayoutBindingImpl, which stores each value and requests a pass. No view reads the
 * variables, so code that needs one reads it back through its getter.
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

/** Binding for R.layout.auto_capture_doc_layout: the document frame over the camera preview, with its overlay, error banner, timer and flip animation. */
public abstract class AutoCaptureDocLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMain;
    /**
     * Found under the id overlay_layout. It is separate from the mOverlayView variable, which
     * callers set.
     */
    @NonNull
    public final android.view.View overlayView;
    /**
     * Found under the id tv_error, although it is the error container. The message itself goes in
     * errorText.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView spLottieFlipAnimation;
    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;
    /**
     * Nullable Boolean, so null (never set) is distinct from false.
     */
    public Boolean mIsProcessing;
    public Boolean mIsSocketOpen;
    public android.view.View mOverlayView;

    public AutoCaptureDocLayoutBinding(Object _bindingComponent, View _root, android.widget.FrameLayout flMain, android.view.View overlayView, androidx.constraintlayout.widget.ConstraintLayout errorLayout, android.widget.TextView errorText, android.widget.TextView timerText, com.airbnb.lottie.LottieAnimationView spLottieFlipAnimation) {
        // Zero observed fields: no LiveData or observable is watched, so nothing here changes on
        // its own.
        super(_bindingComponent, _root, 0);
        this.flMain = flMain;
        this.overlayView = overlayView;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.timerText = timerText;
        this.spLottieFlipAnimation = spLottieFlipAnimation;
    }

    public com.sp.shuftipro_sdk.viewModels.MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel);

    public Boolean getIsProcessing() {
        return mIsProcessing;
    }

    public abstract void setIsProcessing(@Nullable Boolean isProcessing);

    public Boolean getIsSocketOpen() {
        return mIsSocketOpen;
    }

    public abstract void setIsSocketOpen(@Nullable Boolean isSocketOpen);

    public android.view.View getOverlayView() {
        return mOverlayView;
    }

    public abstract void setOverlayView(@Nullable android.view.View overlayView);

    @NonNull
    public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No cast is needed here, because the generic return type of inflateInternal is inferred
        // from the declared result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.auto_capture_doc_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AutoCaptureDocLayoutBinding bind(@NonNull View view) {
        return ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.auto_capture_doc_layout);
    }
}
