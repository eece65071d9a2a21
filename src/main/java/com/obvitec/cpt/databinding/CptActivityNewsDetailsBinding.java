/*
 * Holds typed references to the named views of the cpt_activity_news_details layout, whose root is
 * a ConstraintLayout. Callers get an instance from inflate, which creates the tree and forwards
 * its root, or from bind on an existing tree. bind resolves twenty-two children one by one in a
 * fixed order, from the QR and share areas through images, dividers, list, title bar and texts to
 * the BrowserView. It constructs the binding only when all are found. Every id except title_bar
 * maps to a field name that differs from it, for example ivBg becomes backgroundImage.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.BrowserView;

/**
 * rootView, qrLayout and shareLayout share a type, but only rootView is the top of the tree; the
 * other two are found beneath it.
 */
public final class CptActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout qrLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView backgroundImage2;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * divider, from id line, is typed as plain View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CardView cardDivider;

  @NonNull
  public final ShapeLinearLayout topLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView contentText2;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  /**
   * Comes from id wvContent and is the last view bind checks.
   */
  @NonNull
  public final BrowserView contentWebView;

  /**
   * Takes twenty-three parameters in field order; the constructor checks none of them.
   */
  public CptActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout qrLayout, @NonNull ConstraintLayout shareLayout,
      @NonNull ImageView backgroundImage, @NonNull ImageView backgroundImage2,
      @NonNull ImageView downloadIcon, @NonNull ImageView linkIcon, @NonNull ImageView qrImage,
      @NonNull AppCompatImageView shareIcon, @NonNull View divider,
      @NonNull CardView cardDivider, @NonNull ShapeLinearLayout topLayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView contentText2, @NonNull TextView downloadText, @NonNull TextView linkText,
      @NonNull TextView moreText, @NonNull TextView timeText, @NonNull TextView timeText2,
      @NonNull TextView titleText, @NonNull TextView titleText2,
      @NonNull BrowserView contentWebView) {
    this.rootView = rootView;
    this.qrLayout = qrLayout;
    this.shareLayout = shareLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundImage2 = backgroundImage2;
    this.downloadIcon = downloadIcon;
    this.linkIcon = linkIcon;
    this.qrImage = qrImage;
    this.shareIcon = shareIcon;
    this.divider = divider;
    this.cardDivider = cardDivider;
    this.topLayout = topLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.contentText2 = contentText2;
    this.downloadText = downloadText;
    this.linkText = linkText;
    this.moreText = moreText;
    this.timeText = timeText;
    this.timeText2 = timeText2;
    this.titleText = titleText;
    this.titleText2 = titleText2;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root; with true,
    // LayoutInflater would hand back parent, which bind could not use.
    View root = inflater.inflate(R.layout.cpt_activity_news_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Every lookup first stores its id in id, which the code after the block reads when a break
      // exits. For example, if ivLink is missing, the five lookups before it succeed and id ends
      // as R.id.ivLink.
      id = R.id.clQrLayout;
      ConstraintLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView backgroundImage2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage2 == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      // The variable's type becomes the generic result type, so a view of another class under
      // ivShare fails with ClassCastException at this assignment rather than through the
      // missing-view path.
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.line2;
      // line2 is a CardView while line is a plain View; a wrong type under either id hits the cast
      // rather than the null check.
      CardView cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.llTop;
      ShapeLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView contentText2 = ViewBindings.findChildViewById(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty-two children were found.
      id = R.id.wvContent;
      BrowserView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when bind gets a root of another type.
      return new CptActivityNewsDetailsBinding((ConstraintLayout) rootView, qrLayout, shareLayout,
          backgroundImage, backgroundImage2, downloadIcon, linkIcon, qrImage, shareIcon, divider,
          cardDivider, topLayout, recyclerView, titleBar, contentText2, downloadText, linkText,
          moreText, timeText, timeText2, titleText, titleText2, contentWebView);
    }
    // Reached only by a break; getResourceName turns the saved id into a package:id/name string,
    // for example one ending in id/tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
