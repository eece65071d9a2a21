/*
 * Declares the view references and bound variables of the fragment_video_record layout, along with
 * the entry points that inflate or attach it. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_video_record, and they return an
 * instance of a concrete subclass. Variable values arrive through the abstract setters, whose
 * behaviour lives in that subclass, and the m-prefixed fields hold the values. The getters at the
 * end return existing view fields under other names. setIsLoading forwards to setShowProgress, so
 * no view or variable is duplicated.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * The views include a CameraX PreviewView, a Lottie animation view, a VideoPlayerView and the
 * included recordPreviewLayout binding. All of them are final and assigned once in the
 * constructor.
 */
public abstract class FragmentVideoRecordBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final RecordPreviewLayoutBinding recordPreviewLayout;

  public final ConstraintLayout cameraContainer;

  public final View indicator1;

  public final View indicator2;

  public final View indicator3;

  public final View indicator4;

  public final FrameLayout overlayFrame1;

  public final FrameLayout overlayFrame2;

  public final FrameLayout overlayFrame3;

  public final FrameLayout overlayFrame4;

  public final ImageView closeButton;

  public final ImageView flashButton;

  public final ImageView switchCameraButton;

  public final TextView timerText;

  public final ImageView recordButton;

  public final LinearLayout controlsLayout;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final View previewOverlay;

  public final PreviewView previewView;

  public final LottieAnimationView loadingAnimation;

  public final TextView instructionText;

  public final TextView statusText;

  public final TextView counterText;

  public final TextView hintText;

  public final VideoPlayerView videoPlayer;

  public final View maskView;

  public final View focusView;

  public final View gridView;

  public final View shadowView;

  /**
   * These fields hold the bound variables, and each one starts null until it is assigned.
   */
  public MainViewModel mViewModel;

  public AppColors mAppColors;

  public Boolean mShowProgress;

  public Boolean mShowStopButton;

  public Boolean mShowRetryButton;

  public Boolean mShowDoneButton;

  public Boolean mShowPreview;

  public FragmentVideoRecordBinding(Object _bindingComponent, View _root,
      ImageView backButton, RecordPreviewLayoutBinding recordPreviewLayout,
      ConstraintLayout cameraContainer, View indicator1, View indicator2, View indicator3,
      View indicator4, FrameLayout overlayFrame1, FrameLayout overlayFrame2,
      FrameLayout overlayFrame3, FrameLayout overlayFrame4, ImageView closeButton,
      ImageView flashButton, ImageView switchCameraButton, TextView timerText,
      ImageView recordButton, LinearLayout controlsLayout, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, View previewOverlay, PreviewView previewView,
      LottieAnimationView loadingAnimation, TextView instructionText, TextView statusText,
      TextView counterText, TextView hintText, VideoPlayerView videoPlayer, View maskView,
      View focusView, View gridView, View shadowView) {
    // The 1 asks ViewDataBinding to reserve one observed local field slot for this layout.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.recordPreviewLayout = recordPreviewLayout;
    this.cameraContainer = cameraContainer;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.overlayFrame1 = overlayFrame1;
    this.overlayFrame2 = overlayFrame2;
    this.overlayFrame3 = overlayFrame3;
    this.overlayFrame4 = overlayFrame4;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    this.timerText = timerText;
    this.recordButton = recordButton;
    this.controlsLayout = controlsLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.previewOverlay = previewOverlay;
    this.previewView = previewView;
    this.loadingAnimation = loadingAnimation;
    this.instructionText = instructionText;
    this.statusText = statusText;
    this.counterText = counterText;
    this.hintText = hintText;
    this.videoPlayer = videoPlayer;
    this.maskView = maskView;
    this.focusView = focusView;
    this.gridView = gridView;
    this.shadowView = shadowView;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setAppColors(AppColors appColors);

  public abstract void setShowProgress(Boolean showProgress);

  public abstract void setShowStopButton(Boolean showStopButton);

  public abstract void setShowRetryButton(Boolean showRetryButton);

  public abstract void setShowDoneButton(Boolean showDoneButton);

  public abstract void setOnCloseClick();

  public abstract void setOnRecordClick();

  public abstract void setOnRetakeClick();

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_record and returns its binding. The component is passed on
    // so binding adapters can be looked up on it.
    return ViewDataBinding.<FragmentVideoRecordBinding>inflateInternal(inflater, R.layout.fragment_video_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentVideoRecordBinding>inflateInternal(inflater, R.layout.fragment_video_record, null, false, component);
  }

  public static FragmentVideoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from fragment_video_record. The cast
    // holds only for such a view.
    return (FragmentVideoRecordBinding)bind(component, view, R.layout.fragment_video_record);
  }

  // Names the recording screen uses for these views.
  public TextView getTvTimer() {
    // Returns the same timerText instance, so a change made through either name affects one view.
    return timerText;
  }

  public ImageView getBtnRecord() {
    return recordButton;
  }

  public RecordPreviewLayoutBinding getLayoutPreview() {
    // Gives access to the included record preview binding, whose own views and variables are
    // reached through it.
    return recordPreviewLayout;
  }

  public LinearLayout getLayoutRecording() {
    // controlsLayout is returned under the recording name, and topLayout below under the
    // instructions name. Both are the same objects as the public fields.
    return controlsLayout;
  }

  public ConstraintLayout getLayoutInstructions() {
    return topLayout;
  }

  /** Loading shows the progress animation. */
  public void setIsLoading(Boolean loading) {
    // The value, null included, is passed unchanged to setShowProgress. How null is read is
    // decided by the subclass.
    setShowProgress(loading);
  }
}
