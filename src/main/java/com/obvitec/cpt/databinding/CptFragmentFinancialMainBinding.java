/*
 * Binds the views of layout cpt_fragment_financial_main to typed final fields: a FrameLayout root
 * and twenty-eight children. These include buttons, a check box, four ShapeLinearLayout cells with
 * four name and four rate TextViews, several container layouts, a RecyclerView, a
 * NestedScrollView, other TextViews and a MeasureHeightWebView. The two inflate overloads build
 * the tree from that layout and pass its root to bind. bind looks up each child by id in a fixed
 * sequence, stops at the first absent one and throws naming it. Otherwise it hands all the views
 * to the constructor. The class only locates and holds views; it sets no text, listeners or
 * visibility itself.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.MeasureHeightWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptFragmentFinancialMainBinding implements ViewBinding {
  /**
   * The FrameLayout returned by both getRoot and getRootLayout. It is the inflated root itself,
   * not a child found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShapeTextView agreeNextButton;

  @NonNull
  public final ShapeTextView enterCenterButton;

  @NonNull
  public final ShapeCheckBox agreementCheckBox;

  /**
   * productCell0 to productCell3, productName0Text to productName3Text and productRate0Text to
   * productRate3Text each form a fixed set of four, one per index from 0 to 3. The count is set by
   * the distinct ids looked up in bind, not by any collection.
   */
  @NonNull
  public final ShapeLinearLayout productCell0;

  @NonNull
  public final ShapeLinearLayout productCell1;

  @NonNull
  public final ShapeLinearLayout productCell2;

  @NonNull
  public final ShapeLinearLayout productCell3;

  /**
   * These four container views are all required by bind. A layout that omits any one of them
   * cannot be bound, even if a screen never shows it.
   */
  @NonNull
  public final LinearLayout firstScreenLayout;

  @NonNull
  public final SmartRefreshLayout homeLayout;

  @NonNull
  public final LinearLayout onboardLayout;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final RecyclerView homeProductsRecycler;

  @NonNull
  public final NestedScrollView onboardDocScroll;

  @NonNull
  public final TextView agreementHintText;

  @NonNull
  public final TextView productName0Text;

  @NonNull
  public final TextView productName1Text;

  @NonNull
  public final TextView productName2Text;

  @NonNull
  public final TextView productName3Text;

  @NonNull
  public final TextView productRate0Text;

  @NonNull
  public final TextView productRate1Text;

  @NonNull
  public final TextView productRate2Text;

  @NonNull
  public final TextView productRate3Text;

  @NonNull
  public final TextView promoGiftText;

  @NonNull
  public final TextView promoRateText;

  @NonNull
  public final TextView successExpireText;

  @NonNull
  public final TextView successTrialText;

  @NonNull
  public final TextView successTrialBalanceText;

  /**
   * Typed as the project's MeasureHeightWebView, not as plain WebView. A layout that declares
   * wv_agreement_content with another class fails where findChildViewById returns the found view
   * as this type.
   */
  @NonNull
  public final MeasureHeightWebView agreementContentWebView;

  /**
   * Takes its arguments in the same order that bind finds the views, and stores each unchanged.
   * Callers outside bind must supply non-null views, as the annotations require, since the fields
   * are final and never re-checked.
   */
  public CptFragmentFinancialMainBinding(@NonNull FrameLayout rootLayout,
      @NonNull ShapeTextView agreeNextButton, @NonNull ShapeTextView enterCenterButton,
      @NonNull ShapeCheckBox agreementCheckBox, @NonNull ShapeLinearLayout productCell0,
      @NonNull ShapeLinearLayout productCell1, @NonNull ShapeLinearLayout productCell2,
      @NonNull ShapeLinearLayout productCell3, @NonNull LinearLayout firstScreenLayout,
      @NonNull SmartRefreshLayout homeLayout, @NonNull LinearLayout onboardLayout,
      @NonNull LinearLayout successLayout, @NonNull RecyclerView homeProductsRecycler,
      @NonNull NestedScrollView onboardDocScroll, @NonNull TextView agreementHintText,
      @NonNull TextView productName0Text, @NonNull TextView productName1Text,
      @NonNull TextView productName2Text, @NonNull TextView productName3Text,
      @NonNull TextView productRate0Text, @NonNull TextView productRate1Text,
      @NonNull TextView productRate2Text, @NonNull TextView productRate3Text,
      @NonNull TextView promoGiftText, @NonNull TextView promoRateText,
      @NonNull TextView successExpireText, @NonNull TextView successTrialText,
      @NonNull TextView successTrialBalanceText,
      @NonNull MeasureHeightWebView agreementContentWebView) {
    this.rootLayout = rootLayout;
    this.agreeNextButton = agreeNextButton;
    this.enterCenterButton = enterCenterButton;
    this.agreementCheckBox = agreementCheckBox;
    this.productCell0 = productCell0;
    this.productCell1 = productCell1;
    this.productCell2 = productCell2;
    this.productCell3 = productCell3;
    this.firstScreenLayout = firstScreenLayout;
    this.homeLayout = homeLayout;
    this.onboardLayout = onboardLayout;
    this.successLayout = successLayout;
    this.homeProductsRecycler = homeProductsRecycler;
    this.onboardDocScroll = onboardDocScroll;
    this.agreementHintText = agreementHintText;
    this.productName0Text = productName0Text;
    this.productName1Text = productName1Text;
    this.productName2Text = productName2Text;
    this.productName3Text = productName3Text;
    this.productRate0Text = productRate0Text;
    this.productRate1Text = productRate1Text;
    this.productRate2Text = productRate2Text;
    this.productRate3Text = productRate3Text;
    this.promoGiftText = promoGiftText;
    this.promoRateText = promoRateText;
    this.successExpireText = successExpireText;
    this.successTrialText = successTrialText;
    this.successTrialBalanceText = successTrialBalanceText;
    this.agreementContentWebView = agreementContentWebView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding by returning the root; getRootLayout gives the same object with its
    // FrameLayout type kept.
    return rootLayout;
  }

  @NonNull
  public static CptFragmentFinancialMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentFinancialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attachment is
    // left to addView below. Setting attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cpt_fragment_financial_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a required child is missing the exception comes after
    // the root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static CptFragmentFinancialMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup writes its id first, then searches beneath rootView and breaks on null. This is
    // why id always holds the failing view's id at the exit. Checks run in declaration order, from
    // btn_agree_next through wv_agreement_content. If cell_product_2 and tv_promo_rate are both
    // missing, only cell_product_2 is reported, because it comes earlier.
    missingId: {
      id = R.id.btn_agree_next;
      ShapeTextView agreeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeNextButton == null) {
        break missingId;
      }

      id = R.id.btn_enter_center;
      ShapeTextView enterCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterCenterButton == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      ShapeCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      // The four product cells are checked one after another. A layout that keeps cells 0 and 1
      // but drops cell 2 fails here, before any name or rate text is looked at.
      id = R.id.cell_product_0;
      ShapeLinearLayout productCell0 = ViewBindings.findChildViewById(rootView, id);
      if (productCell0 == null) {
        break missingId;
      }

      id = R.id.cell_product_1;
      ShapeLinearLayout productCell1 = ViewBindings.findChildViewById(rootView, id);
      if (productCell1 == null) {
        break missingId;
      }

      id = R.id.cell_product_2;
      ShapeLinearLayout productCell2 = ViewBindings.findChildViewById(rootView, id);
      if (productCell2 == null) {
        break missingId;
      }

      id = R.id.cell_product_3;
      ShapeLinearLayout productCell3 = ViewBindings.findChildViewById(rootView, id);
      if (productCell3 == null) {
        break missingId;
      }

      id = R.id.layout_first_screen;
      LinearLayout firstScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstScreenLayout == null) {
        break missingId;
      }

      id = R.id.layout_home;
      SmartRefreshLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.layout_onboard;
      LinearLayout onboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardLayout == null) {
        break missingId;
      }

      id = R.id.layout_success;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_products;
      RecyclerView homeProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeProductsRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_onboard_doc;
      NestedScrollView onboardDocScroll = ViewBindings.findChildViewById(rootView, id);
      if (onboardDocScroll == null) {
        break missingId;
      }

      id = R.id.tv_agreement_hint;
      TextView agreementHintText = ViewBindings.findChildViewById(rootView, id);
      if (agreementHintText == null) {
        break missingId;
      }

      // Names are all checked before rates, so a layout missing both tv_product_name_3 and
      // tv_product_rate_0 reports the name.
      id = R.id.tv_product_name_0;
      TextView productName0Text = ViewBindings.findChildViewById(rootView, id);
      if (productName0Text == null) {
        break missingId;
      }

      id = R.id.tv_product_name_1;
      TextView productName1Text = ViewBindings.findChildViewById(rootView, id);
      if (productName1Text == null) {
        break missingId;
      }

      id = R.id.tv_product_name_2;
      TextView productName2Text = ViewBindings.findChildViewById(rootView, id);
      if (productName2Text == null) {
        break missingId;
      }

      id = R.id.tv_product_name_3;
      TextView productName3Text = ViewBindings.findChildViewById(rootView, id);
      if (productName3Text == null) {
        break missingId;
      }

      id = R.id.tv_product_rate_0;
      TextView productRate0Text = ViewBindings.findChildViewById(rootView, id);
      if (productRate0Text == null) {
        break missingId;
      }

      id = R.id.tv_product_rate_1;
      TextView productRate1Text = ViewBindings.findChildViewById(rootView, id);
      if (productRate1Text == null) {
        break missingId;
      }

      id = R.id.tv_product_rate_2;
      TextView productRate2Text = ViewBindings.findChildViewById(rootView, id);
      if (productRate2Text == null) {
        break missingId;
      }

      id = R.id.tv_product_rate_3;
      TextView productRate3Text = ViewBindings.findChildViewById(rootView, id);
      if (productRate3Text == null) {
        break missingId;
      }

      id = R.id.tv_promo_gift;
      TextView promoGiftText = ViewBindings.findChildViewById(rootView, id);
      if (promoGiftText == null) {
        break missingId;
      }

      id = R.id.tv_promo_rate;
      TextView promoRateText = ViewBindings.findChildViewById(rootView, id);
      if (promoRateText == null) {
        break missingId;
      }

      id = R.id.tv_success_expire;
      TextView successExpireText = ViewBindings.findChildViewById(rootView, id);
      if (successExpireText == null) {
        break missingId;
      }

      id = R.id.tv_success_trial;
      TextView successTrialText = ViewBindings.findChildViewById(rootView, id);
      if (successTrialText == null) {
        break missingId;
      }

      id = R.id.tv_success_trial_balance;
      TextView successTrialBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (successTrialBalanceText == null) {
        break missingId;
      }

      // The web view is the last required child. Reaching the constructor below therefore means
      // all twenty-eight lookups returned non-null.
      id = R.id.wv_agreement_content;
      MeasureHeightWebView agreementContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (agreementContentWebView == null) {
        break missingId;
      }

      // The root is cast straight to FrameLayout rather than found by id. A root of another type
      // throws ClassCastException here, after every child lookup has passed.
      return new CptFragmentFinancialMainBinding((FrameLayout) rootView, agreeNextButton,
          enterCenterButton, agreementCheckBox, productCell0, productCell1, productCell2,
          productCell3, firstScreenLayout, homeLayout, onboardLayout, successLayout,
          homeProductsRecycler, onboardDocScroll, agreementHintText, productName0Text,
          productName1Text, productName2Text, productName3Text, productRate0Text, productRate1Text,
          productRate2Text, productRate3Text, promoGiftText, promoRateText, successExpireText,
          successTrialText, successTrialBalanceText, agreementContentWebView);
    }
    // Reached only by a break. getResourceName returns a package:type/entry string, so a missing
    // tv_success_trial gives a message ending in ":id/tv_success_trial". A NullPointerException is
    // thrown rather than a custom type, so callers that catch it cannot tell it apart from other
    // null faults except by its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
