/*
 * Exposes the explore icon and the root ConstraintLayout of the test_ids_item_see_documentation
 * layout, along with the static methods that inflate that layout or bind an existing view to it.
 * Unlike TestIdsItemBinding, this type declares no setColors. Colors reach an instance only
 * through setVariable with id 6, which the subclass handles by storing the value in mColors.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class TestIdsItemSeeDocumentationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExploreIcon;
    /**
     * Read only while bindings run; null gives the icon a tint of 0.
     */
    public AppColors mColors;
    @NonNull
    public final ConstraintLayout seeDocumentationLayout;

    /**
     * The 0 passed to super means no observable fields are watched.
     */
    public TestIdsItemSeeDocumentationBinding(Object _bindingComponent, View _root, ImageView ivExploreIcon, ConstraintLayout seeDocumentationLayout) {
        super(_bindingComponent, _root, 0);
        this.ivExploreIcon = ivExploreIcon;
        this.seeDocumentationLayout = seeDocumentationLayout;
    }

    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, then casts the binding created for this
        // layout.
        return (TestIdsItemSeeDocumentationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item_see_documentation, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TestIdsItemSeeDocumentationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item_see_documentation, root, attachToRoot, component);
    }

    public static TestIdsItemSeeDocumentationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestIdsItemSeeDocumentationBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the given component in place of the default one that bind(View) passes.
        return (TestIdsItemSeeDocumentationBinding) ViewDataBinding.bind(component, view, R.layout.test_ids_item_see_documentation);
    }
}
