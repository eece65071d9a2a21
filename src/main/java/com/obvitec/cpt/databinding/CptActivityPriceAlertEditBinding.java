/*
 * Binds the price-alert edit screen layout to typed references for its nineteen required child
 * views. The inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind finds each child by ID in a fixed order, then either builds a binding holding all of
 * them or throws an exception naming the first ID it could not find. Every field is final and set
 * once in the constructor, so an instance stays tied to the one view tree it was built from.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Holds the LinearLayout root plus one final reference per required child. Normal instances come
 * from bind, which passes a non-null view for every argument.
 */
public final class CptActivityPriceAlertEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind fills it by casting the view it
   * was given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnPriceAlertSubmit;

  @NonNull
  public final AppCompatImageView btnPriceAlertValueMinus;

  @NonNull
  public final AppCompatImageView btnPriceAlertValuePlus;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final EditText etPriceAlertValue;

  @NonNull
  public final AppCompatImageView ivPriceAlertBuyTrend;

  @NonNull
  public final AppCompatImageView ivPriceAlertSellTrend;

  @NonNull
  public final LinearLayout layoutPriceAlertBuy;

  @NonNull
  public final LinearLayout layoutPriceAlertSell;

  @NonNull
  public final ShapeLinearLayout rowPriceAlertFrequency;

  @NonNull
  public final ShapeLinearLayout rowPriceAlertType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPriceAlertBuyPrice;

  @NonNull
  public final TextView tvPriceAlertFrequencyValue;

  @NonNull
  public final TextView tvPriceAlertSellPrice;

  @NonNull
  public final TextView tvPriceAlertSpread;

  @NonNull
  public final TextView tvPriceAlertTypeValue;

  @NonNull
  public final TextView tvPriceAlertValueHint;

  @NonNull
  public final TextView tvPriceAlertValueSuffix;

  /**
   * Only stores the references and performs no lookups or checks. bind is the path that guarantees
   * each view was actually found under rootView.
   */
  public CptActivityPriceAlertEditBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnPriceAlertSubmit,
      @NonNull AppCompatImageView btnPriceAlertValueMinus,
      @NonNull AppCompatImageView btnPriceAlertValuePlus, @NonNull FrameLayout editLayout,
      @NonNull EditText etPriceAlertValue, @NonNull AppCompatImageView ivPriceAlertBuyTrend,
      @NonNull AppCompatImageView ivPriceAlertSellTrend, @NonNull LinearLayout layoutPriceAlertBuy,
      @NonNull LinearLayout layoutPriceAlertSell,
      @NonNull ShapeLinearLayout rowPriceAlertFrequency, @NonNull ShapeLinearLayout rowPriceAlertType,
      @NonNull TitleBar titleBar, @NonNull TextView tvPriceAlertBuyPrice,
      @NonNull TextView tvPriceAlertFrequencyValue, @NonNull TextView tvPriceAlertSellPrice,
      @NonNull TextView tvPriceAlertSpread, @NonNull TextView tvPriceAlertTypeValue,
      @NonNull TextView tvPriceAlertValueHint, @NonNull TextView tvPriceAlertValueSuffix) {
    this.rootView = rootView;
    this.btnPriceAlertSubmit = btnPriceAlertSubmit;
    this.btnPriceAlertValueMinus = btnPriceAlertValueMinus;
    this.btnPriceAlertValuePlus = btnPriceAlertValuePlus;
    this.editLayout = editLayout;
    this.etPriceAlertValue = etPriceAlertValue;
    this.ivPriceAlertBuyTrend = ivPriceAlertBuyTrend;
    this.ivPriceAlertSellTrend = ivPriceAlertSellTrend;
    this.layoutPriceAlertBuy = layoutPriceAlertBuy;
    this.layoutPriceAlertSell = layoutPriceAlertSell;
    this.rowPriceAlertFrequency = rowPriceAlertFrequency;
    this.rowPriceAlertType = rowPriceAlertType;
    this.titleBar = titleBar;
    this.tvPriceAlertBuyPrice = tvPriceAlertBuyPrice;
    this.tvPriceAlertFrequencyValue = tvPriceAlertFrequencyValue;
    this.tvPriceAlertSellPrice = tvPriceAlertSellPrice;
    this.tvPriceAlertSpread = tvPriceAlertSpread;
    this.tvPriceAlertTypeValue = tvPriceAlertTypeValue;
    this.tvPriceAlertValueHint = tvPriceAlertValueHint;
    this.tvPriceAlertValueSuffix = tvPriceAlertValueSuffix;
  }

  /**
   * Returns the stored root unchanged. This is the view to attach or display, since every other
   * field lies beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root gets no layout params from a parent and
   * is left unattached.
   */
  @NonNull
  public static CptActivityPriceAlertEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root to parent itself only when
   * attachToParent is true. Passing parent to the inflater still lets it build layout params for
   * the root from that parent. When attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static CptActivityPriceAlertEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpt_activity_price_alert_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView in the order written and stops at the first one that
   * is absent. It never returns a partly filled binding: either all nineteen children are found or
   * it throws.
   */
  @NonNull
  public static CptActivityPriceAlertEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor call and
    // falls through to the error code. id still holds the failing ID because each step assigns id
    // before its lookup. For example, if tv_price_alert_spread is absent, the fifteen lookups
    // before it succeed and the break leaves id equal to R.id.tv_price_alert_spread. The three
    // lookups after it never run.
    missingId: {
      id = R.id.btn_price_alert_submit;
      // The result type of findChildViewById is inferred from this variable. A view that has this
      // ID but a different class therefore fails with ClassCastException on this assignment, not
      // at the null check.
      ShapeTextView btnPriceAlertSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAlertSubmit == null) {
        break missingId;
      }

      id = R.id.btn_price_alert_value_minus;
      AppCompatImageView btnPriceAlertValueMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAlertValueMinus == null) {
        break missingId;
      }

      id = R.id.btn_price_alert_value_plus;
      AppCompatImageView btnPriceAlertValuePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceAlertValuePlus == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_price_alert_value;
      EditText etPriceAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (etPriceAlertValue == null) {
        break missingId;
      }

      id = R.id.iv_price_alert_buy_trend;
      AppCompatImageView ivPriceAlertBuyTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceAlertBuyTrend == null) {
        break missingId;
      }

      id = R.id.iv_price_alert_sell_trend;
      AppCompatImageView ivPriceAlertSellTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceAlertSellTrend == null) {
        break missingId;
      }

      id = R.id.layout_price_alert_buy;
      LinearLayout layoutPriceAlertBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceAlertBuy == null) {
        break missingId;
      }

      id = R.id.layout_price_alert_sell;
      LinearLayout layoutPriceAlertSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceAlertSell == null) {
        break missingId;
      }

      id = R.id.row_price_alert_frequency;
      ShapeLinearLayout rowPriceAlertFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rowPriceAlertFrequency == null) {
        break missingId;
      }

      id = R.id.row_price_alert_type;
      ShapeLinearLayout rowPriceAlertType = ViewBindings.findChildViewById(rootView, id);
      if (rowPriceAlertType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_buy_price;
      TextView tvPriceAlertBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_frequency_value;
      TextView tvPriceAlertFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_sell_price;
      TextView tvPriceAlertSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_spread;
      TextView tvPriceAlertSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertSpread == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_type_value;
      TextView tvPriceAlertTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_value_hint;
      TextView tvPriceAlertValueHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertValueHint == null) {
        break missingId;
      }

      id = R.id.tv_price_alert_value_suffix;
      TextView tvPriceAlertValueSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAlertValueSuffix == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new CptActivityPriceAlertEditBinding((LinearLayout) rootView, btnPriceAlertSubmit,
          btnPriceAlertValueMinus, btnPriceAlertValuePlus, editLayout, etPriceAlertValue,
          ivPriceAlertBuyTrend, ivPriceAlertSellTrend, layoutPriceAlertBuy, layoutPriceAlertSell,
          rowPriceAlertFrequency, rowPriceAlertType, titleBar, tvPriceAlertBuyPrice,
          tvPriceAlertFrequencyValue, tvPriceAlertSellPrice, tvPriceAlertSpread,
          tvPriceAlertTypeValue, tvPriceAlertValueHint, tvPriceAlertValueSuffix);
    }
    // Turns the numeric ID into its full resource name so the message names the view. Only the
    // first missing ID is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
