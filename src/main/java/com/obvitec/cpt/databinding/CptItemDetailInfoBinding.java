/*
 * Binds the detail row's key and value text views to typed fields, so callers need no findViewById
 * calls. Both inflate overloads end in bind, which looks up each child by ID and either builds the
 * binding or throws an exception naming the first view it could not find.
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

/** CptItemDetailInfo 对应的视图绑定类 */
public final class CptItemDetailInfoBinding implements ViewBinding {
  /** 详情项根布局（承载单个 key-value 对） */
  @NonNull
  public final LinearLayout rootView;

  /** 属性名文本（显示字段名称） */
  @NonNull
  public final TextView tvKey;

  /** 属性值文本（显示字段值） */
  @NonNull
  public final TextView tvValue;

  /**
   * Stores the views exactly as given; bind passes the instances it found, and nothing here checks
   * views passed in directly.
   */
  public CptItemDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** 用 LayoutInflater 填充布局 */
  @NonNull
  public static CptItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 可指定父布局 + 是否直接附加到父布局 */
  @NonNull
  public static CptItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpt_item_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将 inflated 布局绑定到当前视图绑定对象 */
  @NonNull
  public static CptItemDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id holding the view that was not found;
    // with tv_key present and tv_value absent, id ends as R.id.tv_value.
    missingId:
    {
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new CptItemDetailInfoBinding((LinearLayout) rootView, tvKey, tvValue);
    }
    // getResourceName turns the numeric id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
