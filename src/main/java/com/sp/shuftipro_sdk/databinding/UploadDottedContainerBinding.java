/*
 * Gives typed access to the views of the upload_dotted_container layout and four bound variables:
 * colors, the front and back upload flags and a MainViewModel. Besides the usual inflate and bind
 * methods, it offers getter aliases that return the same view fields under other names. Two
 * helpers change views directly, outside the binding pass: setLoading dims rootLayout and
 * setClickable toggles touch on containerOne and uploadIcon. The subclass applies the variable
 * values when a rebind runs, so a getter returns what was last set, which may not yet be what is
 * shown.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class UploadDottedContainerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView containerOne;
    @NonNull
    public final LinearLayout containerTwo;
    @NonNull
    public final ConstraintLayout dottedContainer;
    public AppColors mColors;
    /**
     * These boxed flags may be null; the subclass treats null as false when it unboxes them.
     */
    public Boolean mIsBackUploaded;
    public Boolean mIsFrontUploaded;
    /**
     * The subclass reads only its pendingList field.
     */
    public MainViewModel mViewModel;
    @NonNull
    public final RoundedImageView previewImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView uploadIcon;
    @NonNull
    public final TextView uploadHintText;
    @NonNull
    public final VideoPlayerView videoPlayer;

    /**
     * With 0 observable fields, changes inside the view model or colors are not watched; only
     * reassignment through the setters triggers a rebind.
     */
    public UploadDottedContainerBinding(Object _bindingComponent, View _root, ConstraintLayout dottedContainer, ImageView containerOne, ImageView uploadIcon, RoundedImageView previewImage, LinearLayout containerTwo, LinearLayout rootLayout, TextView uploadHintText, VideoPlayerView videoPlayer) {
        super(_bindingComponent, _root, 0);
        this.dottedContainer = dottedContainer;
        this.containerOne = containerOne;
        this.uploadIcon = uploadIcon;
        this.previewImage = previewImage;
        this.containerTwo = containerTwo;
        this.rootLayout = rootLayout;
        this.uploadHintText = uploadHintText;
        this.videoPlayer = videoPlayer;
    }

    /** The names the upload screen uses for these views and variables. */
    public VideoPlayerView getVideoPreview() {
        return videoPlayer;
    }

    public TextView getHintText() {
        return uploadHintText;
    }

    /**
     * getUploadIconOne, getUploadIconTwo and getPlaceholder all return the same uploadIcon view,
     * so a change made through one is seen through the others.
     */
    public ImageView getUploadIconOne() {
        return uploadIcon;
    }

    public ImageView getUploadIconTwo() {
        return uploadIcon;
    }

    /**
     * Returns the RoundedImageView field, typed as ImageView.
     */
    public ImageView getImageView() {
        return previewImage;
    }

    public ImageView getPlaceholder() {
        return uploadIcon;
    }

    public LinearLayout getMainContainer() {
        return rootLayout;
    }

    /** While loading, the picker area cannot be tapped and looks dimmed. */
    public void setLoading(boolean loading) {
        // Sets rootLayout's alpha to 0.5 while loading and to 1 otherwise; touch handling is
        // changed separately through setClickable.
        rootLayout.setAlpha(loading ? 0.5f : 1f);
    }

    public void setClickable(boolean clickable) {
        // Affects only containerOne and uploadIcon; the other views keep their own clickable
        // state.
        containerOne.setClickable(clickable);
        uploadIcon.setClickable(clickable);
    }

    public Boolean getIsFrontUploaded() {
        return mIsFrontUploaded;
    }

    public Boolean getIsBackUploaded() {
        return mIsBackUploaded;
    }

    public AppColors getAppColor() {
        return mColors;
    }

    public void setAppColor(AppColors appColor) {
        // Goes through setColors so the dirty bit and the rebind request happen just as for any
        // other bound variable.
        setColors(appColor);
    }

    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setColors(@Nullable AppColors Colors);

    public abstract void setIsBackUploaded(@Nullable Boolean IsBackUploaded);

    public abstract void setIsFrontUploaded(@Nullable Boolean IsFrontUploaded);

    public abstract void setViewModel(@Nullable MainViewModel ViewModel);

    /**
     * Uses the default binding component; the deprecated overload below does the inflation.
     */
    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UploadDottedContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.upload_dotted_container, null, false, component);
    }

    @Deprecated
    @NonNull
    public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UploadDottedContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.upload_dotted_container, root, attachToRoot, component);
    }

    public static UploadDottedContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UploadDottedContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from upload_dotted_container.
        return (UploadDottedContainerBinding) ViewDataBinding.bind(component, view, R.layout.upload_dotted_container);
    }
}
