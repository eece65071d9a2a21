/*
 * Gives typed access to the nine child views of an economic-data row: flag image, date container,
 * importance and time labels, and the title, description and three value texts. inflate creates
 * the row and passes it to bind. bind resolves each child by ID in a fixed order and fails fast on
 * the first one missing, so a binding built by bind holds no null view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/** CptItemEconomic 对应的视图绑定类 */
public final class CptItemEconomicBinding implements ViewBinding {
  /** 经济数据项根布局 */
  @NonNull
  public final LinearLayout rootView;

  /** 国家国旗图标 */
  @NonNull
  public final ImageView countryFlag;

  /** 日期容器布局 */
  @NonNull
  public final RelativeLayout dateLayout;

  /** 重要性标识 */
  @NonNull
  public final ShapeTextView importance;

  /** 描述文本 */
  @NonNull
  public final TextView itemDesc;

  /** 前值文本 */
  @NonNull
  public final TextView itemPreValue;

  /** 公布值文本 */
  @NonNull
  public final TextView itemReleaseValue;

  /** 目标值文本 */
  @NonNull
  public final TextView itemTargetValue;

  /** 标题文本 */
  @NonNull
  public final TextView itemTitle;

  /** 时间标签 */
  @NonNull
  public final ShapeTextView time;

  /**
   * Takes the root plus nine children in the same order that bind resolves them; the views are
   * stored as given, without checks.
   */
  public CptItemEconomicBinding(@NonNull LinearLayout rootView, @NonNull ImageView countryFlag,
      @NonNull RelativeLayout dateLayout, @NonNull ShapeTextView importance,
      @NonNull TextView itemDesc, @NonNull TextView itemPreValue,
      @NonNull TextView itemReleaseValue, @NonNull TextView itemTargetValue,
      @NonNull TextView itemTitle, @NonNull ShapeTextView time) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.dateLayout = dateLayout;
    this.importance = importance;
    this.itemDesc = itemDesc;
    this.itemPreValue = itemPreValue;
    this.itemReleaseValue = itemReleaseValue;
    this.itemTargetValue = itemTargetValue;
    this.itemTitle = itemTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** 用 LayoutInflater 填充布局 */
  @NonNull
  public static CptItemEconomicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 可指定父布局 + 是否直接附加到父布局 */
  @NonNull
  public static CptItemEconomicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; when attachToParent is true,
    // addView attaches the row and parent must be non-null.
    View root = inflater.inflate(R.layout.cpt_item_economic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将 inflated 布局绑定到当前视图绑定对象 */
  @NonNull
  public static CptItemEconomicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break jumps past the return with id naming the missing
    // view; the local String declared later may reuse the name missingId because labels and
    // variables have separate namespaces.
    missingId:
    {
      // Lookups run in this order, so if both country_flag and time are absent, the exception
      // names country_flag.
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.importance;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this ID
      // that is not a ShapeTextView throws ClassCastException.
      ShapeTextView importance = ViewBindings.findChildViewById(rootView, id);
      if (importance == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_pre_value;
      TextView itemPreValue = ViewBindings.findChildViewById(rootView, id);
      if (itemPreValue == null) {
        break missingId;
      }

      id = R.id.item_release_value;
      TextView itemReleaseValue = ViewBindings.findChildViewById(rootView, id);
      if (itemReleaseValue == null) {
        break missingId;
      }

      id = R.id.item_target_value;
      TextView itemTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTargetValue == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.time;
      ShapeTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All nine children were found; the root cast fails with ClassCastException if the layout's
      // root is not a LinearLayout.
      return new CptItemEconomicBinding((LinearLayout) rootView, countryFlag, dateLayout,
          importance, itemDesc, itemPreValue, itemReleaseValue, itemTargetValue, itemTitle, time);
    }
    // With only item_target_value missing, the message reads "Missing required view with ID: "
    // followed by the package name and :id/item_target_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
