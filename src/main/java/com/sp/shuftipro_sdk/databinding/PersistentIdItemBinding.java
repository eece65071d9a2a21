/*
 * Declares the binding for the persistent_id_item layout: four icons, six text views (three of
 * them the date of birth, document number and full name), a root ConstraintLayout and three
 * variables for a PersistentProfile, the AppColors and the MainViewModel. The static helpers
 * inflate or bind R.layout.persistent_id_item through the library's inflateInternal or bind and
 * cast the result. Subclasses supply the three setters and the binding pass. The overloads without
 * a component use DataBindingUtil's default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class PersistentIdItemBinding extends ViewDataBinding {

    /**
     * View fields are final and set once by the constructor; subclasses pass them in from the
     * mapped view array.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView dobText;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView documentNumberText;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView fullNameText;

    /**
     * The profile supplies the text for dobText, documentNumberText and fullNameText during a
     * binding pass.
     */
    public PersistentProfile mProfile;

    /**
     * The colors supply icon tints and text colors.
     */
    public AppColors mColors;

    /**
     * The view model's pendingList is handed to the phrase lookups for the label and value texts.
     */
    public MainViewModel mViewModel;

    public PersistentIdItemBinding(Object _bindingComponent, View _root,
                                   ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
                                   ImageView iconFourth, ConstraintLayout rootLayout, TextView labelFirst,
                                   TextView dobText, TextView labelSecond, TextView documentNumberText,
                                   TextView labelThird, TextView fullNameText) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.rootLayout = rootLayout;
        this.labelFirst = labelFirst;
        this.dobText = dobText;
        this.labelSecond = labelSecond;
        this.documentNumberText = documentNumberText;
        this.labelThird = labelThird;
        this.fullNameText = fullNameText;
    }

    /**
     * Each setter stores its value, which may be null, and requests a rebind; the subclass decides
     * which views each one refreshes.
     */
    public abstract void setProfile(@Nullable PersistentProfile profile);

    public abstract void setColors(@Nullable AppColors colors);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @NonNull
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot adds the inflated view to root when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the generated binding for this layout is this class.
        return (PersistentIdItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.persistent_id_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must place the root view.
        return (PersistentIdItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.persistent_id_item, null, false, component);
    }

    public static PersistentIdItemBinding bind(@NonNull View view) {
        // Wraps an already inflated persistent_id_item view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersistentIdItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PersistentIdItemBinding) ViewDataBinding.bind(component, view, R.layout.persistent_id_item);
    }
}
