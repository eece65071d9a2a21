/*
 * Holds one activity center banner's views under a ShapeFrameLayout root: an image, two
 * ShapeTextView labels (a new tag and a theme) and a title. Inflate builds the tree and passes it
 * to bind. Bind resolves the four children by id in a fixed order and returns a binding only if
 * all are found. Otherwise it throws, naming the first missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemActivityCenterBannerBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShapeTextView newTag;

  @NonNull
  public final ShapeTextView theme;

  @NonNull
  public final TextView title;

  public CptItemActivityCenterBannerBinding(@NonNull ShapeFrameLayout root,
      @NonNull ImageView image, @NonNull ShapeTextView newTag, @NonNull ShapeTextView theme,
      @NonNull TextView title) {
    // Assigns the views as given; presence is checked only in bind.
    this.root = root;
    this.image = image;
    this.newTag = newTag;
    this.theme = theme;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Returns the same object as getRoot, typed as ShapeFrameLayout.
   */
  @NonNull
  public ShapeFrameLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CptItemActivityCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemActivityCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_activity_center_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemActivityCenterBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run in id-name order and exit at the first null. For example, with tv_banner_theme
    // and tv_banner_title both absent, the error names tv_banner_theme.
    missingId: {
      id = R.id.iv_banner_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_banner_new_tag;
      // Both tag and theme are cast to ShapeTextView, so a plain TextView under either id fails
      // with ClassCastException.
      ShapeTextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.tv_banner_theme;
      ShapeTextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the banner layout's root to be a ShapeFrameLayout.
      return new CptItemActivityCenterBannerBinding((ShapeFrameLayout) rootView, image, newTag,
          theme, title);
    }
    // The id from the failed lookup becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
