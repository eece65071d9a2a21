/*
 * Binds a finance calendar row: three checkboxes, a country icon and name, a divider, a value
 * container, paired title and number texts for the actual, predicted and previous values, plus
 * time, title and content texts. inflate creates the row and passes it to bind. bind resolves all
 * sixteen children by ID in a fixed order and throws on the first one missing, so a binding that
 * bind returns never has a null field.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/** CptItemFinanceCalendar 对应的视图绑定类 */
public final class CptItemFinanceCalendarBinding implements ViewBinding {
  /** 财经日历项根布局 */
  @NonNull
  public final ConstraintLayout rootView;

  /** 复选框 1 */
  @NonNull
  public final CheckBox checkBox1;

  /** 复选框 2 */
  @NonNull
  public final CheckBox checkBox2;

  /** 复选框 3 */
  @NonNull
  public final CheckBox checkBox3;

  /** 国家图标 */
  @NonNull
  public final ImageView ivCountry;

  /** 分割线 */
  @NonNull
  public final View line;

  /** 数值信息容器 */
  @NonNull
  public final LinearLayout llValue;

  /** 实际值数值文本 */
  @NonNull
  public final TextView tvActual;

  /** 实际值标题文本 */
  @NonNull
  public final TextView tvActualTitle;

  /** 内容文本 */
  @NonNull
  public final ShapeTextView tvContent;

  /** 国家/地区名称文本 */
  @NonNull
  public final TextView tvCountry;

  /** 预期值数值文本 */
  @NonNull
  public final TextView tvPredict;

  /** 预期值标题文本 */
  @NonNull
  public final TextView tvPredictTitle;

  /** 前值数值文本 */
  @NonNull
  public final TextView tvPreviousValue;

  /** 前值标题文本 */
  @NonNull
  public final TextView tvPreviousValueTitle;

  /** 时间文本 */
  @NonNull
  public final TextView tvTime;

  /** 标题文本 */
  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the order in which bind resolves the views; the constructor only stores
   * them and does not check them.
   */
  public CptItemFinanceCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3,
      @NonNull ImageView ivCountry, @NonNull View line, @NonNull LinearLayout llValue,
      @NonNull TextView tvActual, @NonNull TextView tvActualTitle,
      @NonNull ShapeTextView tvContent, @NonNull TextView tvCountry,
      @NonNull TextView tvPredict, @NonNull TextView tvPredictTitle,
      @NonNull TextView tvPreviousValue, @NonNull TextView tvPreviousValueTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.ivCountry = ivCountry;
    this.line = line;
    this.llValue = llValue;
    this.tvActual = tvActual;
    this.tvActualTitle = tvActualTitle;
    this.tvContent = tvContent;
    this.tvCountry = tvCountry;
    this.tvPredict = tvPredict;
    this.tvPredictTitle = tvPredictTitle;
    this.tvPreviousValue = tvPreviousValue;
    this.tvPreviousValueTitle = tvPreviousValueTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** 用 LayoutInflater 填充布局 */
  @NonNull
  public static CptItemFinanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 可指定父布局 + 是否直接附加到父布局 */
  @NonNull
  public static CptItemFinanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; when attachToParent is true,
    // addView attaches the row and parent must be non-null.
    View root = inflater.inflate(R.layout.cpt_item_finance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 将 inflated 布局绑定到当前视图绑定对象 */
  @NonNull
  public static CptItemFinanceCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id holding the first ID whose view was null,
    // and the code after the block turns that ID into an error.
    missingId:
    {
      // The checks run from checkBox1 through tvTitle, so if checkBox3 and tvTitle are both
      // absent, only checkBox3 is reported.
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // line is looked up as a plain View, so any view type with this ID passes.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llValue;
      // Each lookup searches the whole tree under the root, so the value texts below resolve
      // whether or not they sit inside llValue.
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tvActual;
      TextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tvActualTitle;
      TextView tvActualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The generic lookup casts at this assignment; a view with this ID that is not a
      // ShapeTextView throws ClassCastException.
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvPredict;
      TextView tvPredict = ViewBindings.findChildViewById(rootView, id);
      if (tvPredict == null) {
        break missingId;
      }

      id = R.id.tvPredictTitle;
      TextView tvPredictTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictTitle == null) {
        break missingId;
      }

      id = R.id.tvPreviousValue;
      TextView tvPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousValue == null) {
        break missingId;
      }

      id = R.id.tvPreviousValueTitle;
      TextView tvPreviousValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousValueTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen children were found; the cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new CptItemFinanceCalendarBinding((ConstraintLayout) rootView, checkBox1, checkBox2,
          checkBox3, ivCountry, line, llValue, tvActual, tvActualTitle, tvContent, tvCountry,
          tvPredict, tvPredictTitle, tvPreviousValue, tvPreviousValueTitle, tvTime, tvTitle);
    }
    // If only tvPredictTitle is missing, the message reads "Missing required view with ID: " plus
    // the package name and :id/tvPredictTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
