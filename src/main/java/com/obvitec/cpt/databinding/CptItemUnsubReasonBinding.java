/*
 * Wraps the inflated cpt_item_unsub_reason layout so callers reach its LinearLayout root and four
 * child views through final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every child by id in a fixed order and builds the object only after all are
 * found. Because of this, every instance holds four non-null child views. A layout missing any
 * required id fails at once with a NullPointerException naming that id, rather than returning a
 * partly filled binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemUnsubReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReasonCheck;

  @NonNull
  public final LinearLayout rowReason;

  @NonNull
  public final TextView tvReasonText;

  @NonNull
  public final View vReasonDivider;

  public CptItemUnsubReasonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReasonCheck, @NonNull LinearLayout rowReason,
      @NonNull TextView tvReasonText, @NonNull View vReasonDivider) {
    this.rootView = rootView;
    this.ivReasonCheck = ivReasonCheck;
    this.rowReason = rowReason;
    this.tvReasonText = tvReasonText;
    this.vReasonDivider = vReasonDivider;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemUnsubReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemUnsubReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets parent supply layout params, and it returns the layout's own
    // root rather than the parent, which bind needs. Attaching is therefore done by hand below,
    // and passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cpt_item_unsub_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemUnsubReasonBinding bind(@NonNull View rootView) {
    // Breaking out reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_reason_check;
      AppCompatImageView ivReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonCheck == null) {
        break missingId;
      }

      id = R.id.row_reason;
      LinearLayout rowReason = ViewBindings.findChildViewById(rootView, id);
      if (rowReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_text;
      TextView tvReasonText = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonText == null) {
        break missingId;
      }

      id = R.id.v_reason_divider;
      View vReasonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vReasonDivider == null) {
        break missingId;
      }

      return new CptItemUnsubReasonBinding((LinearLayout) rootView, ivReasonCheck, rowReason,
          tvReasonText, vReasonDivider);
    }
    // If iv_reason_check is found but row_reason is not, id still holds R.id.row_reason at the
    // break, so the message names row_reason and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
