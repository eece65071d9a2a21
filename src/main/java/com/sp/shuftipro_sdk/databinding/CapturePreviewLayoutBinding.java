/*
 * Declares the typed binding for the capture preview layout and adds alias accessors, so screens
 * can reach its twelve views under several names. The three data-binding variables (view model,
 * decline flag, colours) go through abstract setters that the concrete subclass implements. Two
 * more states, preview visibility and loading, live only in this class and change views as soon as
 * they are set. The aliases forward to the same fields or setters, so any name reads and writes
 * the same state.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for R.layout.capture_preview_layout: the captured images in a pager with dots, a title
 * and subtitle, and the submit and retake buttons with a waiting state. The screens also reach
 * the views by the names they use (btnContinue, btnRetake, tvPreviewDocText, ...) and drive the
 * preview's visibility and loading state.
 */
public abstract class CapturePreviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button submitWaitBtn;
    @NonNull
    public final LinearLayout submitWaitLayout;
    @NonNull
    public final ProgressBar submitWaitProgress;
    @NonNull
    public final TextView submittingText;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView viewPager;

    public MainViewModel mViewModel;
    public Boolean mDeclineVisible;
    public AppColors mColors;
    /**
     * Both flags start false and change only through their setters, which turn null into false. As
     * a result the getters never return null.
     */
    private Boolean previewVisible = false;
    private Boolean loading = false;

    public CapturePreviewLayoutBinding(Object _bindingComponent, View _root, Button submitButton,
            Button submitWaitBtn, LinearLayout submitWaitLayout, ProgressBar submitWaitProgress,
            TextView submittingText, ConstraintLayout containerLayout, LinearLayout dotsLayout,
            ConstraintLayout rootLayout, View separatorView, TextView subTitleText, TextView titleText,
            RecyclerView viewPager) {
        // No observable fields are tracked. The visibility and loading setters below touch views
        // directly rather than through a rebind.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.submitWaitBtn = submitWaitBtn;
        this.submitWaitLayout = submitWaitLayout;
        this.submitWaitProgress = submitWaitProgress;
        this.submittingText = submittingText;
        this.containerLayout = containerLayout;
        this.dotsLayout = dotsLayout;
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setDeclineVisible(@Nullable Boolean declineVisible);

    public abstract void setColors(@Nullable AppColors colors);

    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public AppColors getColors() {
        return mColors;
    }

    public AppColors getAppColors() {
        return mColors;
    }

    /**
     * Goes through the abstract setColors, so the subclass's store-and-rebind logic runs whichever
     * name is used.
     */
    public void setAppColors(@Nullable AppColors colors) {
        setColors(colors);
    }

    /** Continue sends the capture on; it is the submit button. */
    public Button getBtnContinue() {
        return submitButton;
    }

    /** Retake (also called retry) is the second button of the waiting row. */
    public Button getBtnRetake() {
        return submitWaitBtn;
    }

    /**
     * This is the same button as getBtnRetake and getBackButton. A click listener set through one
     * name replaces a listener set through either of the others.
     */
    public Button getBtnRetry() {
        return submitWaitBtn;
    }

    /**
     * Returns the submit button again, like getBtnContinue, so upload and continue share one
     * button and one listener.
     */
    public Button getBtnUpload() {
        return submitButton;
    }

    /** Going back from the preview is the same as retaking. */
    public Button getBackButton() {
        return submitWaitBtn;
    }

    public TextView getTvPreviewDocText() {
        return titleText;
    }

    public TextView getPreviewDocLabel() {
        return subTitleText;
    }

    /**
     * getPreviewDocLabel and getPreviewDocHint return the same TextView, so text set through one
     * overwrites text set through the other.
     */
    public TextView getPreviewDocHint() {
        return subTitleText;
    }

    public ProgressBar getPreviewLoader() {
        return submitWaitProgress;
    }

    public Boolean isPreviewVisible() {
        return previewVisible;
    }

    /** Shows or hides the whole preview. */
    public void setPreviewVisible(@Nullable Boolean visible) {
        // Null counts as hidden. For example, setPreviewVisible(null) stores false and sets the
        // root to GONE, so the preview takes no layout space.
        previewVisible = visible != null && visible;
        // getRoot() is the layout's root view, so this hides or shows every child at once. Like
        // any view call, it must run on the main thread.
        getRoot().setVisibility(previewVisible ? View.VISIBLE : View.GONE);
    }

    public Boolean getShowPreview() {
        return previewVisible;
    }

    /**
     * Both setShowPreview and setIsVisible forward to setPreviewVisible, so all three names share
     * previewVisible.
     */
    public void setShowPreview(@Nullable Boolean show) {
        setPreviewVisible(show);
    }

    public void setIsVisible(@Nullable Boolean visible) {
        setPreviewVisible(visible);
    }

    public Boolean isLoading() {
        return loading;
    }

    /** While loading, the buttons give way to the progress indicator. */
    public void setLoading(@Nullable Boolean isLoading) {
        // Null means not loading. For true, the progress bar shows and only the submit button is
        // disabled; the wait button and the wait layout are left as they are.
        loading = isLoading != null && isLoading;
        submitWaitProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!loading);
    }

    /**
     * Shares state with setLoading, so isLoading reports the last value passed to either setter.
     */
    public void setIsNfcLoading(@Nullable Boolean isLoading) {
        setLoading(isLoading);
    }

    @NonNull
    public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.capture_preview_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CapturePreviewLayoutBinding bind(@NonNull View view) {
        return ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.capture_preview_layout);
    }
}
