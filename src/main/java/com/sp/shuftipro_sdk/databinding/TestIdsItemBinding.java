/*
 * Declares the typed view handles for the test_ids_item layout and the static methods that inflate
 * that layout or attach to a view already inflated from it. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.test_ids_item, and the
 * result is cast to this abstract type. The concrete subclass fills the final fields and applies
 * the colors. Callers get an instance here, then pass an AppColors through setColors, and the
 * views are recolored on the next scheduled rebind, not inside the setter.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Abstract so the subclass can supply setColors; the view fields are public and final, so each
 * view reference stays fixed for the life of the binding.
 */
public abstract class TestIdsItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout exploreDocumentationLayout;
    @NonNull
    public final FrameLayout flSingle2;
    @NonNull
    public final FrameLayout flSingleFace2;
    @NonNull
    public final ImageView ivIdIcon;
    @NonNull
    public final RoundedImageView ivFace;
    @NonNull
    public final RoundedImageView ivId1;
    @NonNull
    public final RoundedImageView ivId2;
    @NonNull
    public final RoundedImageView ivSingleId;
    @NonNull
    public final ConstraintLayout layoutTestIdAuthority;
    /**
     * Holds the last AppColors passed to setColors and may be null; it is read when bindings run,
     * not when it is set.
     */
    public AppColors mColors;
    @NonNull
    public final ConstraintLayout testIdCardOne;
    @NonNull
    public final ConstraintLayout testIdCardThree;
    @NonNull
    public final ConstraintLayout testIdCardTwo;
    @NonNull
    public final TextView tvDriverLicense;
    @NonNull
    public final TextView tvExploreDocumentation;
    @NonNull
    public final TextView tvNeedMoreOption;
    @NonNull
    public final TextView tvPassport;
    @NonNull
    public final TextView tvPrivacyPolicy;

    /**
     * The parameter order differs from the field order, and the subclass passes mapped views by
     * position, so reordering these parameters changes which view ends up in which field. The 0
     * passed to super means no observable fields are tracked, so changes inside an AppColors that
     * is already set are not watched.
     */
    public TestIdsItemBinding(Object _bindingComponent, View _root, ConstraintLayout testIdCardOne, ConstraintLayout exploreDocumentationLayout, ConstraintLayout testIdCardTwo, FrameLayout flSingle2, ConstraintLayout testIdCardThree, FrameLayout flSingleFace2, ImageView ivIdIcon, RoundedImageView ivFace, RoundedImageView ivId1, RoundedImageView ivId2, RoundedImageView ivSingleId, ConstraintLayout layoutTestIdAuthority, TextView tvDriverLicense, TextView tvExploreDocumentation, TextView tvNeedMoreOption, TextView tvPassport, TextView tvPrivacyPolicy) {
        super(_bindingComponent, _root, 0);
        this.exploreDocumentationLayout = exploreDocumentationLayout;
        this.flSingle2 = flSingle2;
        this.flSingleFace2 = flSingleFace2;
        this.testIdCardOne = testIdCardOne;
        this.testIdCardThree = testIdCardThree;
        this.testIdCardTwo = testIdCardTwo;
        this.ivIdIcon = ivIdIcon;
        this.ivFace = ivFace;
        this.ivId1 = ivId1;
        this.ivId2 = ivId2;
        this.ivSingleId = ivSingleId;
        this.layoutTestIdAuthority = layoutTestIdAuthority;
        this.tvDriverLicense = tvDriverLicense;
        this.tvExploreDocumentation = tvExploreDocumentation;
        this.tvNeedMoreOption = tvNeedMoreOption;
        this.tvPassport = tvPassport;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    /**
     * Null is accepted; the subclass then paints each color it reads as 0.
     */
    public abstract void setColors(@Nullable AppColors Colors);

    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no parent layout params are applied and the root is not attached.
        return (TestIdsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TestIdsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from test_ids_item, using the default binding component.
     */
    public static TestIdsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestIdsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TestIdsItemBinding) ViewDataBinding.bind(component, view, R.layout.test_ids_item);
    }
}
