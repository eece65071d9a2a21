/*
 * Binds the trade-mode item layout, an image and a shaped text under an inner container, to typed
 * fields. Both inflate overloads lead to bind. bind searches for the inner container, the image
 * and the text in that order, and builds the binding only when every one is found. When one is
 * missing, bind throws with the resource name of the first missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemKlineTradeModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name keeps the leading underscore of its resource id _ll_temp, so renaming the id in
   * the layout changes this field's name as well.
   */
  @NonNull
  public final LinearLayout _llTemp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeTextView tvText;

  public CptItemKlineTradeModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout _llTemp, @NonNull ImageView ivImage, @NonNull ShapeTextView tvText) {
    this.rootView = rootView;
    this._llTemp = _llTemp;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptItemKlineTradeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent and no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptItemKlineTradeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters. The flag below decides whether
    // the root is really added to it.
    View root = inflater.inflate(R.layout.cpt_item_kline_trade_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptItemKlineTradeModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // _ll_temp is checked first, so a layout that lacks both it and iv_image reports _ll_temp.
    missingId: {
      id = R.id._ll_temp;
      LinearLayout _llTemp = ViewBindings.findChildViewById(rootView, id);
      if (_llTemp == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ShapeTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Success requires a LinearLayout root; any other root type fails this cast even though
      // every child was found.
      return new CptItemKlineTradeModeBinding((LinearLayout) rootView, _llTemp, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
