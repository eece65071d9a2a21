/*
 * Declares the generated binding base of the main SDK screen. It has final fields for each view
 * reached by id, the two bound variables, and static factories that inflate the layout or bind an
 * existing view through the default binding component. ActivityShuftiProMainBindingImpl fills the
 * fields from its slot array and implements the setters, which store the variable and schedule a
 * rebind. The header and footer fields are bindings, not views, so their variables and pending
 * passes are driven through this binding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for R.layout.activity_shufti_pro_main: the screen's frame around the navigation host,
 * with the progress header and footer as included bindings, the loader, the update banner and
 * the test ids panel.
 */
public abstract class ActivityShuftiProMainBinding extends ViewDataBinding {
    /**
     * The root view itself, whose background takes its colour from AppColors.
     */
    @NonNull
    public final View rootContainer;
    @NonNull
    public final View bodyConstraintLayout;
    /**
     * This overlay is shown and hidden together with the loader web view and its two texts.
     */
    @NonNull
    public final View overlayLayout;
    @NonNull
    public final SpHeaderBinding progressBarLayout;
    @NonNull
    public final SpFooterBinding footerLayout;
    @NonNull
    public final WebView webViewLoader;
    @NonNull
    public final TextView tvLoadingTitle;
    @NonNull
    public final TextView tvLoadingDescription;
    @NonNull
    public final View sdkUpdateLayout;
    @NonNull
    public final MaterialCardView cardSdkUpdate;
    @NonNull
    public final TextView tvSdkUpdateTitle;
    @NonNull
    public final TextView tvSdkUpdateMessage;
    @NonNull
    public final ImageView ivDismissSdkDialog;
    @NonNull
    public final View btnTestIds;
    @NonNull
    public final View testIdsOverlay;
    @NonNull
    public final View testIdsCard;

    /**
     * Stored by the setters and read by the implementation when bindings run. A null view model
     * hides the loader.
     */
    public MainViewModel mViewModel;
    public AppColors mAppColors;

    public ActivityShuftiProMainBinding(Object _bindingComponent, View _root, View rootContainer,
            View bodyConstraintLayout, View overlayLayout, SpHeaderBinding progressBarLayout,
            SpFooterBinding footerLayout, WebView webViewLoader, TextView tvLoadingTitle,
            TextView tvLoadingDescription, View sdkUpdateLayout, MaterialCardView cardSdkUpdate,
            TextView tvSdkUpdateTitle, TextView tvSdkUpdateMessage, ImageView ivDismissSdkDialog,
            View btnTestIds, View testIdsOverlay, View testIdsCard) {
        // Two observed local fields: the loader's visibility and its message.
        super(_bindingComponent, _root, 2);
        this.rootContainer = rootContainer;
        this.bodyConstraintLayout = bodyConstraintLayout;
        this.overlayLayout = overlayLayout;
        this.progressBarLayout = progressBarLayout;
        this.footerLayout = footerLayout;
        this.webViewLoader = webViewLoader;
        this.tvLoadingTitle = tvLoadingTitle;
        this.tvLoadingDescription = tvLoadingDescription;
        this.sdkUpdateLayout = sdkUpdateLayout;
        this.cardSdkUpdate = cardSdkUpdate;
        this.tvSdkUpdateTitle = tvSdkUpdateTitle;
        this.tvSdkUpdateMessage = tvSdkUpdateMessage;
        this.ivDismissSdkDialog = ivDismissSdkDialog;
        this.btnTestIds = btnTestIds;
        this.testIdsOverlay = testIdsOverlay;
        this.testIdsCard = testIdsCard;
    }

    /** The loader shows while the view model's loader flag is set. */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Colours reach the root background and both included layouts. Null leaves the current colours
     * in place.
     */
    public abstract void setAppColors(@Nullable AppColors appColors);

    @NonNull
    public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because the binding mapper creates the implementation registered for this
        // layout id.
        return (ActivityShuftiProMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shufti_pro_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    public static ActivityShuftiProMainBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_shufti_pro_main rather than inflating a new
        // one.
        return (ActivityShuftiProMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_shufti_pro_main);
    }
}
