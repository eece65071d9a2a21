/*
 * Wraps the cpt_fragment_ucard_viewpager layout as a LinearLayout root with ten child views: one
 * AppCompatButton, three ImageViews named card_bg_* and six TextViews. The inflate overloads pass
 * the inflated root to bind, which looks up each child by id in a fixed order and constructs the
 * binding only when every lookup succeeds. The fields are final, so a binding always points at the
 * one view tree it was built from. A missing child makes bind throw with that child's resource
 * name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * A view binding to XML layout file cpt_fragment_ucard_viewpager
 */
public final class CptFragmentUcardViewpagerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like the other child fields, this is non-null whenever the binding comes from bind, because
   * bind throws before construction on any missing view.
   */
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final ImageView cardBgCenter;

  @NonNull
  public final ImageView cardBgLeft;

  @NonNull
  public final ImageView cardBgRight;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView ucardMoreInfo;

  @NonNull
  public final TextView ucardOpenFee;

  @NonNull
  public final TextView ucardPayOnline;

  @NonNull
  public final TextView ucardRechargeFee;

  @NonNull
  public final TextView ucardYearFee;

  /**
   * Stores references without checking them; bind's call supplies arguments in this same order.
   */
  public CptFragmentUcardViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull ImageView cardBgCenter,
      @NonNull ImageView cardBgLeft, @NonNull ImageView cardBgRight, @NonNull TextView cardTitle,
      @NonNull TextView ucardMoreInfo, @NonNull TextView ucardOpenFee,
      @NonNull TextView ucardPayOnline, @NonNull TextView ucardRechargeFee,
      @NonNull TextView ucardYearFee) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cardBgCenter = cardBgCenter;
    this.cardBgLeft = cardBgLeft;
    this.cardBgRight = cardBgRight;
    this.cardTitle = cardTitle;
    this.ucardMoreInfo = ucardMoreInfo;
    this.ucardOpenFee = ucardOpenFee;
    this.ucardPayOnline = ucardPayOnline;
    this.ucardRechargeFee = ucardRechargeFee;
    this.ucardYearFee = ucardYearFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CptFragmentUcardViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CptFragmentUcardViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params. Attaching happens
    // on the next lines.
    View root = inflater.inflate(R.layout.cpt_fragment_ucard_viewpager, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptFragmentUcardViewpagerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing id after a break.
    int id;
    // Each null lookup breaks to the error path; falling through all ten checks reaches the
    // return.
    missingId: {
      // Order matters only for which view is reported: if btn_apply and all three card_bg_* images
      // exist but card_title does not, id is R.id.card_title at the break, and the message names
      // card_title even if later views are also missing.
      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.card_bg_center;
      ImageView cardBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardBgCenter == null) {
        break missingId;
      }

      id = R.id.card_bg_left;
      ImageView cardBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardBgLeft == null) {
        break missingId;
      }

      id = R.id.card_bg_right;
      ImageView cardBgRight = ViewBindings.findChildViewById(rootView, id);
      if (cardBgRight == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.ucard_more_info;
      TextView ucardMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ucardMoreInfo == null) {
        break missingId;
      }

      id = R.id.ucard_open_fee;
      TextView ucardOpenFee = ViewBindings.findChildViewById(rootView, id);
      if (ucardOpenFee == null) {
        break missingId;
      }

      id = R.id.ucard_pay_online;
      TextView ucardPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (ucardPayOnline == null) {
        break missingId;
      }

      id = R.id.ucard_recharge_fee;
      TextView ucardRechargeFee = ViewBindings.findChildViewById(rootView, id);
      if (ucardRechargeFee == null) {
        break missingId;
      }

      id = R.id.ucard_year_fee;
      TextView ucardYearFee = ViewBindings.findChildViewById(rootView, id);
      if (ucardYearFee == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new CptFragmentUcardViewpagerBinding((LinearLayout) rootView, btnApply, cardBgCenter,
          cardBgLeft, cardBgRight, cardTitle, ucardMoreInfo, ucardOpenFee, ucardPayOnline,
          ucardRechargeFee, ucardYearFee);
    }
    // Resolves the int id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
