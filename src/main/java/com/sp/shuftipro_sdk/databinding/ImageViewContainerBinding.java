/*
 * Declares the views of the image_view_container layout, which are a rounded image, an icon, a
 * linear container and a label, plus an AppColors variable that implementations set through the
 * abstract setColors. The constructor stores the views and registers zero observed fields. The
 * static bind and inflate overloads call ViewDataBinding with R.layout.image_view_container and
 * cast the result to this type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class ImageViewContainerBinding extends ViewDataBinding {

    public final RoundedImageView imageView;
    public final ImageView ivIcon;
    public final LinearLayout container;
    public final TextView tvLabel;
    public AppColors colors;

    public ImageViewContainerBinding(Object _bindingComponent, View _root, RoundedImageView imageView, ImageView ivIcon, LinearLayout container, TextView tvLabel) {
        // The 0 means this binding registers no observed fields.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.ivIcon = ivIcon;
        this.container = container;
        this.tvLabel = tvLabel;
    }

    public abstract void setColors(@Nullable AppColors colors);

    /**
     * Binds a view tree that is already inflated, using the default component.
     */
    public static ImageViewContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    
    @Deprecated
    public static ImageViewContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from image_view_container.
        return (ImageViewContainerBinding) ViewDataBinding.bind(component, view, R.layout.image_view_container);
    }

    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ImageViewContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_view_container, root, attachToRoot, component);
    }

    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller must add the root view to a
        // container itself.
        return (ImageViewContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_view_container, null, false, component);
    }
}
