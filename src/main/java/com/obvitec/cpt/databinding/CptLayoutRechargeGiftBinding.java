/*
 * Binds the recharge gift layout, whose LinearLayout root must contain a TextView with id
 * gift_title. inflate creates the layout and passes it to bind. bind either returns a binding
 * holding both views or throws a NullPointerException naming gift_title.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptLayoutRechargeGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftTitle;

  public CptLayoutRechargeGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftTitle) {
    this.rootView = rootView;
    this.giftTitle = giftTitle;
  }

  /**
   * Returns rootView typed as LinearLayout; getRoot returns the same object as a plain View.
   */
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
  public static CptLayoutRechargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptLayoutRechargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root; attaching, when asked,
    // happens through addView.
    View root = inflater.inflate(R.layout.cpt_layout_recharge_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptLayoutRechargeGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gift_title is the only required child, so it is the only id the error message can ever
      // name.
      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new CptLayoutRechargeGiftBinding((LinearLayout) rootView, giftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
