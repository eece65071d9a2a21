/*
 * Holds direct references to the twenty-four child views of the cpt_activity_withdraw_result
 * layout, so screen code can fill the withdrawal fields and wire the three buttons without
 * repeated lookups. A caller gets an instance in one of two ways: through inflate, which builds
 * the layout and hands its root to bind, or by calling bind on a view already built from that
 * layout. bind fetches every child by ID in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, so an object returned by bind has no null fields. The root is
 * exposed twice: as the LinearLayout field and as the View from getRoot.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from and cannot be pointed at another.
 */
public final class CptActivityWithdrawResultBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so binding a view whose root is not a
   * LinearLayout fails even when every child is present.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeLinearLayout detailLayout;

  @NonNull
  public final ShapeTextView goonButton;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LottieAnimationView loadSuc;

  @NonNull
  public final ShapeTextView recordsButton;

  @NonNull
  public final DrawableTextView stateView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWithdrawAcoountTitle;

  @NonNull
  public final TextView tvWithdrawAmoountTitle;

  @NonNull
  public final TextView tvWithdrawCurrencyTitle;

  @NonNull
  public final TextView withdrawInfoAccount;

  @NonNull
  public final TextView withdrawInfoAmount;

  @NonNull
  public final TextView withdrawInfoCurrency;

  @NonNull
  public final TextView withdrawInfoFee;

  @NonNull
  public final TextView withdrawInfoMamfee;

  @NonNull
  public final LinearLayout withdrawInfoMamfeeLayout;

  @NonNull
  public final TextView withdrawInfoMethod;

  @NonNull
  public final TextView withdrawInfoOrderid;

  @NonNull
  public final TextView withdrawInfoRate;

  @NonNull
  public final TextView withdrawInfoReceiveAmount;

  @NonNull
  public final ScrollView withdrawResultScrollview;

  public CptActivityWithdrawResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeLinearLayout detailLayout,
      @NonNull ShapeTextView goonButton, @NonNull ImageView ivStatus,
      @NonNull LottieAnimationView loadSuc, @NonNull ShapeTextView recordsButton,
      @NonNull DrawableTextView stateView, @NonNull TitleBar titlebar, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTips, @NonNull TextView tvWithdrawAcoountTitle,
      @NonNull TextView tvWithdrawAmoountTitle, @NonNull TextView tvWithdrawCurrencyTitle,
      @NonNull TextView withdrawInfoAccount, @NonNull TextView withdrawInfoAmount,
      @NonNull TextView withdrawInfoCurrency, @NonNull TextView withdrawInfoFee,
      @NonNull TextView withdrawInfoMamfee, @NonNull LinearLayout withdrawInfoMamfeeLayout,
      @NonNull TextView withdrawInfoMethod, @NonNull TextView withdrawInfoOrderid,
      @NonNull TextView withdrawInfoRate, @NonNull TextView withdrawInfoReceiveAmount,
      @NonNull ScrollView withdrawResultScrollview) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.detailLayout = detailLayout;
    this.goonButton = goonButton;
    this.ivStatus = ivStatus;
    this.loadSuc = loadSuc;
    this.recordsButton = recordsButton;
    this.stateView = stateView;
    this.titlebar = titlebar;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvWithdrawAcoountTitle = tvWithdrawAcoountTitle;
    this.tvWithdrawAmoountTitle = tvWithdrawAmoountTitle;
    this.tvWithdrawCurrencyTitle = tvWithdrawCurrencyTitle;
    this.withdrawInfoAccount = withdrawInfoAccount;
    this.withdrawInfoAmount = withdrawInfoAmount;
    this.withdrawInfoCurrency = withdrawInfoCurrency;
    this.withdrawInfoFee = withdrawInfoFee;
    this.withdrawInfoMamfee = withdrawInfoMamfee;
    this.withdrawInfoMamfeeLayout = withdrawInfoMamfeeLayout;
    this.withdrawInfoMethod = withdrawInfoMethod;
    this.withdrawInfoOrderid = withdrawInfoOrderid;
    this.withdrawInfoRate = withdrawInfoRate;
    this.withdrawInfoReceiveAmount = withdrawInfoReceiveAmount;
    this.withdrawResultScrollview = withdrawResultScrollview;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Meets the ViewBinding contract, so generic code can reach the root without knowing this
   * concrete type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params from a container
   * until something adds it.
   */
  @NonNull
  public static CptActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CptActivityWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, so the layout's own root comes back and bind can cast it; the view
    // is added on the next line only when asked.
    View root = inflater.inflate(R.layout.cpt_activity_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CptActivityWithdrawResultBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it identifies the view that was not
    // found.
    int id;
    // Each break leaves this labeled block and skips the return, falling through to the error
    // below; reaching the return means all twenty-four lookups succeeded.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches the views under rootView and returns null when none carries
      // this ID; its generic result is cast to the declared type on assignment, so a view of
      // another class under this ID throws ClassCastException here instead of breaking out.
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.goon_button;
      ShapeTextView goonButton = ViewBindings.findChildViewById(rootView, id);
      if (goonButton == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.loadSuc;
      LottieAnimationView loadSuc = ViewBindings.findChildViewById(rootView, id);
      if (loadSuc == null) {
        break missingId;
      }

      id = R.id.records_button;
      ShapeTextView recordsButton = ViewBindings.findChildViewById(rootView, id);
      if (recordsButton == null) {
        break missingId;
      }

      id = R.id.state_view;
      DrawableTextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAcoountTitle;
      TextView tvWithdrawAcoountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAcoountTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAmoountTitle;
      TextView tvWithdrawAmoountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmoountTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawCurrencyTitle;
      TextView tvWithdrawCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_info_account;
      TextView withdrawInfoAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_info_amount;
      TextView withdrawInfoAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_info_currency;
      TextView withdrawInfoCurrency = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoCurrency == null) {
        break missingId;
      }

      id = R.id.withdraw_info_fee;
      TextView withdrawInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoFee == null) {
        break missingId;
      }

      id = R.id.withdraw_info_mamfee;
      TextView withdrawInfoMamfee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoMamfee == null) {
        break missingId;
      }

      id = R.id.withdraw_info_mamfee_layout;
      LinearLayout withdrawInfoMamfeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoMamfeeLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_info_method;
      TextView withdrawInfoMethod = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoMethod == null) {
        break missingId;
      }

      id = R.id.withdraw_info_orderid;
      TextView withdrawInfoOrderid = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoOrderid == null) {
        break missingId;
      }

      id = R.id.withdraw_info_rate;
      TextView withdrawInfoRate = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoRate == null) {
        break missingId;
      }

      id = R.id.withdraw_info_receive_amount;
      TextView withdrawInfoReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoReceiveAmount == null) {
        break missingId;
      }

      id = R.id.withdraw_result_scrollview;
      ScrollView withdrawResultScrollview = ViewBindings.findChildViewById(rootView, id);
      if (withdrawResultScrollview == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of the wrong type surfaces
      // as ClassCastException, not as the missing-ID error.
      return new CptActivityWithdrawResultBinding((LinearLayout) rootView, cancelButton,
          detailLayout, goonButton, ivStatus, loadSuc, recordsButton, stateView, titlebar,
          tvSubTitle, tvTips, tvWithdrawAcoountTitle, tvWithdrawAmoountTitle,
          tvWithdrawCurrencyTitle, withdrawInfoAccount, withdrawInfoAmount, withdrawInfoCurrency,
          withdrawInfoFee, withdrawInfoMamfee, withdrawInfoMamfeeLayout, withdrawInfoMethod,
          withdrawInfoOrderid, withdrawInfoRate, withdrawInfoReceiveAmount, withdrawResultScrollview);
    }
    // getResourceName gives the fully qualified package:type/entry form; for example, if
    // cancel_button is absent, the message ends in <package>:id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown even though nothing was dereferenced, so callers see a
    // layout mismatch as an NPE carrying this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
