/*
 * Declares the view references and binding variables of the proof-upload layout, including two
 * nested UploadDottedContainerBinding sections. The static bind and inflate entry points all
 * resolve to R.layout.fragment_proof_upload through ViewDataBinding. The constructor only stores
 * the views it receives, and the variable setters are abstract, so the subclass decides how
 * isVideo, isUploaded, colors and the rest reach the views. The accessor pairs further down expose
 * the same fields under the names the upload screen uses.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentProofUploadBinding extends ViewDataBinding {
    /**
     * Returned by getBackSection; dottedContainerTwo is the one getFrontSection returns.
     */
    @NonNull
    public final UploadDottedContainerBinding dottedContainerOne;
    @NonNull
    public final Button upload_button;
    @NonNull
    public final UploadDottedContainerBinding dottedContainerTwo;
    @NonNull
    public final ImageView capture_image;
    /**
     * Holds the constructor's cameraButton argument and is what getManualCapture returns.
     */
    @NonNull
    public final Button cancel_button;

    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final VideoPlayerView videoView;
    @NonNull
    public final ZoomClass zoomView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ConstraintLayout primaryPanel;
    @NonNull
    public final ConstraintLayout secondaryPanel;
    @NonNull
    public final ConstraintLayout footerPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final LinearLayout buttonRow;

    // Binding Properties
    public MainViewModel viewModel;
    /**
     * getPreviewShown reads isUploaded and getAppColor reads colors. Each flag is a Boolean, so it
     * can be null as well as true or false.
     */
    public Boolean isVideo;
    public Boolean isUploaded;
    public Boolean isUploadEnabled;
    public AppColors colors;
    public Boolean isLoading;
    public Boolean isCameraMode;

    // Static binding entry points
    public static FragmentProofUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever ViewDataBinding.bind produces for this layout; bind(view) reaches here with
     * the default component.
     */
    @Deprecated public static FragmentProofUploadBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProofUploadBinding) ViewDataBinding.bind(component, view, R.layout.fragment_proof_upload);
    }

    @NonNull @Deprecated public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component ) {
        return (FragmentProofUploadBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_proof_upload, root, attachToRoot, component);
    }

    @NonNull public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @Deprecated @NonNull public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentProofUploadBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_proof_upload, null, false, component);
    }

    // Constructor
    public FragmentProofUploadBinding(
            Object component, View root,
            UploadDottedContainerBinding dottedContainerOne,Button uploadButton,
            FrameLayout previewContainer, UploadDottedContainerBinding dottedContainerTwo,ZoomClass zoomView, ImageView previewImage,
            ConstraintLayout primaryPanel, ConstraintLayout secondaryPanel, LinearLayout buttonRow,
            ConstraintLayout footerPanel, Button cameraButton, TextView titleText,TextView subtitleText,
            TextView descriptionText,TextView hintText,TextView errorText,TextView statusText,TextView counterText,
            VideoPlayerView videoView
    ) {
        // The third argument makes ViewDataBinding reserve two local slots for observed fields.
        super(component, root, 2);
        this.dottedContainerOne = dottedContainerOne;
        this.upload_button = uploadButton;
        this.previewContainer = previewContainer;
        this.dottedContainerTwo = dottedContainerTwo;
        this.zoomView = zoomView;
        // Parameter names differ from the fields: previewImage is stored in capture_image, and
        // cameraButton below is stored in cancel_button.
        this.capture_image = previewImage;
        this.primaryPanel = primaryPanel;
        this.secondaryPanel = secondaryPanel;
        this.buttonRow = buttonRow;
        this.footerPanel = footerPanel;
        this.cancel_button = cameraButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.videoView = videoView;
    }


    // Property Setters
    /** The names the upload screen uses for these views and variables. */
    public Button getBtnUpload() {
        return upload_button;
    }

    public Button getManualCapture() {
        return cancel_button;
    }

    /**
     * getIvZoomBack returns counterText, a TextView.
     */
    public TextView getIvZoomBack() {
        return counterText;
    }

    public TextView getTvFlag() {
        return subtitleText;
    }

    public TextView getTvSupportedType() {
        return titleText;
    }

    public VideoPlayerView getVideoPreview() {
        return videoView;
    }

    /**
     * Front maps to dottedContainerTwo, and back, just below, maps to dottedContainerOne.
     */
    public UploadDottedContainerBinding getFrontSection() {
        return dottedContainerTwo;
    }

    public UploadDottedContainerBinding getBackSection() {
        return dottedContainerOne;
    }

    /**
     * Returns isUploaded, which stays null until a value is set.
     */
    public Boolean getPreviewShown() {
        return isUploaded;
    }

    public AppColors getAppColor() {
        return colors;
    }

    public void setAppColor(AppColors appColor) {
        setColors(appColor);
    }

    public MainViewModel getMainViewModel() {
        return viewModel;
    }

    /**
     * Forwards to setViewModel instead of writing viewModel directly, so the subclass's update
     * logic applies.
     */
    public void setMainViewModel(MainViewModel mainViewModel) {
        setViewModel(mainViewModel);
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    public abstract void setIsVideo(@Nullable Boolean isVideo);
    public abstract void setIsUploaded(@Nullable Boolean isUploaded);
    public abstract void setIsUploadEnabled(@Nullable Boolean isUploadEnabled);
    public abstract void setColors(@NonNull AppColors colors);
    public abstract void setIsLoading(@Nullable Boolean isLoading);
    public abstract void setIsCameraMode(@Nullable Boolean isCameraMode);
    public abstract void applyBindings();

}
