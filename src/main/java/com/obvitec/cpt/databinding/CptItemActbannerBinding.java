/*
 * Holds the act banner item's views under a LinearLayout root: a title and subtitle, an image, a
 * ShapeTextView, a ProgressBar, and start and end date labels. Inflate builds the tree and hands
 * it to bind. Bind looks up all seven children in a fixed order and throws on the first one not
 * found. As a result, a returned binding never carries an unset field. The mix of view types
 * matters because each lookup is cast to its field's class.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemActbannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ShapeTextView btnLoginCommit;

  @NonNull
  public final ProgressBar dateProgress;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView startDate;

  public CptItemActbannerBinding(@NonNull LinearLayout root, @NonNull TextView bannerSubtitle,
      @NonNull TextView bannerTitle, @NonNull ShapeTextView btnLoginCommit,
      @NonNull ProgressBar dateProgress, @NonNull TextView endDate, @NonNull ImageView itemImage,
      @NonNull TextView startDate) {
    // Stores the views with no checks; bind confirms each exists before calling this.
    this.root = root;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.btnLoginCommit = btnLoginCommit;
    this.dateProgress = dateProgress;
    this.endDate = endDate;
    this.itemImage = itemImage;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static CptItemActbannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets only default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemActbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lets the inflater create suitable layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cpt_item_actbanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemActbannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups follow id-name order and stop at the first null. For example, if date_progress and
    // end_date are both missing, the message names date_progress and end_date is never searched.
    missingId: {
      id = R.id.banner_subtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.btn_login_commit;
      // This lookup and date_progress below are cast to ShapeTextView and ProgressBar, so a view
      // of another class under these ids fails with ClassCastException rather than the
      // missing-view error.
      ShapeTextView btnLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.date_progress;
      ProgressBar dateProgress = ViewBindings.findChildViewById(rootView, id);
      if (dateProgress == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The cast requires the banner layout's root to be a LinearLayout.
      return new CptItemActbannerBinding((LinearLayout) rootView, bannerSubtitle, bannerTitle,
          btnLoginCommit, dateProgress, endDate, itemImage, startDate);
    }
    // Reached only via a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
