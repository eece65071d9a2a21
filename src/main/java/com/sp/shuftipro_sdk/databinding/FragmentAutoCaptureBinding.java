/*
 * Declares the auto-capture screen's binding. It holds final references to its views, including
 * three nested layout bindings, and bound variable fields, most with abstract setters, plus static
 * factories that inflate or bind fragment_auto_capture. It also keeps eight plain Boolean state
 * fields whose setters only store a value or change a view directly, with no rebind. Many getters
 * expose one view under several names the capture screen uses, so a change through one name shows
 * through every alias. setIsCaptureEnabled is the only non-abstract setter that hands its value to
 * an abstract one.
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
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentAutoCaptureBinding extends ViewDataBinding {
  public final ImageView topImage;

  /**
   * A nested binding for an included layout; its views are reached through this object, not
   * through fields here.
   */
  public final CapturePreviewLayoutBinding capturePreview;

  public final FrameLayout previewFrame;

  public final GraphicOverlay graphicOverlay;

  public final ImageView guideImage;

  public final ImageView captureButton;

  public final ImageView switchCameraButton;

  public final TextView hintText;

  /**
   * The ZoomClass view whose visibility setShowZoomView controls.
   */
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
   * These variable fields start null and the getters below return them as they are, so callers
   * must handle null until something assigns them.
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
    // The 4 reserves slots for observed fields in the concrete class, where the EDD item bindings
    // pass 0.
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

  /** The capture screen's own state, shown by the views it names. */
  public Boolean mIsCropMode = false;
  /**
   * These defaults hold from construction: portrait and back camera are true, the rest false.
   * Their setters request no rebind, so the screen changes only where a setter touches a view
   * itself.
   */
  public Boolean mIsPortrait = true;
  public Boolean mIsHeadingReady = false;
  public Boolean mRestrictFocusToMainView = false;
  public Boolean mHoldStillMessage = false;
  public Boolean mIsBackCamera = true;
  public Boolean mIsFullScreenPreview = false;
  public Boolean mShowDocumentInfo = false;

  /** The names the capture screen uses for these views. */
  public final class Heading {
    /**
     * Inner class, so each Heading copies the outer binding's three views when it is created, and
     * these fields never change afterwards.
     */
    public final TextView tvTitle = titleText;
    public final TextView tvSubtitle = subtitleText;
    public final TextView tvModel = hintText;
  }

  /**
   * Returns a new Heading on every call; getToolbar and getLayoutHeading give separate objects
   * holding the same three views.
   */
  public Heading getToolbar() {
    return new Heading();
  }

  public Heading getLayoutHeading() {
    return new Heading();
  }

  /**
   * hintText is also reachable as tvModel on Heading.
   */
  public TextView getTvModel() {
    return hintText;
  }

  /**
   * statusText is shown and hidden together with footerText by setShowDocumentInfo.
   */
  public TextView getTvFlag() {
    return statusText;
  }

  public TextView getTvSupportedType() {
    return footerText;
  }

  public FrameLayout getFlMain() {
    return previewFrame;
  }

  public LinearLayout getBottomLayout() {
    return bottomBar;
  }

  public ImageView getHeaderView() {
    return topImage;
  }

  /**
   * getIvButtonCapture, getCaptureControl and getImgSelfieCapturedIcon all return captureButton,
   * so setShowCaptureButton affects all three names.
   */
  public ImageView getIvButtonCapture() {
    return captureButton;
  }

  public ImageView getCaptureControl() {
    return captureButton;
  }

  public ImageView getImgSelfieCapturedIcon() {
    return captureButton;
  }

  public ImageView getIvButtonFlash() {
    return flashButton;
  }

  /**
   * This name maps to closeButton, not to zoomController.
   */
  public ImageView getIvZoomBack() {
    return closeButton;
  }

  public ImageView getIvGetHelp() {
    return guideImage;
  }

  public ImageView getIvHelp() {
    return guideImage;
  }

  /**
   * Both selfie-text names return the whole nested face layout binding.
   */
  public AutoCaptureFaceLayoutBinding getImgSelfieText() {
    return faceLayout;
  }

  public AutoCaptureFaceLayoutBinding getImgSelfieText1() {
    return faceLayout;
  }

  public AutoCaptureDocLayoutBinding getDocumentLayout() {
    return docLayout;
  }

  /**
   * This name returns the capturePreview nested binding.
   */
  public CapturePreviewLayoutBinding getNfcLayout() {
    return capturePreview;
  }

  public LottieAnimationView getSpLottieFlipAnimation() {
    return animationView;
  }

  public PreviewView getPreviewView() {
    return cameraPreview;
  }

  public Boolean getTorchOn() {
    return mTorchOn;
  }

  public Boolean getLoading() {
    return mLoading;
  }

  public Boolean getCaptureEnabled() {
    return mCaptureEnabled;
  }

  public Boolean getIsCropMode() {
    return mIsCropMode;
  }

  public void setIsCropMode(Boolean isCropMode) {
    mIsCropMode = isCropMode;
  }

  public Boolean getIsPortrait() {
    return mIsPortrait;
  }

  public void setIsPortrait(Boolean isPortrait) {
    mIsPortrait = isPortrait;
  }

  public Boolean getIsHeadingReady() {
    return mIsHeadingReady;
  }

  public void setIsHeadingReady(Boolean isHeadingReady) {
    mIsHeadingReady = isHeadingReady;
  }

  public Boolean getRestrictFocusToMainView() {
    return mRestrictFocusToMainView;
  }

  public void setRestrictFocusToMainView(Boolean restrict) {
    mRestrictFocusToMainView = restrict;
  }

  /** While the hold-still message shows, frames come from the pending front capture. */
  public Boolean getHoldStillMessage() {
    // Only returns the stored flag; nothing in this class reacts to it.
    return mHoldStillMessage;
  }

  public void setHoldStillMessage(Boolean show) {
    mHoldStillMessage = show;
  }

  /** Back camera for documents, front camera (mirrored preview) for faces. */
  public void setIsBackCamera(Boolean isBackCamera) {
    mIsBackCamera = isBackCamera;
    // Sets the preview's horizontal scale to 1 whatever the flag is; the flag itself is only
    // stored.
    cameraPreview.setScaleX(1f);
  }

  /** A full-screen preview hides the capture frame's surroundings (rootLayout; instructionsLayout is the root). */
  public void setIsFullScreenPreview(Boolean fullScreen) {
    mIsFullScreenPreview = fullScreen;
    // Boolean.TRUE.equals treats null as false, so null keeps rootLayout visible.
    rootLayout.setVisibility(Boolean.TRUE.equals(fullScreen) ? View.GONE : View.VISIBLE);
  }

  /** The country and document type chips show while a document is captured. */
  public void setShowDocumentInfo(Boolean show) {
    mShowDocumentInfo = show;
    // statusText and footerText always share one visibility, and null hides both.
    int visibility = Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE;
    statusText.setVisibility(visibility);
    footerText.setVisibility(visibility);
  }

  public void setShowZoomView(Boolean show) {
    // Changes only the view's visibility, and no field records the zoom state.
    zoomController.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
  }

  public void setShowCaptureButton(Boolean show) {
    captureButton.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
  }

  public void setIsCaptureEnabled(Boolean enabled) {
    // Goes through the abstract setCaptureEnabled, so the concrete class decides how the value
    // reaches the views.
    setCaptureEnabled(enabled);
  }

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
    // The cast holds because fragment_auto_capture maps to this binding type; attachToRoot true
    // adds the view to root.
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
    // Inflates with no parent, so the view is returned detached.
    return (FragmentAutoCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_capture, null, false, component);
  }

  public static FragmentAutoCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_auto_capture.
    return (FragmentAutoCaptureBinding)bind(component, view, R.layout.fragment_auto_capture);
  }
}
