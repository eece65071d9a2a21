/*
 * Binds a filter option row: a check icon, a divider and a label inside a LinearLayout root. The
 * inflate overloads build the row and delegate to bind. bind resolves the three children by ID in
 * a fixed order and throws on the first missing one, naming its resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/** CptItemFilterOption 对应的视图绑定类 */
public final class CptItemFilterOptionBinding implements ViewBinding {
  /** 过滤选项根布局 */
  @NonNull
  public final LinearLayout rootView;

  /** 选中状态图标 */
  @NonNull
  public final ImageView ivCheck;

  /** 分割线 */
  @NonNull
  public final View line;

  /** 选项文本 */
  @NonNull
  public final TextView tvName;

  /**
   * Stores the views as passed; bind supplies them only after all three lookups succeed.
   */
  public CptItemFilterOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** 用 LayoutInflater 填充布局 */
  @NonNull
  public static CptItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 可指定父布局 + 是否直接附加到父布局 */
  @NonNull
  public static CptItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only shapes layout params; the row is added by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cpt_item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将 inflated 布局绑定到当前视图绑定对象 */
  @NonNull
  public static CptItemFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID whose view was
    // null, and the code after the block reports that ID.
    missingId:
    {
      id = R.id.item_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The field names differ from the IDs: ivCheck comes from item_check, line from item_divider
      // and tvName from item_text, so a rename on either side must keep this mapping.
      id = R.id.item_divider;
      // The divider is typed as plain View, so any view type with this ID is accepted without a
      // cast failure.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CptItemFilterOptionBinding((LinearLayout) rootView, ivCheck, line, tvName);
    }
    // For example, if item_text alone is missing, the message ends with the package name and
    // :id/item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
