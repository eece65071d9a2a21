/*
 * Holds typed references to the purchase success popup. inflate turns the layout resource into a
 * view tree, and bind resolves eight children: five text views, two shaped buttons and a Lottie
 * animation view. bind stores them with the root in final fields. The first id missing in lookup
 * order aborts bind with a NullPointerException naming that id. Binding therefore either returns a
 * complete holder or throws, and never returns a partial one.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptPopupFinancialBuySuccessBinding implements ViewBinding {
  /**
   * Top of the tree, returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView successAmount;

  /**
   * The two action buttons are ShapeTextView fields, so the layout elements behind success_close
   * and success_view_orders must be that class or a subclass.
   */
  @NonNull
  public final ShapeTextView successClose;

  @NonNull
  public final TextView successInterestDate;

  /**
   * Typed as LottieAnimationView, so callers can control the animation without casting. The
   * element behind success_lottie must be that class.
   */
  @NonNull
  public final LottieAnimationView successLottie;

  @NonNull
  public final TextView successOrderNo;

  @NonNull
  public final TextView successRate;

  @NonNull
  public final TextView successSubtitle;

  @NonNull
  public final ShapeTextView successViewOrders;

  public CptPopupFinancialBuySuccessBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView successAmount, @NonNull ShapeTextView successClose,
      @NonNull TextView successInterestDate, @NonNull LottieAnimationView successLottie,
      @NonNull TextView successOrderNo, @NonNull TextView successRate,
      @NonNull TextView successSubtitle, @NonNull ShapeTextView successViewOrders) {
    this.rootView = rootView;
    this.successAmount = successAmount;
    this.successClose = successClose;
    this.successInterestDate = successInterestDate;
    this.successLottie = successLottie;
    this.successOrderNo = successOrderNo;
    this.successRate = successRate;
    this.successSubtitle = successSubtitle;
    this.successViewOrders = successViewOrders;
  }

  @NonNull
  public ShapeLinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CptPopupFinancialBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes do not become layout params until the root
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptPopupFinancialBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.cpt_popup_financial_buy_success, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptPopupFinancialBuySuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so it names the view being searched if the block is
      // left. With success_amount and success_rate both absent, success_amount is reported because
      // it comes first.
      id = R.id.success_amount;
      TextView successAmount = ViewBindings.findChildViewById(rootView, id);
      if (successAmount == null) {
        break missingId;
      }

      id = R.id.success_close;
      ShapeTextView successClose = ViewBindings.findChildViewById(rootView, id);
      if (successClose == null) {
        break missingId;
      }

      id = R.id.success_interest_date;
      TextView successInterestDate = ViewBindings.findChildViewById(rootView, id);
      if (successInterestDate == null) {
        break missingId;
      }

      id = R.id.success_lottie;
      // If success_lottie names a view of another class, the typed assignment throws
      // ClassCastException rather than the NullPointerException below.
      LottieAnimationView successLottie = ViewBindings.findChildViewById(rootView, id);
      if (successLottie == null) {
        break missingId;
      }

      id = R.id.success_order_no;
      TextView successOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (successOrderNo == null) {
        break missingId;
      }

      id = R.id.success_rate;
      TextView successRate = ViewBindings.findChildViewById(rootView, id);
      if (successRate == null) {
        break missingId;
      }

      id = R.id.success_subtitle;
      TextView successSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (successSubtitle == null) {
        break missingId;
      }

      id = R.id.success_view_orders;
      ShapeTextView successViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (successViewOrders == null) {
        break missingId;
      }

      // Argument order must match the constructor's. Five parameters are TextViews, so a swapped
      // pair would compile yet bind the wrong views.
      return new CptPopupFinancialBuySuccessBinding((ShapeLinearLayout) rootView, successAmount,
          successClose, successInterestDate, successLottie, successOrderNo, successRate,
          successSubtitle, successViewOrders);
    }
    // Converts the numeric id to its package:type/name form, so a layout without success_order_no
    // yields a message ending in :id/success_order_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
