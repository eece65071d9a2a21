/*
 * Wraps an existing cpt_item_provider_req tree, exposing its icon ImageView and its title and
 * description TextViews under a LinearLayout root. bind finds iv_req_icon, tv_req_title and
 * tv_req_desc in that order and throws naming the first one that is absent. The private
 * constructor therefore only ever receives non-null views.
 */
package com.obvitec.cpt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * Holds the views of cpt_item_provider_req. Every field is non-null once bind has returned.
 */
public final class CptItemProviderReqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReqIcon;

  @NonNull
  public final TextView tvReqTitle;

  @NonNull
  public final TextView tvReqDesc;

  private CptItemProviderReqBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReqIcon, @NonNull TextView tvReqTitle, @NonNull TextView tvReqDesc) {
    this.rootView = rootView;
    this.ivReqIcon = ivReqIcon;
    this.tvReqTitle = tvReqTitle;
    this.tvReqDesc = tvReqDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemProviderReqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon must be an ImageView. A view with this id but of another class throws
      // ClassCastException on assignment instead of being reported missing.
      id = R.id.iv_req_icon;
      ImageView ivReqIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReqIcon == null) {
        break missingId;
      }

      id = R.id.tv_req_title;
      TextView tvReqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReqTitle == null) {
        break missingId;
      }

      id = R.id.tv_req_desc;
      TextView tvReqDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReqDesc == null) {
        break missingId;
      }

      // The root is cast only after all three lookups. A root that is not a LinearLayout fails
      // here.
      return new CptItemProviderReqBinding((LinearLayout) rootView, ivReqIcon, tvReqTitle, tvReqDesc);
    }
    // id is still the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
