/*
 * Declares the view fields and variables of the EDD form layout frament_edd, together with the
 * static entry points that bind or inflate it. The constructor only stores the views it receives
 * and registers zero observed fields. The concrete subclass supplies those views from its slot
 * array and implements the abstract setters. Each bind or inflate overload without a component
 * forwards to the matching overload with DataBindingUtil.getDefaultComponent(), and the result is
 * cast to this type. The getters at the end return existing fields under other names and create
 * nothing.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FramentEddBinding extends ViewDataBinding {

    public final Button btnNext;
    public final ConstraintLayout layoutRoot;
    public final TextView tvBodyTitle;
    public final ConstraintLayout layoutQuestions;
    public final LinearLayout llQuestions;
    public final ConstraintLayout layoutEddForm;
    public final ScrollView scrollQuestions;
    public final Button btnSecondary;
    public final View eddBlurView;
    /**
     * colors and viewModel are public. The concrete setters write them and also mark them dirty,
     * but assigning a field directly sets no dirty bit and requests no rebind.
     */
    public AppColors colors;
    public MainViewModel viewModel;

    public FramentEddBinding(Object _bindingComponent, View _root, Button btnNext, ConstraintLayout layoutRoot, TextView tvBodyTitle, ConstraintLayout layoutQuestions, LinearLayout llQuestions, ConstraintLayout layoutEddForm, ScrollView scrollQuestions, Button btnSecondary, View eddBlurView) {
        // The 0 tells ViewDataBinding that this layout observes no fields, which fits
        // FramentEddBindingImpl.onFieldChange always returning false.
        super(_bindingComponent, _root, 0);
        this.btnNext = btnNext;
        this.layoutRoot = layoutRoot;
        this.tvBodyTitle = tvBodyTitle;
        this.layoutQuestions = layoutQuestions;
        this.llQuestions = llQuestions;
        this.layoutEddForm = layoutEddForm;
        this.scrollQuestions = scrollQuestions;
        this.btnSecondary = btnSecondary;
        this.eddBlurView = eddBlurView;
    }

    public abstract void bindEdd();

    public abstract void setColors(@Nullable AppColors colors);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Binds a view tree that is already inflated, using the default component.
     */
    public static FramentEddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    
    @Deprecated
    public static FramentEddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from frament_edd.
        return (FramentEddBinding) ViewDataBinding.bind(component, view, R.layout.frament_edd);
    }

    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FramentEddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_edd, root, attachToRoot, component);
    }

    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the tree is inflated detached and without parent layout
        // params.
        return (FramentEddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_edd, null, false, component);
    }

    // Names the screens use for these views.
    public Button getBtnTryAgain() {
        return btnNext;
    }
    public Button getSaveProgress() {
        return btnSecondary;
    }
    /**
     * layoutRoot is filled from slot 8 in the implementation, and getProgressLayout returns
     * eddBlurView from slot 7.
     */
    public ConstraintLayout getOverlayLayout() {
        return layoutRoot;
    }
    public View getProgressLayout() {
        return eddBlurView;
    }
    public LinearLayout getQuestionsContainer() {
        return llQuestions;
    }
    public TextView getTvPageTitle() {
        return tvBodyTitle;
    }
}
