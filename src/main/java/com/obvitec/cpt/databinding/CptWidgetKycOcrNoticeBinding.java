/*
 * Holds typed references to the cpt_widget_kyc_ocr_notice views, an ImageView and a TextView,
 * whose root is the parent they are inflated into. inflate requires a non-null parent, inflates
 * the layout directly into it, and then binds the parent. bind finds kyc_ocr_notice_icon and
 * kyc_ocr_notice_text and names the first one that is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptWidgetKycOcrNoticeBinding implements ViewBinding {
  /**
   * The container the layout was inflated into, not a view of its own. getRoot therefore returns
   * the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView noticeText;

  public CptWidgetKycOcrNoticeBinding(@NonNull View rootView, @NonNull ImageView noticeIcon,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.noticeIcon = noticeIcon;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptWidgetKycOcrNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard despite the annotation: a null parent fails here with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content to that
    // parent. This is why the parent, not the return value, is bound next.
    inflater.inflate(R.layout.cpt_widget_kyc_ocr_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static CptWidgetKycOcrNoticeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.kyc_ocr_notice_icon;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.kyc_ocr_notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type holding both children is accepted.
      return new CptWidgetKycOcrNoticeBinding(rootView, noticeIcon, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
