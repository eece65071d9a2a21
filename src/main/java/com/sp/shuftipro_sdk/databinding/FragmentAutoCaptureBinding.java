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
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for the fragment_auto_capture layout. capturePreview, docLayout and faceLayout are
 * bindings of included layouts, so their inner views are reached through them rather than through
 * fields here.
 */
public abstract class FragmentAutoCaptureBinding extends ViewDataBinding {
  public final ImageView topImage;

  public final CapturePreviewLayoutBinding capturePreview;

  public final FrameLayout previewFrame;

  public final GraphicOverlay graphicOverlay;

  public final ImageView guideImage;

  public final ImageView captureButton;

  public final ImageView switchCameraButton;

  public final TextView hintText;

  public final ZoomClass zoomController;

  public final ImageView flashButton;

  public final LinearLayout bottomBar;

  public final AutoCaptureDocLayoutBinding docLayout;

  public final AutoCaptureFaceLayoutBinding faceLayout;

  public final LinearLayout controlsLayout;

  public final ConstraintLayout rootLayout;

  public final View shutterView;

  public final PreviewView cameraPreview;

  public final ConstraintLayout instructionsLayout;

  public final ImageView closeButton;

  public final View loadingView;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final TextView statusText;

  /**
   * The state variables are boxed Booleans, so each one can be null as well as true or false.
   */
  public Boolean mFaceDetected;

  public Boolean mDocumentDetected;

  public AppColors mColors;

  public Boolean mFlashEnabled;

  public Boolean mTorchOn;

  public Boolean mLoading;

  public Boolean mCaptureEnabled;

  public Boolean mShowGuide;

  public Boolean mCameraReady;

  public Boolean mAutoCaptureEnabled;

  public MainViewModel mViewModel;

  public FragmentAutoCaptureBinding(Object _bindingComponent, View _root,
      ImageView topImage, CapturePreviewLayoutBinding capturePreview, FrameLayout previewFrame,
      GraphicOverlay graphicOverlay, ImageView guideImage, ImageView captureButton,
      ImageView switchCameraButton, TextView hintText, ZoomClass zoomController, ImageView flashButton,
      LinearLayout bottomBar, AutoCaptureDocLayoutBinding docLayout,
      AutoCaptureFaceLayoutBinding faceLayout, LinearLayout controlsLayout,
      ConstraintLayout rootLayout, View shutterView, PreviewView cameraPreview,
      ConstraintLayout instructionsLayout, ImageView closeButton, View loadingView,
      LottieAnimationView animationView, TextView titleText, TextView subtitleText,
      TextView footerText, TextView statusText) {
    // Reserves four observed local-field slots, unlike the item bindings, which reserve none.
    super(_bindingComponent, _root, 4);
    this.topImage = topImage;
    this.capturePreview = capturePreview;
    this.previewFrame = previewFrame;
    this.graphicOverlay = graphicOverlay;
    this.guideImage = guideImage;
    this.captureButton = captureButton;
    this.switchCameraButton = switchCameraButton;
    this.hintText = hintText;
    this.zoomController = zoomController;
    this.flashButton = flashButton;
    this.bottomBar = bottomBar;
    this.docLayout = docLayout;
    this.faceLayout = faceLayout;
    this.controlsLayout = controlsLayout;
    this.rootLayout = rootLayout;
    this.shutterView = shutterView;
    this.cameraPreview = cameraPreview;
    this.instructionsLayout = instructionsLayout;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.statusText = statusText;
  }

  /**
   * Each variable has its own abstract setter so the implementing class can record which one
   * changed.
   */
  public abstract void setFaceDetected(@Nullable Boolean faceDetected);

  public abstract void setDocumentDetected(@Nullable Boolean documentDetected);

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setFlashEnabled(@Nullable Boolean flashEnabled);

  public abstract void setTorchOn(@Nullable Boolean torchOn);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setCaptureEnabled(@Nullable Boolean captureEnabled);

  public abstract void setShowGuide(@Nullable Boolean showGuide);

  public abstract void setCameraReady(@Nullable Boolean cameraReady);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void resetState();

  @NonNull
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return (FragmentAutoCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout params on the layout's own root view are dropped.
    return (FragmentAutoCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_capture, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_auto_capture layout.
   */
  public static FragmentAutoCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAutoCaptureBinding)bind(component, view, R.layout.fragment_auto_capture);
  }
}
